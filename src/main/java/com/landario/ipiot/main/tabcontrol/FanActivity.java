/*
 * Shows and controls a ventilation unit's sub devices for the root id in EXTRA_ROOT_UUID.
 * refreshDevice assigns each sub device by its sort to the power, run mode, fan speed or
 * reservation field and fills the matching widgets. It shows the three option rows only when a sub
 * device of their sort exists. A content observer reruns refreshDevice on any change under the sub
 * device URI. Each click handler moves one of those fields to its next value in place and passes
 * it alone to the inherited deviceControl. The handlers read their field without a null check, so
 * they expect refreshDevice to have set it.
 */
package com.landario.ipiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.ActivityFanBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class FanActivity extends BaseControlActivity implements View.OnClickListener {

    /**
     * Holds this same activity; used as the context for the binding and for deviceControl.
     */
    private AppCompatActivity activity;
    private ActivityFanBinding binding;

    private RootDeviceData rootDevice;
    private FanObserver observer;
    private String rootUuid;

    private SubDeviceData[] subDevices;
    /**
     * Each of these four holds the last sub device of its sort seen by refreshDevice and stays
     * null until one is seen.
     */
    private SubDeviceData powerDevice;
    private SubDeviceData runModeDevice;
    private SubDeviceData fanSpeedDevice;
    private SubDeviceData reservationDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_fan);
        // control
        binding.checkPower.setOnClickListener(this);
        binding.btnRunMode.setOnClickListener(this);
        binding.btnFanSpeed.setOnClickListener(this);
        binding.btnReservation.setOnClickListener(this);
        // Option rows start hidden; refreshDevice shows each one once a sub device of its sort
        // appears, and never hides it again.
        binding.llLine1.setVisibility(View.GONE);
        binding.llLine2.setVisibility(View.GONE);
        binding.llLine3.setVisibility(View.GONE);

        // register observer
        observer = new FanObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);
        // intent
        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");
        refreshDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_power:
                togglePower();
                break;
            case R.id.btn_run_mode:
                toggleRunMode();
                break;
            case R.id.btn_fan_speed:
                changeFanSpeed();
                break;
            case R.id.btn_reservation:
                changeReservation();
                break;
            default:
                break;
        }
    }

    private class FanObserver extends ContentObserver {
        private FanObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            refreshDevice();
        }
    }

    private void refreshDevice() {
        rootDevice = RootDeviceData.getRootDevice(this, rootUuid);
        subDevices = SubDeviceData.getSubDevices(this, rootUuid);

        // The title is set on every refresh, so a nickname change read in a later refresh is
        // shown.
        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_value_ventilation));
        }

        // With no sub devices the widgets, rows and fields keep whatever the previous refresh set.
        if (subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        for (SubDeviceData subDevice : subDevices) {
            Log.d("sort=" + subDevice.sort);
            if (subDevice.sort.equals("switchBinary")) {
                powerDevice = subDevice;
                // Power is matched without regard to case, so "ON" counts as on; any other value
                // counts as off.
                if (subDevice.value.equalsIgnoreCase("on")) {
                    setPowerState(true);
                    binding.tvPower.setText(getString(R.string.sub_device_value_on));
                } else {
                    setPowerState(false);
                    binding.tvPower.setText(getString(R.string.sub_device_value_off));
                }
            } else if (subDevice.sort.equals("modeBinary")) {
                binding.llLine1.setVisibility(View.VISIBLE);
                runModeDevice = subDevice;
                if (subDevice.value.equals("auto")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_auto));
                } else if (subDevice.value.equals("manual")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_manual));
                } else if (subDevice.value.equals("bypass")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_bypass));
                } else {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_unknown));
                }
            } else if (subDevice.sort.equals("fanSpeed")) {
                binding.llLine2.setVisibility(View.VISIBLE);
                fanSpeedDevice = subDevice;
                if (subDevice.value.equalsIgnoreCase("low")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_low));
                } else if (subDevice.value.equalsIgnoreCase("medium")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_medium));
                } else if (subDevice.value.equalsIgnoreCase("high")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_high));
                } else {
                    // Any speed other than low, medium or high, in any case, shows the power-off
                    // label.
                    binding.btnFanSpeed.setText(getString(R.string.device_value_power_off));
                }

            } else if (subDevice.sort.equals("reservation")) {
                binding.llLine3.setVisibility(View.VISIBLE);
                reservationDevice = subDevice;
                // A number other than "0" is shown as minutes, e.g. "60" through the minute format
                // string; any other value is shown as it is.
                if (subDevice.value.equals("0")) {
                    binding.btnReservation.setText(getString(R.string.device_value_power_off));
                } else {
                    try {
                        binding.btnReservation.setText(String.format(getString(R.string.scene_time_minute), Integer.parseInt(reservationDevice.value)));
                    } catch (NumberFormatException e) {
                        binding.btnReservation.setText(reservationDevice.value);
                    }
                }
            }
        }
    }

    /**
     * POWER ON OR OFF
     */
    private void setPowerState(boolean isOn) {
        // Run mode and fan speed can be clicked only while power is on; the reservation button is
        // not gated.
        binding.checkPower.setChecked(isOn);
        binding.btnRunMode.setEnabled(isOn);
        binding.btnFanSpeed.setEnabled(isOn);
    }

    /**
     * POWER ON OR OFF
     */
    private void togglePower() {
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        // The click has already flipped the checkbox, so isChecked() gives the requested state: an
        // unchecked box that is clicked reads true and sends "on".
        powerDevice.value = binding.checkPower.isChecked() ? "on" : "off";
        controlList.add(powerDevice);
        // The box is flipped back to its previous state; refreshDevice sets it again from the
        // stored value when the observer fires.
        binding.checkPower.setChecked(!binding.checkPower.isChecked());
        deviceControl(activity, rootDevice, controlList);
        // The buttons follow the restored box, so they match the state that is shown.
        setPowerState(binding.checkPower.isChecked());
    }

    /**
     * VENTILATION MODE
     */
    private void toggleRunMode() {
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        // "auto" is matched with case and "manual" without; other values such as "bypass" are sent
        // unchanged.
        if (runModeDevice.value.equals("auto")) {
            runModeDevice.value = "manual";
        } else if (runModeDevice.value.equalsIgnoreCase("manual")) {
            runModeDevice.value = "auto";
        }
        controlList.add(runModeDevice);
        deviceControl(activity, rootDevice, controlList);
    }

    /**
     * FAN SPEED
     */
    private void changeFanSpeed() {
        // Cycles low, medium, high and back to low, in any case; any other value is sent
        // unchanged.
        if (fanSpeedDevice.value.equalsIgnoreCase("low")) {
            fanSpeedDevice.value = "medium";
        } else if (fanSpeedDevice.value.equalsIgnoreCase("medium")) {
            fanSpeedDevice.value = "high";
        } else if (fanSpeedDevice.value.equalsIgnoreCase("high")) {
            fanSpeedDevice.value = "low";
        }

        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        controlList.add(fanSpeedDevice);
        deviceControl(activity, rootDevice, controlList);
    }

    /**
     * RESERVATION
     */
    private void changeReservation() {
        // subOption is read as a comma-separated list of minute values. If reading it throws, for
        // example because subOption is null, the default 0/30/60/90 list is used.
        String[] options = null;
        try {
            options = reservationDevice.subOption.split(",");
        } catch (Exception e) {
            options = new String[]{"0", "30", "60", "90"};
        }

        // The next list entry follows the current value's place in the list. With "0,30,60,90", a
        // value of 30 becomes "60" and 90 wraps to "0"; a value not in the list takes the first.
        int index = Arrays.asList(options).indexOf(reservationDevice.value);
        reservationDevice.value = options[(index + 1) % options.length];
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        controlList.add(reservationDevice);
        deviceControl(activity, rootDevice, controlList);
    }

}
