/*
 * Shows one dimmer light and sends commands to it. onCreate reads the root UUID from the intent
 * and registers an observer on the sub-device table. It then runs refresh, which caches the
 * switchBinary and switchDimmer sub-devices and fills the power button, round slider, value text
 * and range text from them. Clicks and slider releases write a new value into one of those cached
 * objects and pass it in a one-element list to deviceControl. Later table changes rerun refresh
 * unless the shared CmxProgressCgp progress is showing, and onDestroy unregisters the observer.
 */
package com.landario.ipiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.ActivityLightBinding;

import java.util.ArrayList;

public class LightDimmerDs485Activity extends BaseControlActivity implements View.OnClickListener {

    private ActivityLightBinding binding;
    private RootDeviceData rootDevice;
    private String rootUuid;
    private SubDeviceData[] subDevices;
    private SubDeviceData switchBinaryDevice;
    private SubDeviceData dimmerDevice;
    /**
     * Text of the slider's latest progress, kept as a string so updateSliderButtons can compare it
     * with the limit texts.
     */
    private String sliderValue;

    /**
     * Parsed from option1 and option2 of the switchDimmer sub-device; when a parse fails, the
     * field keeps its previous value, which starts at 0.
     */
    private int minLevel, maxLevel;
    /**
     * Fixed bounds used both to clamp the up and down buttons and as the slider range when an
     * option is empty or does not parse.
     */
    private final int maxLevelLimit = 8;
    private final int minLevelLimit = 1;
    /**
     * String forms of the limits, compared against sliderValue.
     */
    private final String maxLevelLimitText = "8";
    private final String minLevelLimitText = "1";

    private LightDimmerDs485Observer contentObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_light);

        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        contentObserver = new LightDimmerDs485Observer(new Handler());
        // The second argument true also delivers changes to URIs below CONTENT_URI, so an update
        // to any sub-device row reaches the observer.
        this.getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, contentObserver);

        initListeners();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.v();

        // Unregistering here stops the observer from calling refresh on this activity's binding
        // after it is destroyed.
        getContentResolver().unregisterContentObserver(contentObserver);
    }

    /**
     * Up and down move the slider by one and clamp to the fixed 1 to 8 limits, not to the option
     * range; for example, progress 8 plus one gives 9, which is clamped back to 8 and sent. The
     * value sent is read back from the slider, not taken from the computed number.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_up) {
            int sliderValue = binding.roundSlider.getProgress() + 1;
            if (sliderValue > maxLevelLimit) sliderValue = maxLevelLimit;
            binding.roundSlider.setProgress(sliderValue);
            sendLevel(binding.roundSlider.getProgress());
        } else if (id == R.id.btn_down) {
            int sliderValue = binding.roundSlider.getProgress() - 1;
            if (sliderValue < minLevelLimit) sliderValue = minLevelLimit;
            binding.roundSlider.setProgress(sliderValue);
            sendLevel(binding.roundSlider.getProgress());
        } else if (id == R.id.btn_power) {
            togglePower();
        }
    }

    private void initListeners() {
        binding.btnPower.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);

        // Progress changes only update the text and buttons, while a level is sent once on
        // release, so dragging across several steps sends a single command.
        binding.roundSlider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekArc) {

            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekArc) {
                sliderValue = String.valueOf(seekArc.getProgress());
                sendLevel(Integer.valueOf(sliderValue));
            }

            @Override
            public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
                sliderValue = String.valueOf(progress);
                binding.tvValue.setText(sliderValue);
                updateSliderButtons();
            }
        });
    }

    /**
     * Sub-devices are matched by exact sort name, and a later match replaces an earlier one in the
     * cached field. A null sub-device array shows the invalid-device screen and leaves the
     * controls untouched.
     */
    private void refresh() {
        rootDevice = RootDeviceData.getRootDevice(this, rootUuid);
        subDevices = SubDeviceData.getSubDevices(this, rootUuid);

        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_light_dimmer));
        }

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

                binding.tvValue.setText(subDeviceData.value);

                // Builds the range label as min-max; for example, option1 "2" and option2 "6" give
                // "2-6", and empty options give "1-8". An option1 that fails to parse adds no
                // digits, so the label becomes "-" followed by the maximum.
                String levelText = "";
                if (subDeviceData.option1 != null && subDeviceData.option1.length() > 0) {
                    try {
                        minLevel = Integer.parseInt(subDeviceData.option1);
                        levelText = subDeviceData.option1;
                        binding.roundSlider.setMin(minLevel);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        binding.roundSlider.setMin(minLevelLimit);
                    }
                } else {
                    levelText = Integer.toString(minLevelLimit);
                    binding.roundSlider.setMin(minLevelLimit);
                }

                levelText = levelText + "-";

                if (subDeviceData.option2 != null && subDeviceData.option2.length() > 0) {
                    try {
                        maxLevel = Integer.parseInt(subDeviceData.option2);
                        levelText = levelText + subDeviceData.option2;

                        binding.roundSlider.setMax(maxLevel);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        binding.roundSlider.setMax(maxLevelLimit);
                    }
                } else {
                    levelText = levelText + Integer.toString(maxLevelLimit);
                    binding.roundSlider.setMax(maxLevelLimit);
                }

                binding.tvRange.setText(levelText);

                // A dimmer value that does not parse as an int leaves the slider where it is.
                try {
                    binding.roundSlider.setProgress(Integer.parseInt(subDeviceData.value));
                } catch (NumberFormatException e) {
                    Log.e("dimmer value is not numeric");
                }
            }
        }
    }

    /**
     * Keeps the button, arrows, value text and slider enabled only while powered, and dims the
     * slider with alpha 70 when it is off.
     */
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
     * Only the button at a reached limit is disabled, with the limits fixed at "1" and "8"; any
     * value in between re-enables both arrows.
     */
    private void updateSliderButtons() {
        if (sliderValue.equals(minLevelLimitText)) {
            binding.btnDown.setEnabled(false);
        } else if (sliderValue.equals(maxLevelLimitText)) {
            binding.btnUp.setEnabled(false);
        } else {
            binding.btnDown.setEnabled(true);
            binding.btnUp.setEnabled(true);
        }
    }

    /**
     * The value sent follows isChecked at click time. The button is then set to the opposite state
     * and the dependent controls follow it, until the observer's refresh sets them again from the
     * stored value. This relies on refresh having found a switchBinary sub-device.
     */
    private void togglePower() {
        ArrayList<SubDeviceData> devices = new ArrayList<>();
        switchBinaryDevice.value = binding.btnPower.isChecked() ? "on" : "off";
        devices.add(switchBinaryDevice);
        binding.btnPower.setChecked(!binding.btnPower.isChecked());
        deviceControl(this, rootDevice, devices);

        setPowerState(binding.btnPower.isChecked());
    }

    /**
     * Overwrites the cached dimmer object's value, so the next refresh or send starts from this
     * level even before the store confirms it.
     */
    private void sendLevel(int sliderValue) {
        Log.d("sliderValue=" + sliderValue);

        ArrayList<SubDeviceData> devices = new ArrayList<>();
        dimmerDevice.value = String.valueOf(sliderValue);
        devices.add(dimmerDevice);
        deviceControl(this, rootDevice, devices);
    }

    /**
     * The Handler created in onCreate is bound to the main looper, so onChange runs on the UI
     * thread and can touch the binding. Refresh is skipped while the shared progress dialog is
     * showing.
     */
    private class LightDimmerDs485Observer extends ContentObserver {

        private LightDimmerDs485Observer(Handler handler) {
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
