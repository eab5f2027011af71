/*
 * Runs the IR learning step of the smart IR registration flow. Pressing register sets the
 * irSearchCommand sub-device to "100", sends it through HttpManager.deviceControl and starts a
 * 25-second countdown. A ContentObserver on the root-device URI then reloads the devices from the
 * local store on every change and reacts to the irSearchCommand value. "200" moves to the end
 * screen, while "201" or "202" stops the countdown and re-enables the button. The observer is
 * registered in onCreateView and unregistered, together with the timer cancel, in onDestroyView,
 * so those two must stay paired.
 */
package com.landario.ipiot.main.tabcontrol.smartir;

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

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.GatewayData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.FragmentSmartIrRegisterMappingBinding;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class SmartIrRegisterMappingFragment extends SmartIrBaseFragment {
    /**
     * Length of one registration wait in milliseconds, 25 seconds. With 1000 ms ticks the display
     * counts the whole seconds down from about 25 to 0.
     */
    private static final long REGISTRATION_TIME = 25000;

    private FragmentSmartIrRegisterMappingBinding binding;
    private View rootView;

    private AppCompatActivity activity;
    /**
     * Root uuid taken from the base fragment; every loadDevices call uses it to look up the root
     * device and its sub-devices.
     */
    private String rootUuid2;
    private SearchObserver observer;
    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    /**
     * Sub-device whose sort is irSearchCommand. It stays null when none is found, and then
     * requestRegister only logs and returns.
     */
    private SubDeviceData irSearchDevice;
    private CountDownTimer timer;
    /**
     * Read from the EXTRA_REMAPPING argument. It decides whether a confirmed cancel finishes the
     * activity or goes back to the start screen.
     */
    private boolean isRemapping;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (AppCompatActivity) getActivity();
        // The view is inflated only once and kept while the fragment instance lives, but the
        // toolbar, the arguments and the listeners below are applied again on every onCreateView.
        if (rootView == null) {
            binding = (FragmentSmartIrRegisterMappingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_smart_ir_register_mapping, container, false);
            rootView = binding.getRoot();
        }
        setupToolbarWithListener(rootView, getString(R.string.device_smart_ir_register_title), this::onCancelClicked);

        rootUuid2 = getRootUuid();

        Bundle bundle = getArguments();
        if (bundle != null) {
            isRemapping = bundle.getBoolean("EXTRA_REMAPPING");
        }

        // The countdown shows 0 and 0 and stays disabled until a registration is requested.
        binding.tvWaitTime.setText(String.format(getString(R.string.smartir_mm_ss), 0, 0));
        binding.tvWaitTime.setEnabled(false);

        // Must run before registration, because requestRegister needs irSearchDevice and
        // rootDevice to be set.
        loadDevices();

        // Watches the device table for the result of the IR search command
        observer = new SearchObserver(new Handler());
        // The Handler is created on the thread running onCreateView, so onChange runs there.
        // Descendant URIs also notify it, and any change, related or not, triggers a reload.
        activity.getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);

        // The register button starts the registration, not a back navigation.
        binding.btnRegister.setOnClickListener(this::onNavigateBack);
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
        // When remapping, leaving closes the whole activity. Otherwise the start screen replaces
        // this one without a back stack entry.
        if (isRemapping) {
            activity.finish();
        } else {
            goToStartFragment();
        }
        dialog.dismiss();
    }

    private void onNavigateBack(View view) {
        requestRegister();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Undoes the registration done in onCreateView. Each onCreateView registers a new
        // observer, so this call is what keeps them from piling up.
        activity.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Called when the device reports 201 or 202. It stops the countdown early and sets the same
     * idle state that onFinish sets.
     */
    private void resetWaitTime() {
        if (timer != null) {
            timer.cancel();
        }

        binding.btnRegister.setEnabled(true);
        binding.tvWaitTime.setText(String.format(getString(R.string.smartir_mm_ss), 0, 0));
        binding.tvWaitTime.setEnabled(false);
    }

    private void loadDevices() {
        // Re-read on every call, so the fields follow the latest stored state. irSearchDevice is
        // only overwritten when a match is found.
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid2);
        subDevices = SubDeviceData.getSubDevices(activity, rootUuid2);
        if (subDevices == null) {
            Log.e("subDeviceArray is null.");
            // The dialog cannot be dismissed, and its OK button finishes the activity.
            new CmxDialog(activity)
                    .setOkButton(this::onNotSupportedConfirmed)
                    .setMessage(activity.getString(R.string.not_support_device))
                    .setCancelableEx(false)
                    .show();
            return;
        }

        // If several sub-devices match, the last one wins.
        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("irSearchCommand")) {
                irSearchDevice = subDevice;
            }
        }
    }

    private void onNotSupportedConfirmed(DialogInterface dialog) {
        activity.finish();
    }

    /**
     * Runs on every content change. Values other than 200, 201 and 202, such as the "100" just
     * sent, leave the screen unchanged.
     */
    private void onIrSearchChanged() {
        loadDevices();
        if (subDevices == null) {
            return;
        }

        // "200" ends the registration, "201" and "202" reset the wait time
        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("irSearchCommand")) {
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
        // Pushed on the back stack, so back returns to this screen.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void goToStartFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_main, new SmartIrRegisterStartFragment());
        transaction.commit();
    }

    /**
     * Order: lock the button, start the countdown, then send. The reply only reaches this screen
     * later, through the content observer.
     */
    private void requestRegister() {
        if (irSearchDevice == null) {
            Log.e("irSearchDevice is null.");
            return;
        }
        binding.btnRegister.setEnabled(false);
        binding.tvWaitTime.setEnabled(true);

        timer = new CountDownTimer(REGISTRATION_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Minutes are always 0 and seconds are the whole seconds left, so 12,400 ms left
                // shows 0 and 12.
                binding.tvWaitTime.setText(String.format(getString(R.string.smartir_mm_ss), 0, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.btnRegister.setEnabled(true);
                binding.tvWaitTime.setText(String.format(getString(R.string.smartir_mm_ss), 0, 0));
                binding.tvWaitTime.setEnabled(false);
            }
        }.start();

        ArrayList<SubDeviceData> subDeviceList = new ArrayList<>();
        // Sets the cached object itself. The list holds only this sub-device, so
        // rootDevice.setJson builds a command for it alone.
        irSearchDevice.value = "100";
        subDeviceList.add(irSearchDevice);

        // The HTTP reply is only logged. The screen reacts once the device table changes.
        HttpManager.getInstance(activity).deviceControl(AccountData.getInstance(), GatewayData.getInstance(), rootDevice.setJson(subDeviceList), createResponseHandler());
    }

    private HttpResponse createResponseHandler() {
        HttpResponse response = new HttpResponse();
        response.listener = SmartIrRegisterMappingFragment::logResponse;
        response.errorListener = Log::e;
        return response;
    }

    private static void logResponse(JSONObject response) {
        Log.json(response.toString());
    }

    /**
     * Inner class so that onChange can call onIrSearchChanged on the fragment. It does not check
     * which URI changed.
     */
    private class SearchObserver extends ContentObserver {
        private SearchObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            onIrSearchChanged();
        }
    }

}
