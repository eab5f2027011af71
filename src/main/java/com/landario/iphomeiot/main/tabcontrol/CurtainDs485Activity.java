/*
 * Controls a DS485 curtain through its "switchBinary" sub device with three commands: open ("on"),
 * close ("off") and stop ("stop"). loadDevice reads the root and sub devices for the UUID from the
 * intent and shows the open or closed state. A content observer runs loadDevice again whenever sub
 * device data changes. Each button writes its command into the shared switch sub device and passes
 * it to an overridden deviceControl. That method shows this screen's own progress dialog while the
 * request runs and a failure dialog on error.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.content.Context;
import android.content.DialogInterface;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityCurtainDs485Binding;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * DS485 커튼
 */
public class CurtainDs485Activity extends BaseControlActivity implements View.OnClickListener {
    private ActivityCurtainDs485Binding binding;
    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    /**
     * Set by loadDevice; onClick refuses every command while it is null.
     */
    private SubDeviceData binarySubDevice;
    private String rootUuid;
    private DeviceValueObserver observer;
    private CmxProgressDlg progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_curtain_ds485);

        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        observer = new DeviceValueObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        // loadDevice runs first because setupViews reads rootDevice.nickName.
        loadDevice();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        getContentResolver().unregisterContentObserver(observer);
        // Dismissed here so the progress dialog does not outlive the activity; a late response
        // callback then finds it null and skips dismissal.
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Without a loaded switch sub device no command can be sent; the notice is shown again.
        if (null == binarySubDevice) {
            showInvalidDevice();
            return;
        }
        switch (view.getId()) {
        case R.id.btn_all_close:
            closeCurtain();
            break;
        case R.id.btn_all_open:
            openCurtain();
            break;
        case R.id.btn_stop:
            stopCurtain();
            break;
        default:
            break;
        }
    }

    private void setupViews() {
        if (rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_smart_curtain));
        }
        // Created once and reused for every command; the callbacks check it for null because
        // onDestroy clears it.
        progressDialog = new CmxProgressDlg(this);
        binding.btnAllOpen.setOnClickListener(this);
        binding.btnAllClose.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);
    }

    private void loadDevice() {
        rootDevice = RootDeviceData.getRootDevice(this, rootUuid);

        subDevices = SubDeviceData.getSubDevices(this, rootUuid);
        if (subDevices == null) {
            /* 서브 디바이스를 찾을 수 없음 */
            Log.e("subDeviceArray is null.");
            showInvalidDevice();
            return;
        }

        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("switchBinary")) {
                binarySubDevice = subDevice;
                // Only "on" and "off" change the picture and label; any other value, such as
                // "stop", leaves the previous state on screen.
                if(binarySubDevice.value.equals("on")) {
                    binding.ivValue.setImageResource(R.drawable.img_dc_curtain_open);
                    binding.tvValue.setText(getString(R.string.sub_device_value_opened));
                } else if(binarySubDevice.value.equals("off")) {
                    binding.ivValue.setImageResource(R.drawable.img_dc_curtain_close);
                    binding.tvValue.setText(getString(R.string.sub_device_value_closed));
                }
            }
        }

        // A switch sub device without a subUuid also counts as invalid; the dialog names the
        // device by nickName, or by landarioDevice when nickName is empty.
        if (binarySubDevice == null || binarySubDevice.subUuid.length() == 0) {
            showInvalidDevice(TextUtils.isEmpty(rootDevice.nickName) ? rootDevice.landarioDevice : rootDevice.nickName);
        }
    }

    /**
     * Changes the shared sub device in place, so binarySubDevice.value holds "on" until the
     * observer reloads it.
     */
    private void openCurtain() {
        ArrayList<SubDeviceData> targetDevices = new ArrayList<>();
        binarySubDevice.value = "on";
        targetDevices.add(binarySubDevice);
        deviceControl(this, rootDevice, targetDevices);
    }

    private void closeCurtain() {
        ArrayList<SubDeviceData> targetDevices = new ArrayList<>();
        binarySubDevice.value = "off";
        targetDevices.add(binarySubDevice);
        deviceControl(this, rootDevice, targetDevices);
    }

    private void stopCurtain() {
        ArrayList<SubDeviceData> targetDevices = new ArrayList<>();
        binarySubDevice.value = "stop";
        targetDevices.add(binarySubDevice);
        deviceControl(this, rootDevice, targetDevices);
    }

    @Override
    public HttpResponse response() {
        return null;
    }

    @Override
    public void deviceControl(Context context, RootDeviceData rootDeviceData, ArrayList<SubDeviceData> subDeviceList) {
        // Progress is passed as false, so DeviceControl shows no progress view of its own and this
        // screen's dialog is used instead. That dialog is shown only when set returns true, which
        // happens once the network check passes and the request is sent.
        if(DeviceControl.getInstance().set(context, rootDeviceData, subDeviceList, false, new DeviceControl.OnResponseListener() {
            @Override
            public void onResponse(JSONObject result) {
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.json(result.toString());
            }

            @Override
            public void onError(VolleyError error) {
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }
                // When the screen is closing, the error is only logged, because a dialog needs a
                // live window.
                if(isFinishing() || isDestroyed()) {
                    Log.e(error);
                    return;
                }
                new CmxDialog(context)
                        .setMessage(getString(R.string.device_control_failed))
                        .setOkButton((dialogInterface) -> { dialogInterface.dismiss(); })
                        .setCancelableEx(true)
                        .show();
                Log.e(error);
            }

        })) {
            if(progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    private class DeviceValueObserver extends ContentObserver {
        private DeviceValueObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Reloads from storage and redraws the state, replacing binarySubDevice with the fresh
            // object.
            loadDevice();
        }
    }
}
