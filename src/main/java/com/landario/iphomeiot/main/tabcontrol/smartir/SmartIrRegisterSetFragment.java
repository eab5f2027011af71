/*
 * Intro step between the start and mapping steps. Start moves on to mapping, pushing onto the back
 * stack. The toolbar's cancel asks for confirmation before returning to the start step.
 */
package com.landario.iphomeiot.main.tabcontrol.smartir;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.databinding.FragmentSmartIrRegisterSetBinding;

public class SmartIrRegisterSetFragment extends SmartIrBaseFragment {

    private AppCompatActivity activity;
    private FragmentSmartIrRegisterSetBinding binding;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity)getActivity();

        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_ir_register_set, container, false);
            rootView = binding.getRoot();
        }
        setupToolbar(rootView, getString(R.string.device_smart_ir_register_title), this::onCancelClicked);
        binding.btnStart.setOnClickListener(this::onStartClicked);

        return rootView;
    }

    /**
     * Leaves only after the user confirms; the dialog's cancel button just closes it.
     */
    private void onCancelClicked(View v) {
        new CmxDialog(activity).setMessage(activity.getString(R.string.device_smart_ir_register_cancel_desp))
                .setOkButton(this::onCancelConfirmed)
                .setCancelButton(DialogInterface::cancel)
                .show();
    }

    private void onCancelConfirmed(DialogInterface dialog) {
        // The start step replaces this one without a back-stack entry.
        goToStartFragment();
        dialog.dismiss();
    }

    private void onStartClicked(View v) {
        goToMappingFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The mapping fragment gets no arguments, so its remapping flag stays false. Its own cancel
     * later returns to the start step instead of finishing the activity.
     */
    private void goToMappingFragment() {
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
