/*
 * Runs the IR learning step. Pressing register writes "100" into the sub-device whose sort is
 * "irSearchCommand", sends it through DeviceControl, disables the button and starts a 25-second
 * countdown. An observer on the root-device URI reloads the sub-devices on each change. A search
 * value of "200" moves on to the end step, while "201" or "202" stops the countdown and re-enables
 * the button. Cancel finishes the activity when remapping; otherwise it returns to the start step.
 * The observer and timer live from onCreateView to onDestroyView.
 */
package com.landario.iphomeiot.main.tabcontrol.smartir;

import android.content.DialogInterface;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.FragmentSmartIrRegisterMappingBinding;
import com.landario.iphomeiot.main.tabcontrol.DeviceControl;

import java.util.ArrayList;

import org.json.JSONObject;

public class SmartIrRegisterMappingFragment extends SmartIrBaseFragment {

    private AppCompatActivity activity;
    private FragmentSmartIrRegisterMappingBinding binding;
    private View rootView;
    private RootDeviceObserver deviceObserver;
    private CountDownTimer waitTimer;

    private RootDeviceData rootDevice;
    private String rootUuid;
    private SubDeviceData[] subDevices;
    /**
     * The "irSearchCommand" sub-device from the latest load; startRegistration does nothing while
     * it is null.
     */
    private SubDeviceData searchData;

    /**
     * True only when the arguments carry EXTRA_REMAPPING true, as SmartIrRegisterActivity sets.
     * The set step passes no arguments, so there it stays false.
     */
    private boolean remapping;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity)getActivity();

        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_ir_register_mapping, container, false);
            rootView = binding.getRoot();
        }
        setupToolbar(rootView, getString(R.string.device_smart_ir_register_title), this::onCancelClicked);
        // Read from the static field set earlier, before loadDeviceData queries by it.
        rootUuid = getRootUuid();
        Bundle bundle = getArguments();
        if (bundle != null) {
            remapping = bundle.getBoolean("EXTRA_REMAPPING");
        }

        // Shows a zero countdown, disabled, until registration starts.
        binding.tvWaitTime.setText(String.format(getString(R.string.smartir_mm_ss), 0, 0));
        binding.tvWaitTime.setEnabled(false);

        loadDeviceData();

        deviceObserver = new RootDeviceObserver(new Handler());
        // Watches the root-device table and its child URIs; onSearchChanged then reads the
        // sub-devices again.
        activity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, deviceObserver);
        binding.btnRegister.setOnClickListener(this::onRegisterClicked);

        return rootView;
    }

    private void onCancelClicked(View v) {
        new CmxDialog(activity).setMessage(activity.getString(R.string.device_smart_ir_register_cancel_desp))
                .setOkButton(this::onCancelConfirmed)
                .setCancelButton(DialogInterface::cancel)
                .show();
    }

    /**
     * Remapping came straight from the control screen, so finishing returns there. A first
     * registration goes back to the start step with no back-stack entry.
     */
    private void onCancelConfirmed(DialogInterface dialog) {
        if (remapping)
            activity.finish();
        else
            goToStartFragment();
        dialog.dismiss();
    }

    private void onRegisterClicked(View v) {
        startRegistration();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a running countdown so its onTick stops writing into this view's binding.
        if (waitTimer != null) {
            waitTimer.cancel();
            waitTimer = null;
        }
        activity.getContentResolver().unregisterContentObserver(deviceObserver);
    }

    /**
     * The same end state as the timer's onFinish, applied early when the device reports 201 or
     * 202.
     */
    private void resetWaitTime() {
        if (waitTimer != null)
            waitTimer.cancel();
        binding.btnRegister.setEnabled(true);
        binding.tvWaitTime.setText(String.format(getString(R.string.smartir_mm_ss), 0, 0));
        binding.tvWaitTime.setEnabled(false);
    }

    private void loadDeviceData() {
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
        // With no sub-devices there is nothing to register. A dialog marked not cancelable offers
        // only OK, which finishes the activity.
        if (subDevices == null) {
            Log.e("subDeviceArray is null.");
            CmxDialog dialog = new CmxDialog(activity);
            dialog.setOkButton(this::onFinishConfirmed)
                    .setMessage(activity.getString(R.string.not_support_device))
                    .setCancelableEx(false)
                    .show();
            return;
        }
        // If several rows match, the last one wins; if none match, searchData keeps the object
        // from an earlier load.
        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("irSearchCommand"))
                searchData = subDevice;
        }
    }

    private void onFinishConfirmed(DialogInterface dialog) {
        activity.finish();
    }

    /**
     * Reloads first, so the value checked is the one stored after the change. A null load has
     * already shown the finish dialog.
     */
    private void onSearchChanged() {
        loadDeviceData();
        if (subDevices == null)
            return;
        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("irSearchCommand")) {
                // Other values, including the "100" this fragment writes, leave the countdown
                // running.
                if (subDevice.value.equals("200")) {
                    goToEndFragment();
                } else if (subDevice.value.equals("201") || subDevice.value.equals("202")) {
                    resetWaitTime();
                }
            }
        }
    }

    private void goToEndFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_main, new SmartIrRegisterEndFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void goToStartFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_main, new SmartIrRegisterStartFragment());
        transaction.commit();
    }

    private void startRegistration() {
        if (searchData == null) {
            Log.e("searchData is null.");
            return;
        }
        binding.btnRegister.setEnabled(false);
        binding.tvWaitTime.setEnabled(true);
        // 25 000 ms in 1 000 ms ticks. onTick shows whole seconds left: 12 400 ms remaining passes
        // 0 minutes and 12 seconds to the format.
        waitTimer = new CountDownTimer(25000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvWaitTime.setText(String.format(getString(R.string.smartir_mm_ss), 0, millisUntilFinished / 1000));
            }
            @Override
            public void onFinish() {
                binding.btnRegister.setEnabled(true);
                binding.tvWaitTime.setText(String.format(getString(R.string.smartir_mm_ss), 0, 0));
                binding.tvWaitTime.setEnabled(false);
            }
        };
        waitTimer.start();
        ArrayList<SubDeviceData> subDevices = new ArrayList<>();
        // The command value is written into the shared sub-device object before sending. The reply
        // is only logged; progress comes back through the observer.
        searchData.value = "100";
        subDevices.add(searchData);

        DeviceControl.getInstance().set(activity, rootDevice, subDevices, true, new DeviceControl.OnResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.json(response.toString());
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(error);
            }
        });
    }

    private class RootDeviceObserver extends ContentObserver {

        private RootDeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            onSearchChanged();
        }
    }
}
