/*
 * Drives a standby power outlet screen with a power switch, an auto or manual run mode, an
 * electric meter reading and a meter setting value. onCreate wires the click listeners and the
 * toolbar, registers a ContentObserver on the sub-device table and calls loadDevices. loadDevices
 * rebuilds every row from stored data, and the observer calls it again on each change. User
 * actions change one cached sub-device object and send it through deviceControl, and the meter
 * setting is picked in a dialog seeded with the current value.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.content.DialogInterface;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxMeterSettingDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityStandbyPowerBinding;

import java.util.ArrayList;
import java.util.Locale;

public class StandbyPowerActivity extends BaseControlActivity implements View.OnClickListener {

    private ActivityStandbyPowerBinding binding;

    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;

    private SubDeviceData meterDevice;
    private SubDeviceData powerDevice;
    private SubDeviceData modeDevice;

    /**
     * Dialog from the latest meter-setting click; a new one is created on each click.
     */
    private CmxMeterSettingDialog meterDialog;

    private String rootUuid;
    private DeviceObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_standby_power);

        binding.checkPower.setOnClickListener(this);
        binding.btnRunMode.setOnClickListener(this);
        binding.btnMeterSetting.setOnClickListener(this);

        // Created on the main thread in onCreate, so onChange runs there and can update views.
        observer = new DeviceObserver(new Handler());
        this.getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        this.rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        setupToolbar();
        loadDevices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        this.getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.check_power) {
            togglePower();
        } else if (v.getId() == R.id.btn_run_mode) {
            toggleRunMode();
        } else if (v.getId() == R.id.btn_meter_setting) {
            // The dialog starts from the cached meter value, and its callback formats the chosen
            // number and sends it.
            meterDialog = new CmxMeterSettingDialog(this, meterDevice.value);
            meterDialog.show();
            meterDialog.setOnClickListener((dialog, number) -> {
                applyMeterSetting(dialog, number);
            });
        }
    }

    private void applyMeterSetting(DialogInterface dialog, int number)
    {
        // Formats with one decimal and a dot as the decimal mark in every locale. 5 becomes "5.0",
        // and that same string is both shown and sent.
        String ret = String.format(Locale.US,"%.1f",(float) number);
        binding.btnMeterSetting.setText(ret);
        meterDevice.value = ret;
        sendMeterSetting();
    }

    private void setupToolbar() {
        // Shows the default title first; loadDevices replaces it with the nickname when one is
        // set.
        binding.includeToolbar.tvTitle.setText(getString(R.string.device_standby_power));

        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is hidden because the title is shown in the toolbar's tvTitle
        // view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Up navigation behaves like the back button.
        binding.includeToolbar.toolbar.setNavigationOnClickListener((view) -> {
            onToolbarNavigationClick(view);
        });
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    private void loadDevices() {
        this.rootDevice = RootDeviceData.getRootDevice(this, this.rootUuid);
        this.subDevices = SubDeviceData.getSubDevices(this, this.rootUuid);

        if (rootDevice.nickName.length() > 0) {
            binding.includeToolbar.tvTitle.setText(rootDevice.nickName);
        } else {
            binding.includeToolbar.tvTitle.setText(getString(R.string.device_standby_power));
        }

        // Without sub-devices this only logs; the title is set, but the rows keep what they showed
        // before.
        if (this.subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        // The meter reading and meter setting rows are hidden before the loop, so after each
        // reload only those whose sub-device exists are visible.
        binding.llPowerValue.setVisibility(View.INVISIBLE);
        binding.tvPowerDesp.setVisibility(View.INVISIBLE);
        binding.rlMeterSetting.setVisibility(View.GONE);

        for (SubDeviceData device : this.subDevices) {

            Log.v("sort=" + device.sort);

            // The power sort is matched in any letter case, but its value must be exactly "on" to
            // show as on.
            if (device.sort.equalsIgnoreCase("switchBinary")) {
                this.powerDevice = device;
                if (device.value.equals("on")) {
                    binding.checkPower.setChecked(true);
                } else {
                    binding.checkPower.setChecked(false);
                }
            } else if (device.sort.equals("modeBinary")) {
                this.modeDevice = device;
                // "auto" in any letter case is shown as auto mode; every other value is shown as
                // manual.
                if (device.value.equalsIgnoreCase("auto")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_auto));
                } else {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_manual));
                }
            } else if (device.sort.equals("electricMeter")) {
                binding.llPowerValue.setVisibility(View.VISIBLE);
                binding.tvPowerDesp.setVisibility(View.VISIBLE);

                // The raw value is an integer scaled by 10^precision.
                try {
                    // The raw value is divided by 10^precision. Precision "2" with value "1234"
                    // gives 12.34, shown as "12.34", while "1200" shows "12.0". A precision of 0
                    // or less shows the raw value.
                    int precision = Integer.parseInt(device.precision);
                    if (precision <= 0) {
                        binding.tvPower.setText(device.value);
                    } else {
                        int value = Integer.parseInt(device.value);
                        double p = Math.pow(10, precision);
                        double value2 = (double) value / (double) (int) p;
                        binding.tvPower.setText(String.format("%s", value2));
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    binding.tvPower.setText(device.value);
                }
            } else if (device.sort.equals("metersetting")) {
                binding.rlMeterSetting.setVisibility(View.VISIBLE);
                binding.btnMeterSetting.setText(device.value);
                meterDevice = device;
            }
        }
    }

    /**
     * The power checkbox has already flipped when this runs, so its state is the requested one. It
     * is flipped back after the value is stored, so the screen changes only when a later reload
     * reports the new value.
     */
    private void togglePower() {
        if (powerDevice == null) {
            binding.checkPower.setChecked(!binding.checkPower.isChecked());
            showInvalidDevice(false);
            return;
        }
        ArrayList<SubDeviceData> SubDeviceDataList = new ArrayList<>();
        powerDevice.value = (binding.checkPower.isChecked()) ? "on" : "off";
        SubDeviceDataList.add(powerDevice);

        binding.checkPower.setChecked(!binding.checkPower.isChecked());

        deviceControl(this, this.rootDevice, SubDeviceDataList);
    }

    private void toggleRunMode() {
        // Only exact "auto" becomes "manual", while "manual" in any letter case becomes "auto".
        // Any other value is sent unchanged, and the button text changes only on a reload.
        if (modeDevice.value.equals("auto")) {
            modeDevice.value = "manual";
        } else if (modeDevice.value.equalsIgnoreCase("manual")) {
            modeDevice.value = "auto";
        }

        ArrayList<SubDeviceData> SubDeviceDataList = new ArrayList<>();
        SubDeviceDataList.add(this.modeDevice);

        deviceControl(this, this.rootDevice, SubDeviceDataList);

    }
    /**
     * Sends the meter value that applyMeterSetting has just stored.
     */
    private void sendMeterSetting() {
        ArrayList<SubDeviceData> SubDeviceDataList = new ArrayList<>();
        SubDeviceDataList.add(meterDevice);
        deviceControl(this, this.rootDevice, SubDeviceDataList);
    }

    private class DeviceObserver extends ContentObserver {

        private DeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Every change notification reloads, with no check for a progress dialog.
            loadDevices();
        }
    }
}
