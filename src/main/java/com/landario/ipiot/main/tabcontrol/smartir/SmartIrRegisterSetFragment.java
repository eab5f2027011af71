/*
 * Second screen of the smart IR registration flow, shown between the start screen and the mapping
 * screen. The start button pushes the mapping screen onto the back stack, so back returns here.
 * The toolbar cancel asks for confirmation first, and OK replaces this screen with a new start
 * screen.
 */
package com.landario.ipiot.main.tabcontrol.smartir;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.landario.custom.app.dialog.CmxDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.databinding.FragmentSmartIrRegisterSetBinding;

public class SmartIrRegisterSetFragment extends SmartIrBaseFragment {

    private FragmentSmartIrRegisterSetBinding binding;
    private View rootView;

    private AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (AppCompatActivity) getActivity();
        // The view is inflated once per fragment instance, and the toolbar and button listener are
        // bound again each time.
        if (rootView == null) {
            binding = (FragmentSmartIrRegisterSetBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_smart_ir_register_set, container, false);
            rootView = binding.getRoot();
        }
        setupToolbarWithListener(rootView, getString(R.string.device_smart_ir_register_title), this::onCancelClicked);

        binding.btnStart.setOnClickListener(this::onNavigateBack);
        return rootView;
    }

    private void onCancelClicked(View view) {
        new CmxDialog(activity)
                .setMessage(activity.getString(R.string.device_smart_ir_register_cancel_desp))
                .setOkButton(this::onCancelConfirmed)
                .setCancelButton(DialogInterface::cancel)
                .show();
    }

    private void onCancelConfirmed(DialogInterface dialog) {
        // The replace adds no back stack entry, so the cancelled step is not reached by back from
        // the start screen.
        goToStartFragment();
        dialog.dismiss();
    }

    private void onNavigateBack(View view) {
        goToMappingFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void goToMappingFragment() {
        // Added to the back stack so that back from the mapping screen returns to this one.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_main, new SmartIrRegisterMappingFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void goToStartFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_main, new SmartIrRegisterStartFragment());
        transaction.commit();
    }

}
