/*
 * Drives a Zigbee dimmer light screen, which can also show a motion sensor and a sensor-mode
 * switch when the device has them. loadDevices reads the root device and its sub-devices.
 * bindListeners must run after it because it reads the loaded nickname for the title, and activity
 * is set first because loadDevices passes it as the context. On the device the level is a percent
 * from 10 to 100 in steps of 10, mapped to slider positions 0 to 9. User actions change a cached
 * sub-device object and send it through deviceControl, and a ContentObserver reloads everything on
 * sub-device changes unless the shared progress dialog is showing.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityDimmerLightBinding;

import java.util.ArrayList;

public class LightDimmerZigbeeActivity extends BaseControlActivity implements View.OnClickListener {

    private ActivityDimmerLightBinding binding;
    /**
     * This activity, used as the context for data lookups and deviceControl; it must be set before
     * loadDevices reads it.
     */
    private AppCompatActivity activity;

    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    private SubDeviceData powerDevice;
    private SubDeviceData dimmerDevice;
    private SubDeviceData motionDevice;
    private SubDeviceData sensorDevice;

    private String progressValue;
    /**
     * Slider position at drag start, used to skip sending when a drag ends where it began.
     */
    private int lastProgress;
    /**
     * Slider position bounds; position p stands for (p + 1) * stepValue percent, so 0 is 10 and 9
     * is 100.
     */
    private final int maxProgress = 9;
    private final int minProgress = 0;
    /**
     * Percent texts for the two ends, compared with progressValue in updateDimButtons.
     */
    private final String maxValueText = "100";
    private final String minValueText = "10";
    private final int stepValue = 10;

    private String rootUuid;
    private DeviceObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dimmer_light);
        this.rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        // Created on the main thread in onCreate, so onChange runs there and can update views.
        observer = new DeviceObserver(new Handler());
        this.getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        // Both optional rows start hidden, and loadDevices shows each one only if a matching
        // sub-device exists; a reload never hides them again.
        binding.rlSensorMode.setVisibility(View.GONE);
        binding.rlMotion.setVisibility(View.GONE);

        // loadDevices must come first because bindListeners reads rootDevice.nickName.
        loadDevices();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        this.getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_down) {
            int progress = binding.roundSlider.getProgress();
            // Down moves one position and stops at 0. The percent sent is derived from the
            // position the slider reports afterwards, so position 3 becomes 2 and sends (2 + 1) *
            // 10 = 30.
            if (--progress < minProgress) {
                progress = minProgress;
            }
            binding.roundSlider.setProgress(progress);
            sendDimmerValue((binding.roundSlider.getProgress() + 1) * stepValue);
        } else if (v.getId() == R.id.btn_up) {
            // Up stops at position 9, which sends (9 + 1) * 10 = 100.
            int progress = binding.roundSlider.getProgress() + 1;
            if (progress > maxProgress) {
                progress = maxProgress;
            }
            binding.roundSlider.setProgress(progress);
            sendDimmerValue((binding.roundSlider.getProgress() + 1) * stepValue);
        } else if (v.getId() == R.id.btn_power) {
            togglePower();
        } else if (v.getId() == R.id.btn_sensor) {
            toggleSensorMode();
        }
    }

    private void bindListeners() {
        if (rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_light_dimmer));
        }

        binding.btnPower.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);
        binding.btnSensor.setOnClickListener(this);

        // Slider positions 0..9 stand for 10..100 percent.
        binding.roundSlider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekArc) {
                lastProgress = seekArc.getProgress();
            }

            @Override
            public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
                // The text shown and the value sent are percents, not positions; position 4 gives
                // "50".
                progressValue = String.valueOf((progress + 1) * stepValue);
                Log.d("progressValue=" + progressValue);
                binding.tvValue.setText(String.format(getString(R.string.unit_percent_str), progressValue));
                updateDimButtons();
            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekArc) {
                progressValue = String.valueOf((seekArc.getProgress() + 1) * stepValue);
                // One send per drag, at release, skipped when the final position equals the
                // starting one.
                if (lastProgress != seekArc.getProgress()) {
                    sendDimmerValue(Integer.parseInt(progressValue));
                }
            }
        });
    }

    private void loadDevices() {
        this.rootDevice = RootDeviceData.getRootDevice(activity, this.rootUuid);
        this.subDevices = SubDeviceData.getSubDevices(activity, this.rootUuid);

        // With no sub-device list, the invalid-device state is shown and no control is updated.
        if (this.subDevices == null) {
            Log.e("subDeviceArray is null");
            showInvalidDevice();
            return;
        }

        for (SubDeviceData device : this.subDevices) {
            if (device.sort.equals("switchBinary")) {
                this.powerDevice = device;
                if (device.value.equalsIgnoreCase("on")) {
                    applyPowerState(true);
                } else {
                    applyPowerState(false);
                }
            } else if (device.sort.equals("switchDimmer")) {
                this.dimmerDevice = device;
                // Bounds are set before the position so that it lands in the 0 to 9 range.
                binding.roundSlider.setMin(minProgress);
                binding.roundSlider.setMax(maxProgress);
                // A stored "0" is shown as 10 percent at position 0, the lowest the slider has;
                // any other value is shown as its own percent text.
                if (device.value.equals(String.valueOf(minProgress))) {
                    binding.tvValue.setText(String.format(getString(R.string.unit_percent_str), String.valueOf(minValueText)));
                    binding.roundSlider.setProgress(minProgress);
                } else {
                    binding.tvValue.setText(String.format(getString(R.string.unit_percent_str), device.value));
                    // Percent to position is value / 10 - 1. "50" gives 4, and "55" also gives 4
                    // by integer division. A value that does not parse as an int leaves the slider
                    // where it is.
                    try {
                        binding.roundSlider.setProgress(Integer.parseInt(device.value) / stepValue - 1);
                    } catch (NumberFormatException e) {
                        Log.e("dimmer value is not numeric");
                    }
                }
            } else if (device.sort.equals("motion")) {
                binding.rlMotion.setVisibility(View.VISIBLE);
                motionDevice = device;
                // Only the exact string "detected" counts as motion; anything else is shown as not
                // detected.
                if (device.value.equals("detected")) {
                    binding.tvMotion.setText(getString(R.string.sub_device_value_detect));
                } else {
                    binding.tvMotion.setText(getString(R.string.sub_device_value_undetect));
                }
            } else if (device.sort.equals("switchBinarySensor")) {
                binding.rlSensorMode.setVisibility(View.VISIBLE);
                sensorDevice = device;
                // Exactly "on" is shown as auto mode; anything else is shown as normal mode.
                if (device.value.equals("on")) {
                    binding.btnSensor.setText(getString(R.string.sub_device_value_dimmer_sensor_auto));
                } else {
                    binding.btnSensor.setText(getString(R.string.sub_device_value_dimmer_sensor_normal));
                }
            }
        }
    }

    /**
     * Applies the power state to the level controls only; the sensor button and the motion row are
     * not touched.
     */
    private void applyPowerState(boolean state) {
        binding.btnPower.setChecked(state);
        binding.btnUp.setEnabled(state);
        binding.btnDown.setEnabled(state);
        binding.tvValue.setEnabled(state);
        binding.roundSlider.setEnabled(state);

        if (state) {
            binding.roundSlider.setAlpha(255);
        } else {
            binding.roundSlider.setAlpha(70);
        }
    }

    /**
     * At 10 only the down button is disabled, and at 100 only the up button; the other keeps its
     * state. Values in between enable both.
     */
    private void updateDimButtons() {
        if (progressValue.equals(minValueText)) {
            binding.btnDown.setEnabled(false);
        } else if (progressValue.equals(maxValueText)) {
            binding.btnUp.setEnabled(false);
        } else {
            binding.btnDown.setEnabled(true);
            binding.btnUp.setEnabled(true);
        }
    }

    /**
     * The power button has already flipped its checked state when this runs, so that state is the
     * requested one. Without a power sub-device, the flip is undone and the invalid-device notice
     * is shown.
     */
    private void togglePower() {
        if (powerDevice == null) {
            binding.btnPower.setChecked(!binding.btnPower.isChecked());
            showInvalidDevice(false);
            return;
        }
        ArrayList<SubDeviceData> subDeviceDataList = new ArrayList<>();

        // The requested state is stored and sent, but the button is flipped back and
        // applyPowerState redraws the old state, so the screen changes only on a later reload.
        powerDevice.value = (binding.btnPower.isChecked()) ? "on" : "off";
        subDeviceDataList.add(powerDevice);
        binding.btnPower.setChecked(!binding.btnPower.isChecked());

        deviceControl(activity, this.rootDevice, subDeviceDataList);
        applyPowerState(binding.btnPower.isChecked());
    }

    private void sendDimmerValue(int value) {
        Log.d("sliderValue=" + value);

        ArrayList<SubDeviceData> subDeviceDataList = new ArrayList<>();
        // The dimmer receives the percent, not the slider position; position 9 sends "100".
        this.dimmerDevice.value = String.valueOf(value);
        subDeviceDataList.add(this.dimmerDevice);
        deviceControl(activity, this.rootDevice, subDeviceDataList);
    }

    /**
     * Flips the cached sensor mode between "on" and "off" and sends it; the button text changes
     * only on a later loadDevices.
     */
    private void toggleSensorMode() {
        ArrayList<SubDeviceData> subDeviceDataList = new ArrayList<>();

        // An empty value is left empty and sent unchanged, while any non-empty value other than
        // "on" becomes "on".
        if (!sensorDevice.value.isEmpty()) {
            if (sensorDevice.value.equals("on")) {
                sensorDevice.value = "off";
            } else {
                sensorDevice.value = "on";
            }
        }

        subDeviceDataList.add(sensorDevice);
        deviceControl(activity, this.rootDevice, subDeviceDataList);
    }

    private class DeviceObserver extends ContentObserver {

        private DeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // Notifications that arrive while the shared progress dialog is showing are dropped
            // rather than queued.
            if (!CmxProgressCgp.getInstance().isShowing()) {
                loadDevices();
            }
        }
    }
}
