/*
 * Shows and controls a curtain that is one sub device of a root device, picked by the
 * EXTRA_ROOT_UUID intent extra. refreshDevice reads the root and its sub devices from stored data,
 * takes the "switchBinary" entry as switchDevice and shows it as opened or closed. A content
 * observer on the sub device URI reruns it whenever that data changes. The open, close and stop
 * buttons set switchDevice's value to "on", "off" or "stop" and pass it alone to the inherited
 * deviceControl, so the picture changes only when a later refresh reads the new value.
 */
package com.landario.ipiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.ActivityCurtainDs485Binding;

import java.util.ArrayList;

public class CurtainDs485Activity extends BaseControlActivity implements View.OnClickListener {

    private RootDeviceData rootDevice;
    private ActivityCurtainDs485Binding binding;
    private CurtainObserver observer;
    private String rootUuid;
    private CmxProgressDlg progressDlg;

    private SubDeviceData[] subDevices;
    /**
     * Set by refreshDevice to the last "switchBinary" entry it finds; while it is null, onClick
     * sends nothing.
     */
    private SubDeviceData switchDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_curtain_ds485);
        // Read before refreshDevice, which looks up both the root and its sub devices by this id.
        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");
        observer = new CurtainObserver(new Handler());
        // Passing true also matches URIs below CONTENT_URI, so a change to any sub device row
        // triggers a refresh, not only one of this root's rows.
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);
        // refreshDevice must run before initView, which reads rootDevice's nickname for the
        // toolbar; both need binding to be set first.
        refreshDevice();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        // Unregistered here so that stored-data changes no longer refresh views of a destroyed
        // activity.
        getContentResolver().unregisterContentObserver(observer);
        if (progressDlg != null) {
            progressDlg.dismiss();
            progressDlg = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Without a loaded switch sub device no command can be sent; the notice is shown again.
        if (null == switchDevice) {
            showInvalidDevice();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_all_open:
                openAll();
                break;
            case R.id.btn_all_close:
                closeAll();
                break;
            case R.id.btn_stop:
                stop();
                break;
            default:
                break;
        }
    }

    private class CurtainObserver extends ContentObserver {

        private CurtainObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The Handler built in onCreate uses that thread's looper, so this refresh runs where
            // the views can be updated.
            refreshDevice();
        }
    }

    private void initView() {
        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_smart_curtain));
        }
        progressDlg = new CmxProgressDlg(this);
        binding.btnAllOpen.setOnClickListener(this);
        binding.btnAllClose.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);
    }

    // get sub device data
    private void refreshDevice() {
        rootDevice = RootDeviceData.getRootDevice(this, rootUuid);
        subDevices = SubDeviceData.getSubDevices(this, rootUuid);
        if (subDevices == null) {
            Log.e("subDeviceArray is null.");
            showInvalidDevice();
            return;
        }
        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("switchBinary")) {
                switchDevice = subDevice;
                // Values other than "on" and "off", such as "stop", leave the previous image and
                // text on screen.
                if (switchDevice.value.equals("on")) {
                    binding.ivValue.setImageResource(R.drawable.img_dc_curtain_open);
                    binding.tvValue.setText(getString(R.string.sub_device_value_opened));

                } else if (switchDevice.value.equals("off")) {
                    binding.ivValue.setImageResource(R.drawable.img_dc_curtain_close);
                    binding.tvValue.setText(getString(R.string.sub_device_value_closed));
                }
            }
        }
        // 노드가 사라진 경우 처리
        if (switchDevice == null || switchDevice.subUuid.length() == 0) {
            // The notice names the device by its nickname when one is set, else by the root
            // device's other name field.
            showInvalidDevice(rootDevice.nickName != null && !rootDevice.nickName.isEmpty()
                    ? rootDevice.nickName : rootDevice.landarioDevice);
        }
    }

    /**
     * ALL OPEN
     */
    private void openAll() {
        // Each command sends a one-entry list; switchDevice is changed in place before sending and
        // keeps the requested value until a refresh assigns a newly read object.
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        switchDevice.value = "on";
        controlList.add(switchDevice);
        deviceControl(this, rootDevice, controlList);
    }

    /**
     * ALL CLOSE
     */
    private void closeAll() {
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        switchDevice.value = "off";
        controlList.add(switchDevice);
        deviceControl(this, rootDevice, controlList);
    }

    /**
     * STOP
     */
    private void stop() {
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        // Works like openAll and closeAll with "stop"; refreshDevice has no picture for this
        // value.
        switchDevice.value = "stop";
        controlList.add(switchDevice);
        deviceControl(this, rootDevice, controlList);
    }
}
