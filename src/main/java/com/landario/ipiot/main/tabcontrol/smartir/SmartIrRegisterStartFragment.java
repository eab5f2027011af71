/*
 * First screen of the smart IR registration flow. The register button pushes the set screen onto
 * the back stack so back returns here. The toolbar cancel finishes the host activity at once, with
 * no confirmation dialog, unlike the later screens.
 */
package com.landario.ipiot.main.tabcontrol.smartir;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.landario.ipiot.R;
import com.landario.ipiot.databinding.FragmentSmartIrRegisterStartBinding;

public class SmartIrRegisterStartFragment extends SmartIrBaseFragment {

    private FragmentSmartIrRegisterStartBinding binding;
    private View rootView;

    private AppCompatActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (AppCompatActivity) getActivity();
        // Inflated once per fragment instance. The toolbar and click listener are bound again on
        // every onCreateView.
        if (rootView == null) {
            binding = (FragmentSmartIrRegisterStartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_smart_ir_register_start, container, false);
            rootView = binding.getRoot();
        }
        setupToolbarWithListener(rootView, getString(R.string.device_smart_ir), this::onCancelClicked);
        binding.btnRegister.setOnClickListener(this::onNavigateBack);
        return rootView;
    }

    private void onCancelClicked(View view) {
        activity.finish();
    }

    private void onNavigateBack(View view) {
        goToSetFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void goToSetFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_main, new SmartIrRegisterSetFragment());
        // Back stack entry lets back from the set screen return to this screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }

}
