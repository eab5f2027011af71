/*
 * Shows and controls a blind through one switchBinary sub device: on means open, off means closed,
 * and stop is also sent. loadDevices reads the root and sub devices for the intent's UUID and sets
 * the picture and label, and a content observer reruns it whenever stored sub device data changes.
 * Each button writes a new value into shutterData and sends it through the overridden
 * deviceControl. That method shows a progress dialog while the request runs and an error dialog on
 * failure.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.content.Context;
import android.content.DialogInterface;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityBlindBinding;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class BlindActivity extends BaseControlActivity implements View.OnClickListener {
    private ActivityBlindBinding binding;
    private CmxProgressDlg progressDialog;

    private AppCompatActivity activity;

    private RootDeviceData rootDevice;
    /**
     * The switchBinary entry from the last load. Button clicks are refused while it is null.
     */
    private SubDeviceData shutterData;

    private String rootUuid;

    private BlindObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_blind);
        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        // Registered before loading and unregistered in onDestroy, so no reload runs after the
        // screen closes.
        observer = new BlindObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);
        // loadDevices must run before setupView, which reads rootDevice.nickName for the title.
        loadDevices();
        setupView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        getContentResolver().unregisterContentObserver(observer);
        // Dismissing here keeps the dialog from outliving the activity window.
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Without a loaded switch sub device no command can be sent; the notice is shown again.
        if (null == shutterData) {
            showInvalidDevice();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_all_close:
                closeBlind();
                break;
            case R.id.btn_all_open:
                openBlind();
                break;
            case R.id.btn_stop:
                stopBlind();
                break;
            default:
                break;
        }
    }

    private void setupView() {
        if (rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_blind));
        }

        progressDialog = new CmxProgressDlg(activity);
        progressDialog.setCanceledOnTouchOutside(true);

        binding.btnAllOpen.setOnClickListener(this);
        binding.btnAllClose.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);
    }

    private void loadDevices() {
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        SubDeviceData[] subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
        if (null == subDevices) {
            Log.e("subDeviceArray is null.");
            showInvalidDevice();
            return;
        }
        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("switchBinary")) {
                shutterData = subDevice;
                // Any value other than on or off, such as stop, is shown as opened.
                if (shutterData.value.equals("on")) {
                    // 열림
                    binding.ivValue.setImageResource(R.drawable.ic_img_dc_blind_open);
                    binding.tvValue.setText(getString(R.string.sub_device_value_opened));
                } else if (shutterData.value.equals("off")) {
                    // 닫힘
                    binding.ivValue.setImageResource(R.drawable.ic_img_dc_blind_close);
                    binding.tvValue.setText(getString(R.string.sub_device_value_closed));
                } else {
                    binding.ivValue.setImageResource(R.drawable.ic_img_dc_blind_open);
                    binding.tvValue.setText(getString(R.string.sub_device_value_opened));
                }
            }
        }
        // A missing shutter entry or an empty subUuid names the device in the notice, using the
        // nickname or else landarioDevice.
        if (null == shutterData || shutterData.subUuid.length() == 0) {
            showInvalidDevice(TextUtils.isEmpty(rootDevice.nickName) ? rootDevice.landarioDevice :
                    rootDevice.nickName);
        }
    }

    private void openBlind() {
        ArrayList<SubDeviceData> list = new ArrayList<>();
        // The value is written into the stored entry object before sending. The picture changes
        // only when the observer reloads.
        shutterData.value = "on";
        list.add(shutterData);
        deviceControl(activity, rootDevice, list);
    }

    private void closeBlind() {
        ArrayList<SubDeviceData> list = new ArrayList<>();
        shutterData.value = "off";
        list.add(shutterData);
        deviceControl(activity, rootDevice, list);
    }

    private void stopBlind() {
        ArrayList<SubDeviceData> list = new ArrayList<>();
        shutterData.value = "stop";
        list.add(shutterData);
        deviceControl(activity, rootDevice, list);
    }

    @Override
    public HttpResponse response() {
        // Returns null instead of the base logging handler; this screen handles replies in its
        // deviceControl listener.
        return null;
    }

    @Override
    public void deviceControl(Context context, RootDeviceData rootDevice, ArrayList<SubDeviceData>
            subDevices) {
        // Uses the DeviceControl overload with a false flag and a listener. The progress dialog is
        // shown only when set returns true.
        if (DeviceControl.getInstance().set(context, rootDevice, subDevices, false, new DeviceControl.OnResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Both callbacks dismiss the progress dialog first, so it does not stay up after a
                // reply.
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                Log.json(response.toString());
            }

            @Override
            public void onError(VolleyError error) {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                // No failure dialog is opened when the screen is finishing or destroyed; the error
                // is only logged.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    Log.e(error);
                    return;
                }
                new CmxDialog(context).setMessage(context.getString(R.string
                        .device_control_failed)).setOkButton(DialogInterface::dismiss).setCancelableEx(true).show();
                Log.e(error);
            }
        })) {
            if (null != progressDialog) {
                progressDialog.show();
            }
        }
    }

    /**
     * Reloads on any change under the sub device URI. It runs on the main thread, where its
     * Handler was created in onCreate.
     */
    private class BlindObserver extends ContentObserver {
        private BlindObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            loadDevices();
        }
    }
}
