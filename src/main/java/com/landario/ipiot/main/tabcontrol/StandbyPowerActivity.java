/*
 * Shows a standby power device: a power check box, an auto or manual run mode button, an electric
 * meter reading and a meter setting button. Views are found by id in onCreate, initToolbar sets
 * the title view, and refresh fills the controls from the root device and its sub-devices. User
 * actions change a cached sub-device's value and send it in a one-element list to deviceControl. A
 * content observer on the sub-device table reruns refresh on every change, and onDestroy
 * unregisters it.
 */
package com.landario.ipiot.main.tabcontrol;

import android.content.DialogInterface;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxMeterSettingDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;

import java.util.ArrayList;
import java.util.Locale;

public class StandbyPowerActivity extends BaseControlActivity implements View.OnClickListener {

    private String rootUuid;
    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;

    private SubDeviceData switchBinaryDevice;
    private SubDeviceData modeBinaryDevice;

    private AppCompatCheckBox powerCheckBox;
    private AppCompatTextView powerValueView;
    private AppCompatButton runModeButton;
    private AppCompatButton meterSettingButton;

    /**
     * The cached metersetting sub-device; the dialog's result is written into its value before it
     * is sent.
     */
    private SubDeviceData meterSettingDevice;

    private CmxMeterSettingDialog meterSettingDialog;

    private StandbyPowerObserver contentObserver;

    private AppCompatTextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        setContentView(R.layout.activity_standby_power);

        powerCheckBox = findViewById(R.id.check_power);
        powerValueView = findViewById(R.id.tv_power);
        runModeButton = findViewById(R.id.btn_run_mode);
        meterSettingButton = findViewById(R.id.btn_meter_setting);

        powerCheckBox.setOnClickListener(this);
        runModeButton.setOnClickListener(this);
        meterSettingButton.setOnClickListener(this);

        contentObserver = new StandbyPowerObserver(new Handler());
        // The observer is registered before rootUuid is read, but its Handler delivers onChange
        // asynchronously on the main thread, so onCreate finishes first.
        this.getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, contentObserver);

        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");
        initToolbar();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.v();

        getContentResolver().unregisterContentObserver(contentObserver);
    }

    /**
     * The meter dialog opens with the current stored setting; its listener rewrites the button
     * text and the cached value and sends them at once, without waiting for the store.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.check_power) {
            togglePower();
        } else if (id == R.id.btn_run_mode) {
            toggleRunMode();
        } else if (id == R.id.btn_meter_setting) {
            meterSettingDialog = new CmxMeterSettingDialog(this, meterSettingDevice.value);
            meterSettingDialog.show();
            meterSettingDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog's which value becomes the setting, with one decimal; for example,
                    // 3 gives "3.0". String.format uses Locale.US so the decimal separator is
                    // always a dot.
                    String writeValue = String.format(Locale.US, "%.1f", (float) which);
                    meterSettingButton.setText(writeValue);
                    meterSettingDevice.value = writeValue;
                    sendMeterSetting();
                }
            });
        }
    }

    /**
     * Hides the action bar's own title and shows the name in a separate title view; refresh later
     * replaces that text with the nickname. The up arrow runs onBackPressed.
     */
    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText(getString(R.string.device_standby_power));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Unlike the dimmer screens, a null sub-device array only logs and returns, leaving the
     * defaults on screen. The switchBinary sort is matched ignoring case, while the other sorts
     * must match exactly.
     */
    private void refresh() {
        rootDevice = RootDeviceData.getRootDevice(this, rootUuid);
        subDevices = SubDeviceData.getSubDevices(this, rootUuid);

        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
            titleView.setText(rootDevice.nickName);
        } else {
            titleView.setText(getString(R.string.device_standby_power));
        }

        if (subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        for (SubDeviceData subDeviceData : subDevices) {
            Log.v("sort=" + subDeviceData.sort);
            if (subDeviceData.sort.equalsIgnoreCase("switchBinary")) {
                switchBinaryDevice = subDeviceData;

                if (subDeviceData.value.equals("on")) {
                    powerCheckBox.setChecked(true);
                } else {
                    powerCheckBox.setChecked(false);
                }
            } else if (subDeviceData.sort.equals("modeBinary")) {
                modeBinaryDevice = subDeviceData;

                if (subDeviceData.value.equalsIgnoreCase("auto")) {
                    runModeButton.setText(getString(R.string.sub_device_value_auto));
                } else {
                    runModeButton.setText(getString(R.string.sub_device_value_manual));
                }
            } else if (subDeviceData.sort.equals("electricMeter")) {
                // The meter reading is displayed only and not cached, since no command is sent for
                // it.
                powerValueView.setText(subDeviceData.value);
            } else if (subDeviceData.sort.equals("metersetting")) {
                meterSettingDevice = subDeviceData;
                meterSettingButton.setText(subDeviceData.value);
            }
        }
    }

    /**
     * Sends the state that isChecked reports at click time, then sets the box to the opposite
     * state; refresh later sets it from the stored value.
     */
    private void togglePower() {
        ArrayList<SubDeviceData> devices = new ArrayList<>();
        switchBinaryDevice.value = this.powerCheckBox.isChecked() ? "on" : "off";
        devices.add(switchBinaryDevice);
        this.powerCheckBox.setChecked(!this.powerCheckBox.isChecked());
        deviceControl(this, rootDevice, devices);
    }

    /**
     * An exact "auto" becomes "manual", and "manual" in any case becomes "auto"; any other value
     * is sent unchanged. The button text updates only through refresh.
     */
    private void toggleRunMode() {
        ArrayList<SubDeviceData> devices = new ArrayList<>();
        if (this.modeBinaryDevice.value.equals("auto")) {
            this.modeBinaryDevice.value = "manual";
        } else if (this.modeBinaryDevice.value.equalsIgnoreCase("manual")) {
            this.modeBinaryDevice.value = "auto";
        }
        devices.add(this.modeBinaryDevice);
        deviceControl(this, rootDevice, devices);
    }

    /**
     * Sends the cached meter setting object, whose value the dialog callback has just set.
     */
    private void sendMeterSetting() {
        ArrayList<SubDeviceData> devices = new ArrayList<>();
        devices.add(meterSettingDevice);
        deviceControl(this, rootDevice, devices);
    }

    private class StandbyPowerObserver extends ContentObserver {

        private StandbyPowerObserver(Handler handler) {
            super(handler);
        }

        /**
         * Refreshes on every change, with no check for a progress dialog as the dimmer screens
         * have.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            refresh();
        }
    }
}
