/*
 * First registration step. Register opens the set step on the back stack, and the toolbar's back
 * arrow finishes the whole register activity instead of popping a fragment.
 */
package com.landario.iphomeiot.main.tabcontrol.smartir;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.landario.iphomeiot.R;
import com.landario.iphomeiot.databinding.FragmentSmartIrRegisterStartBinding;

public class SmartIrRegisterStartFragment extends SmartIrBaseFragment {

    private AppCompatActivity activity;
    private FragmentSmartIrRegisterStartBinding binding;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity)getActivity();

        // Inflated once and kept, so returning from the back stack reuses the same view and
        // binding.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_ir_register_start, container, false);
            rootView = binding.getRoot();
        }
        // The listener replaces the default back press. This is also the only step where
        // SmartIrRegisterActivity.onBackPressed lets the system back key close the screen.
        setupToolbar(rootView, getString(R.string.device_smart_ir), this::onBackClicked);
        binding.btnRegister.setOnClickListener(this::onRegisterClicked);

        return rootView;
    }

    private void onBackClicked(View v) {
        activity.finish();
    }

    private void onRegisterClicked(View v) {
        goToSetFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void goToSetFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_main, new SmartIrRegisterSetFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
