/*
 * Final step of IR registration: shows a toolbar without an up arrow and an end button that closes
 * the registration activity and opens SmartIrActivity for the shared rootUuid.
 */
package com.landario.ipiot.main.tabcontrol.smartir;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.ipiot.R;
import com.landario.ipiot.databinding.FragmentSmartIrRegisterEndBinding;

public class SmartIrRegisterEndFragment extends SmartIrBaseFragment {

    private AppCompatActivity activity;
    private FragmentSmartIrRegisterEndBinding binding;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity) getActivity();
        // The view and binding are built once and reused when onCreateView runs again for this
        // instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_ir_register_end, container, false);
            rootView = binding.getRoot();
        }

        setupToolbar(rootView, getString(R.string.device_smart_ir_register_title));
        // Hides the up arrow that setupToolbar enabled, so this step's toolbar offers no back
        // arrow.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        binding.btnEnd.setOnClickListener(this::onEndClick);

        return rootView;
    }

    private void onEndClick(View v) {
        openSmartIrAndFinish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void openSmartIrAndFinish() {
        // Closes the registration screen and opens the control screen for the same device, taking
        // rootUuid from the static value set by SmartIrRegisterActivity.
        activity.finish();
        Intent intent = new Intent(activity, SmartIrActivity.class);
        intent.putExtra("EXTRA_ROOT_UUID", getRootUuid());
        startActivity(intent);
    }
}
