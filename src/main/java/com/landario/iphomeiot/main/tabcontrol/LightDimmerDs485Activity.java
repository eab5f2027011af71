/*
 * Drives a wired dimmer light screen for one root device. It reads the device's sub-devices, shows
 * power, level and level range, and sends each user change through deviceControl. onCreate
 * registers a ContentObserver on the sub-device table and calls loadDevices. Each later change
 * notification reloads the same data and redraws the screen, unless the shared progress dialog is
 * showing. Clicks and slider drags write the new value into the cached powerDevice or dimmerDevice
 * object and send that one object, and the observer is unregistered in onDestroy.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityLightBinding;

import java.util.ArrayList;

public class LightDimmerDs485Activity extends BaseControlActivity implements View.OnClickListener {

    private ActivityLightBinding binding;

    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    private SubDeviceData powerDevice;
    private SubDeviceData dimmerDevice;

    /**
     * Text of the slider position last reported by onProgressChanged or onStopTrackingTouch;
     * updateDimButtons compares it as a string with minLevelText and maxLevelText.
     */
    private String progressValue;
    private int minValue;
    private int maxValue;
    /**
     * Slider position when a drag starts, so onStopTrackingTouch can skip sending when the drag
     * ends where it began.
     */
    private int lastProgress;
    /**
     * Fallback level bounds, 1 to 8, used when the dimmer's option1 or option2 is empty or does
     * not parse; the up and down buttons also clamp to these two values.
     */
    private final int maxLevel = 8;
    private final int minLevel = 1;
    private final String maxLevelText = "8";
    private final String minLevelText = "1";

    private String rootUuid;
    private DeviceObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_light);
        this.rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        // The Handler is created on the thread running onCreate, the main thread, so onChange runs
        // there and may touch views.
        observer = new DeviceObserver(new Handler());
        // Passing true also reports changes to any URI below CONTENT_URI, so a change to any
        // sub-device row, not only this root's, triggers a reload.
        this.getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        bindListeners();
        loadDevices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        // Unregistering here stops onChange from calling loadDevices after the activity is
        // destroyed.
        this.getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onClick(View v) {
        // Down lowers the position by one and never goes below 1, so position 1 stays 1. The level
        // sent is read back from the slider after setProgress, so it is whatever position the
        // slider accepted.
        if (v.getId() == R.id.btn_down) {
            int progress = binding.roundSlider.getProgress();
            if (--progress < 1) {
                progress = 1;
            }
            binding.roundSlider.setProgress(progress);
            sendDimmerValue(binding.roundSlider.getProgress());
        } else if (v.getId() == R.id.btn_up) {
            // Up raises the position by one and stops at maxLevel, so 8 stays 8.
            int progress = binding.roundSlider.getProgress() + 1;
            if (progress > maxLevel) {
                progress = maxLevel;
            }
            binding.roundSlider.setProgress(progress);
            sendDimmerValue(binding.roundSlider.getProgress());
        } else if (v.getId() == R.id.btn_power) {
            togglePower();
        }
    }

    private void bindListeners() {
        binding.btnPower.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);

        binding.roundSlider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {

            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekArc) {
                // Remembered so that a drag ending on its start position sends nothing.
                lastProgress = seekArc.getProgress();
            }

            @Override
            public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
                progressValue = String.valueOf(progress);
                binding.tvValue.setText(progressValue);
                updateDimButtons();
            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekArc) {
                progressValue = String.valueOf(seekArc.getProgress());
                // Sends once per drag, at release, and only if the final position differs from the
                // start; a drag 3 → 5 → 3 sends nothing.
                if (lastProgress != seekArc.getProgress()) {
                    sendDimmerValue(Integer.parseInt(progressValue));
                }
            }
        });
    }

    private void loadDevices() {
        // Both lookups use the root uuid taken from the intent. The title falls back to the
        // generic dimmer name when the nickname is empty.
        this.rootDevice = RootDeviceData.getRootDevice(this, this.rootUuid);
        this.subDevices = SubDeviceData.getSubDevices(this, this.rootUuid);

        if (rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_light_dimmer));
        }

        // With no sub-device list, the invalid-device state is shown and no control is updated.
        if (this.subDevices == null) {
            Log.e("subDeviceArray is null");
            showInvalidDevice();
            return;
        }

        // Sub-devices are matched by their sort string, and any other sort is ignored. If two
        // entries share a sort, the later one wins.
        for (SubDeviceData device : this.subDevices) {
            if (device.sort.equals("switchBinary")) {
                this.powerDevice = device;
                // Any value other than "on", in any letter case, is shown as off.
                if (device.value.equalsIgnoreCase("on")) {
                    applyPowerState(true);
                } else {
                    applyPowerState(false);
                }
            } else if (device.sort.equals("switchDimmer")) {
                this.dimmerDevice = device;
                binding.tvValue.setText(device.value);
                // Builds the range label as "min-max" from option1 and option2, each falling back
                // to 1 and 8 when empty. For example, "2" and "10" give "2-10" with slider bounds
                // 2 and 10, while two empty options give "1-8".
                String range = "";

                if (device.option1.length() > 0) {
                    try {
                        this.minValue = Integer.parseInt(device.option1);
                        range = device.option1;
                        binding.roundSlider.setMin(this.minValue);
                    } catch (NumberFormatException | NullPointerException e) {
                        Log.e(e);
                        binding.roundSlider.setMin(minLevel);
                    }
                } else {
                    range = Integer.toString(minLevel);
                    binding.roundSlider.setMin(minLevel);
                }

                range += "-";

                if (device.option2.length() > 0) {
                    try {
                        this.maxValue = Integer.parseInt(device.option2);
                        range += device.option2;
                        binding.roundSlider.setMax(this.maxValue);
                    } catch (NumberFormatException | NullPointerException e) {
                        Log.e(e);
                        binding.roundSlider.setMax(maxLevel);
                    }
                } else {
                    range += Integer.toString(maxLevel);
                    binding.roundSlider.setMax(maxLevel);
                }

                binding.tvRange.setText(range);
                // A value that does not parse as an int leaves the slider where it is.
                try {
                    binding.roundSlider.setProgress(Integer.parseInt(device.value));
                } catch (NumberFormatException e) {
                    Log.e("dimmer value is not numeric");
                }
            }
        }
    }

    /**
     * Enables or disables the up and down buttons, the value text and the slider together with the
     * power button's checked state. When off, it lowers the slider's alpha from 255 to 70 so the
     * level controls look inactive.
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
     * Only the button at the end just reached is disabled. At "1" the up button keeps its current
     * state, and at "8" the down button does; any middle value enables both.
     */
    private void updateDimButtons() {
        if (progressValue.equals(minLevelText)) {
            binding.btnDown.setEnabled(false);
        } else if (progressValue.equals(maxLevelText)) {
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

        // The requested state goes into the cached object. The button is then flipped back, and
        // applyPowerState redraws the old state, so the screen changes only when a later reload
        // reports the new value.
        powerDevice.value = (binding.btnPower.isChecked()) ? "on" : "off";
        subDeviceDataList.add(powerDevice);
        binding.btnPower.setChecked(!binding.btnPower.isChecked());

        deviceControl(this, this.rootDevice, subDeviceDataList);
        applyPowerState(binding.btnPower.isChecked());
    }

    private void sendDimmerValue(int value) {
        Log.d("sliderValue=" + value);

        ArrayList<SubDeviceData> subDeviceDataList = new ArrayList<>();
        // The cached dimmer object is changed in place before sending; the next loadDevices
        // replaces it with a freshly read object.
        this.dimmerDevice.value = String.valueOf(value);
        subDeviceDataList.add(this.dimmerDevice);
        deviceControl(this, this.rootDevice, subDeviceDataList);
    }

    private class DeviceObserver extends ContentObserver {

        private DeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // Notifications that arrive while the shared progress dialog is showing are dropped,
            // not queued, so the screen catches up only at the next change after it closes.
            if (!CmxProgressCgp.getInstance().isShowing()) {
                loadDevices();
            }
        }
    }
}
