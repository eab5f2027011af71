/*
 * Shows a dimmer light with a motion reading and a sensor mode switch, and sends commands to it.
 * The slider works in indexes 0 to 9, and each index maps to a level of (index + 1) * 10, which is
 * 10 to 100 percent; refresh maps stored levels back to an index. onCreate runs refresh before
 * initListeners because initListeners reads rootDevice for the toolbar title. Button and slider
 * actions change a cached sub-device's value and send it in a one-element list to deviceControl.
 * An observer on the sub-device table reruns refresh unless the CmxProgressCgp progress is
 * showing.
 */
package com.landario.ipiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.ActivityDimmerLightBinding;

import java.util.ArrayList;

public class LightDimmerZigbeeActivity extends BaseControlActivity implements View.OnClickListener {

    private ActivityDimmerLightBinding binding;
    private RootDeviceData rootDevice;
    private String rootUuid;
    private SubDeviceData[] subDevices;
    private SubDeviceData switchBinaryDevice;
    private SubDeviceData dimmerDevice;
    private SubDeviceData motionDevice;
    private SubDeviceData sensorDevice;

    /**
     * Percent level derived from the slider index, for example "40" for index 3; it is compared
     * with the limit texts.
     */
    private String levelText;

    private AppCompatActivity activity;

    /**
     * Slider index bounds; index 0 means 10 percent and index 9 means 100 percent.
     */
    private final int maxIndex = 9;
    private final int minIndex = 0;
    /**
     * Text of the lowest and highest percent levels, used to disable the matching arrow button.
     */
    private final String maxLevelText = "100";
    private final String minLevelText = "10";
    private final int levelStep = 10;

    private LightDimmerZigbeeObserver contentObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;

