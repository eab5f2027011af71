/*
 * Final registration step: its only button closes the register activity and reopens the control
 * screen for the same root UUID, read from the shared static field.
 */
package com.landario.iphomeiot.main.tabcontrol.smartir;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.iphomeiot.R;
import com.landario.iphomeiot.databinding.FragmentSmartIrRegisterEndBinding;

public class SmartIrRegisterEndFragment extends SmartIrBaseFragment {

    private AppCompatActivity activity;
    private FragmentSmartIrRegisterEndBinding binding;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity)getActivity();
        // The inflated view is kept when the view is re-created, so a return from the back stack
        // reuses the same layout and binding.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_ir_register_end, container, false);
            rootView = binding.getRoot();
        }
        setupToolbar(rootView, getString(R.string.device_smart_ir_register_title));
        // Hides the up arrow right after setupToolbar turned it on, leaving no toolbar way back
        // from this step.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        binding.btnEnd.setOnClickListener(this::onEndClicked);
        return rootView;
    }

    private void onEndClicked(View v) {
        goToMain();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void goToMain() {
        activity.finish();
        Intent intent = new Intent(activity, SmartIrActivity.class);
        intent.putExtra("EXTRA_ROOT_UUID", getRootUuid());
        startActivity(intent);
    }
}