        binding = DataBindingUtil.setContentView(activity, R.layout.activity_dimmer_light);

        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        contentObserver = new LightDimmerZigbeeObserver(new Handler());
        this.getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, contentObserver);

        refresh();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.v();

        getContentResolver().unregisterContentObserver(contentObserver);
    }

    /**
     * Each press moves one index and sends (index + 1) * 10; for example, index 4 plus one becomes
     * 5 and sends 60. Clamping keeps the index between 0 and 9, so the level stays between 10 and
     * 100.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_up) {
            int sliderValue = binding.roundSlider.getProgress() + 1;
            if (sliderValue > maxIndex) sliderValue = maxIndex;
            binding.roundSlider.setProgress(sliderValue);
            sendLevel((binding.roundSlider.getProgress() + 1) * 10);
        } else if (id == R.id.btn_down) {
            int sliderValue = binding.roundSlider.getProgress() - 1;
            if (sliderValue < minIndex) sliderValue = minIndex;
            binding.roundSlider.setProgress(sliderValue);
            sendLevel((binding.roundSlider.getProgress() + 1) * 10);
        } else if (id == R.id.btn_power) {
            togglePower();
        } else if (id == R.id.btn_sensor) {
            toggleSensor();
        }
    }

    /**
     * Sets the toolbar title as well as the listeners, so it needs rootDevice to be loaded first;
     * later refreshes do not update the title.
     */
    private void initListeners() {
        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_light_dimmer));
        }

        binding.btnPower.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);
        binding.btnSensor.setOnClickListener(this);

        binding.roundSlider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekArc) {

            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekArc) {
                levelText = String.valueOf((seekArc.getProgress() + 1) * levelStep);
                sendLevel(Integer.valueOf(levelText));
            }

            @Override
            public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
                // Converts the index to a percent for display; for example, progress 0 shows 10
                // through the unit_percent_str format.
                levelText = String.valueOf((progress + 1) * levelStep);
                binding.tvValue.setText(String.format(getString(R.string.unit_percent_str), levelText));
                updateSliderButtons();
            }
        });
    }

    /**
     * Matches sub-devices by exact sort name and replaces the cached reference on each match. A
     * null array shows the invalid-device screen, and because the later initListeners call still
     * reads rootDevice, rootDevice must be loaded even in that case.
     */
    private void refresh() {
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        subDevices = SubDeviceData.getSubDevices(activity, rootUuid);

        if (subDevices == null) {
            Log.e();
            showInvalidDevice();
            return;
        }

        for (SubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.sort.equals("switchBinary")) {
                switchBinaryDevice = subDeviceData;

                if (subDeviceData.value.equalsIgnoreCase("on")) {
                    setPowerState(true);
                } else {
                    setPowerState(false);
                }

            } else if (subDeviceData.sort.equals("switchDimmer")) {
                dimmerDevice = subDeviceData;

                binding.tvValue.setText(String.format(getString(R.string.unit_percent_str), subDeviceData.value));
                // The range is set before setProgress so that the index below falls inside 0 to 9.
                binding.roundSlider.setMin(minIndex);
                binding.roundSlider.setMax(maxIndex);

                // A level of "0" is placed at index 0, the same position as 10. Otherwise the
                // index is value / 10 - 1 with integer division, so "50" and "55" both give 4. A
                // value that does not parse as an int leaves the slider where it is.
                if (subDeviceData.value.equals(String.valueOf(0))) {
                    binding.roundSlider.setProgress(0);
                } else {
                    try {
                        binding.roundSlider.setProgress(Integer.parseInt(subDeviceData.value) / levelStep - 1);
                    } catch (NumberFormatException e) {
                        Log.e("dimmer value is not numeric");
                    }
                }
            } else if (subDeviceData.sort.equals("motion")) {
                motionDevice = subDeviceData;
                // Only the exact value "detected" shows the detected label; any other value shows
                // the undetected label.
                if (subDeviceData.value.equals("detected")) {
                    binding.tvMotion.setText(getString(R.string.sub_device_value_detect));
                } else {
                    binding.tvMotion.setText(getString(R.string.sub_device_value_undetect));
                }
            } else if (subDeviceData.sort.equals("switchBinarySensor")) {
                sensorDevice = subDeviceData;
                // Only an exact "on" labels the sensor button as auto; any other value shows the
                // normal label.
                if (subDeviceData.value.equals("on")) {
                    binding.btnSensor.setText(getString(R.string.sub_device_value_dimmer_sensor_auto));
                } else {
                    binding.btnSensor.setText(getString(R.string.sub_device_value_dimmer_sensor_normal));
                }
            }
        }
    }

    private void setPowerState(boolean checked) {
        binding.btnPower.setChecked(checked);
        binding.btnUp.setEnabled(checked);
        binding.btnDown.setEnabled(checked);
        binding.tvValue.setEnabled(checked);
        binding.roundSlider.setEnabled(checked);

        if (checked) {
            binding.roundSlider.setAlpha(255);
        } else {
            binding.roundSlider.setAlpha(70);
        }
    }

    /**
     * Compares percent text rather than the index, so "10" disables down and "100" disables up.
     */
    private void updateSliderButtons() {
        if (levelText.equals(minLevelText)) {
            binding.btnDown.setEnabled(false);
        } else if (levelText.equals(maxLevelText)) {
            binding.btnUp.setEnabled(false);
        } else {
            binding.btnDown.setEnabled(true);
            binding.btnUp.setEnabled(true);
        }
    }

    /**
     * Sends the state that isChecked reports at click time, then sets the button and dependent
     * controls to the opposite state until the observer's refresh shows the stored value.
     */
    private void togglePower() {
        ArrayList<SubDeviceData> devices = new ArrayList<>();
        switchBinaryDevice.value = binding.btnPower.isChecked() ? "on" : "off";
        devices.add(switchBinaryDevice);
        binding.btnPower.setChecked(!binding.btnPower.isChecked());
        deviceControl(activity, rootDevice, devices);

        setPowerState(binding.btnPower.isChecked());
    }

    /**
     * Callers pass the percent level, not the slider index.
     */
    private void sendLevel(int sliderValue) {
        Log.d("sliderValue=" + sliderValue);

        ArrayList<SubDeviceData> devices = new ArrayList<>();
        dimmerDevice.value = String.valueOf(sliderValue);
        devices.add(dimmerDevice);
        deviceControl(activity, rootDevice, devices);
    }

    /**
     * Flips the cached value between on and off, turning any value other than "on" into "on". A
     * null value is sent unchanged. The button label is not changed here; it follows only when
     * refresh reads the stored value.
     */
    private void toggleSensor() {
        if (sensorDevice == null) return;
        ArrayList<SubDeviceData> devices = new ArrayList<>();
        if (sensorDevice.value != null) {
            if (sensorDevice.value.equals("on")) {
                sensorDevice.value = "off";
            } else {
                sensorDevice.value = "on";
            }
        }

        devices.add(sensorDevice);
        deviceControl(activity, rootDevice, devices);
    }

    /**
     * Runs on the main looper's Handler and skips refresh while the shared progress dialog is
     * visible.
     */
    private class LightDimmerZigbeeObserver extends ContentObserver {

        private LightDimmerZigbeeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            if (CmxProgressCgp.getInstance().isShowing() == false) {
                refresh();
            }
        }
    }
}
