/*
 * Shows and controls an air conditioner. It reads the root device and its sub devices for the UUID
 * passed in the intent. It fills the power switch, run mode, setpoint slider and fan speed views
 * from them, and sends each user change through deviceControl. A content observer on the sub
 * device URI calls refreshState again whenever stored sub device data changes, so the screen
 * follows stored device state rather than local edits. The power, run mode, setpoint and fan speed
 * fields hold the entries found by refreshState, and the click handlers change these same objects
 * in place before sending them.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityAirconBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.PatternSyntaxException;

public class AirconActivity extends BaseControlActivity implements View.OnClickListener {
    private AppCompatActivity activity;
    private ActivityAirconBinding binding;

    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    private String rootUuid;
    /**
     * Lower and upper setpoint bounds, parsed from the setpoint entry's option1 and option2. The
     * slider works in offsets from minSetpoint, not in absolute temperatures.
     */
    private int minSetpoint;
    private int maxSetpoint;

    /**
     * Entries kept from refreshState. A field keeps its old object when a later refresh has no
     * entry of that sort.
     */
    private SubDeviceData powerData;
    private SubDeviceData runModeData;
    private SubDeviceData setpointData;
    private SubDeviceData fanSpeedData;

    private AirconObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aircon);
        binding.checkPower.setOnClickListener(this);
        binding.btnRunMode.setOnClickListener(this);
        binding.btnFanSpeed.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);

        // Registered before the first refresh and unregistered in onDestroy. Because the second
        // argument is true, changes to descendant URIs also trigger it.
        observer = new AirconObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");
        refreshState();

        binding.slider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onStartTrackingTouch(CmxRoundSlider roundSlider) {
            }

            @Override
            public void onProgressChanged(CmxRoundSlider roundSlider, int progress, boolean fromUser) {
                // Shows the absolute temperature: with minSetpoint 18, progress 6 shows 24.
                binding.tvValue.setText(String.valueOf(minSetpoint + progress));
            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider roundSlider) {
                // A command is sent only when the drag ends, not on every progress step.
                sendSetpoint(roundSlider.getProgress());
            }
        });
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
            case R.id.btn_down: {
                // Moves the setpoint one step down and sends the resulting slider value at once.
                binding.slider.setProgress(binding.slider.getProgress() - 1);
                sendSetpoint(binding.slider.getProgress());
            }
            break;
            case R.id.btn_run_mode: {
                cycleRunMode();
            }
            break;
            case R.id.btn_up: {
                // Moves the setpoint one step up and sends the resulting slider value at once.
                binding.slider.setProgress(binding.slider.getProgress() + 1);
                sendSetpoint(binding.slider.getProgress());
            }
            break;
            case R.id.check_power: {
                togglePower();
            }
            break;
            case R.id.btn_fan_speed: {
                cycleFanSpeed();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Uses the device nickname as the title, and falls back to the generic air conditioner title
     * when the nickname is empty.
     */
    private void updateToolbar() {
        if (rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_aircon));
        }
    }

    /**
     * Reloads the root and sub devices from storage and redraws every control. It is called in
     * onCreate and on each observer change.
     */
    private void refreshState() {
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        subDevices = SubDeviceData.getSubDevices(activity, rootUuid);

        updateToolbar();

        // Both optional rows are hidden first and shown again only by a matching sub device, so a
        // row disappears when its entry is gone.
        binding.rlRunMode.setVisibility(View.GONE);
        binding.rlFanSpeed.setVisibility(View.GONE);

        if (subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        // Branches are chosen by sort. The run mode and setpoint branches read powerData and
        // runModeData, which come from earlier entries of this array or from an earlier refresh.
        // The order of entries therefore decides which state they see.
        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("airTemperature")) {
                // 현재 온도
                binding.tvCurrent.setText(String.format(getString(R.string.device_value_current), subDevice.value));
            } else if (subDevice.sort.equals("thermostatMode")) {
                // ON / OFF
                powerData = subDevice;
                // Only the exact value on enables the controls; any other value disables them.
                if (powerData.value.equals("on")) {
                    binding.checkPower.setChecked(true);
                    setControlsEnabled(true);
                } else {
                    setControlsEnabled(false);
                }
            } else if (subDevice.sort.equals("thermostatRunMode")) {
                // 운전 모드
                if (!TextUtils.isEmpty(subDevice.subOption) && !isInvalidSubOption(subDevice.subOption)) {
                    binding.rlRunMode.setVisibility(View.VISIBLE);
                    binding.llValue.setVisibility(View.VISIBLE);
                }
                runModeData = subDevice;
                if (TextUtils.isEmpty(runModeData.value)) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_unknown));
                    binding.ivRunMode.setImageResource(0);
                } else if (runModeData.value.equals("cool")) {
                    // 냉방
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_cool));
                    binding.ivRunMode.setImageResource(R.drawable.ic_dc_cool_l);
                    // In cool or heat the slider follows the power state. If no power entry has
                    // been seen yet, the slider is enabled.
                    if (null != powerData && powerData.value.equals("off")) {
                        setSliderEnabled(false);
                    } else {
                        setSliderEnabled(true);
                    }
                } else if (runModeData.value.equals("heat")) {
                    // 난방
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_heat));
                    binding.ivRunMode.setImageResource(R.drawable.ic_dc_warm_l);
                    if (null != powerData && powerData.value.equals("off")) {
                        setSliderEnabled(false);
                    } else {
                        setSliderEnabled(true);
                    }
                } else if (runModeData.value.equals("dry")) {
                    // 제습
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_dry));
                    binding.ivRunMode.setImageResource(R.drawable.ic_dc_dehumi_l);
                    // Dry and fan modes have no setpoint, so the value block is hidden and the
                    // slider is made fully transparent.
                    binding.llValue.setVisibility(View.INVISIBLE);
                    setSliderEnabled(false);
                    binding.slider.setAlpha(0);
                } else if (runModeData.value.equals("fan")) {
                    // 송풍
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_fan));
                    binding.ivRunMode.setImageResource(R.drawable.ic_dc_fan_l);
                    binding.llValue.setVisibility(View.INVISIBLE);
                    setSliderEnabled(false);
                    binding.slider.setAlpha(0);
                } else {
                    binding.btnRunMode.setText(runModeData.value);
                    binding.ivRunMode.setImageResource(0);
                }
            } else if (subDevice.sort.equals("thermostatSetpoint")) {
                // 설정 온도
                setpointData = subDevice;
                binding.tvValue.setText(subDevice.value);

                // The slider range is max minus min. Bounds 18 and 30 give progress 0 to 12, and a
                // value of 24 sits at progress 6.
                minSetpoint = Integer.parseInt(subDevice.option1);
                maxSetpoint = Integer.parseInt(subDevice.option2);
                binding.slider.setMax(maxSetpoint - minSetpoint);
                try {
                    binding.slider.setProgress(Integer.parseInt(subDevice.value) - minSetpoint);
                } catch (NumberFormatException | NullPointerException e) {
                    Log.firebaseLog(subDevice.value);
                    setpointData = null;
                }

                // 슬라이더 하단 그래픽
                if (null != runModeData && runModeData.value.equals("heat")) {
                    // 난방
                    binding.slider.setArcStartColor(0xfff8b54c);
                    binding.slider.setArcEndColor(0xffe02f38);
                } else {
                    // 냉방, 기타 운전모드
                    binding.slider.setArcStartColor(0xff4ec3e5);
                    binding.slider.setArcEndColor(0xff433fa3);
                }
            } else if (subDevice.sort.equals("fanSpeed")) {
                // 바람 세기
                binding.rlFanSpeed.setVisibility(View.VISIBLE);
                fanSpeedData = subDevice;
                // Empty, auto and unrecognised values all show the auto label.
                if (TextUtils.isEmpty(subDevice.value)) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_auto));
                } else if (subDevice.value.equals("low")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_low));
                } else if (subDevice.value.equals("medium")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_medium));
                } else if (subDevice.value.equals("high")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_high));
                } else if (subDevice.value.equals("auto")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_auto));
                } else {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_auto));
                }
            }
        }
    }

    /**
     * Applies the power state: sets the switch, enables or disables the buttons and value texts,
     * and dims the slider to alpha 70 when off. The slider's own enabled flag is left to
     * setSliderEnabled.
     */
    private void setControlsEnabled(boolean enabled) {
        binding.checkPower.setChecked(enabled);
        binding.btnUp.setEnabled(enabled);
        binding.btnDown.setEnabled(enabled);
        binding.btnRunMode.setEnabled(enabled);
        binding.btnFanSpeed.setEnabled(enabled);
        binding.tvValue.setEnabled(enabled);
        binding.tvValueUnit.setEnabled(enabled);
        if (enabled) {
            binding.slider.setAlpha(255);
        } else {
            binding.slider.setAlpha(70);
        }
    }

    /**
     * Unlike setControlsEnabled, this also switches the slider's own enabled flag along with the
     * step buttons.
     */
    private void setSliderEnabled(boolean enabled) {
        binding.btnUp.setEnabled(enabled);
        binding.btnDown.setEnabled(enabled);
        binding.slider.setEnabled(enabled);
        if (enabled) {
            binding.slider.setAlpha(255);
        } else {
            binding.slider.setAlpha(70);
        }
    }

    // 전원 ON/OFF
    private void togglePower() {
        // Without a power entry, the click's toggle is undone and the notice is shown.
        if (powerData == null) {
            binding.checkPower.setChecked(!binding.checkPower.isChecked());
            showInvalidDevice(false);
            return;
        }
        ArrayList<SubDeviceData> list = new ArrayList<>();
        // By now the click has already flipped the switch, so its state is the requested one.
        powerData.value = binding.checkPower.isChecked() ? "on" : "off";
        list.add(powerData);

        // The switch is flipped back so the screen keeps the old state until the observer
        // refreshes from stored data.
        binding.checkPower.setChecked(!binding.checkPower.isChecked());
        deviceControl(AirconActivity.this, rootDevice, list);
        setControlsEnabled(binding.checkPower.isChecked());
    }

    // 설정 온도
    private void sendSetpoint(int progress) {
        // setpointData is null when no setpoint entry was found or its value could not be parsed.
        // In that case the slider is reset to 0 and nothing is sent.
        if (null == setpointData) {
            showInvalidDevice(false);
            binding.slider.setProgress(0);
            return;
        }
        ArrayList<SubDeviceData> list = new ArrayList<>();
        // Progress is converted back to a temperature: min 18 plus progress 6 sends 24.
        setpointData.value = String.valueOf(minSetpoint + progress);
        list.add(setpointData);
        deviceControl(AirconActivity.this, rootDevice, list);
    }

    // 운전 모드
    private void cycleRunMode() {
        // Moves to the next mode in the comma-separated subOption list and sends it. An empty
        // current value or a list with fewer than two options shows the invalid device notice
        // instead.
        if (!TextUtils.isEmpty(runModeData.value)) {
            String[] options = null;
            try {
                options = runModeData.subOption.split(",");
            } catch (PatternSyntaxException | NullPointerException e) {
                Log.e(e);
            }

            if (null != options && options.length > 1) {
                ArrayList<String> optionArray = new ArrayList<>(Arrays.asList(options));
                int currentIndex = optionArray.indexOf(runModeData.value);

                // Wraps to the first option after the last one. A value not in the list gives
                // index -1, which also selects the first. For example, with cool,heat,dry and the
                // value dry, cool is sent.
                if (currentIndex < optionArray.size() - 1) {
                    runModeData.value = optionArray.get(currentIndex + 1);
                } else {
                    runModeData.value = optionArray.get(0);
                }

                ArrayList<SubDeviceData> list = new ArrayList<>();
                list.add(runModeData);

                deviceControl(activity, rootDevice, list);
            } else {
                showInvalidDevice(false);
            }
        } else {
            showInvalidDevice(false);
        }
    }

    // 바람 세기
    private void cycleFanSpeed() {
        // Same cycling as cycleRunMode, applied to the fan speed entry. For example, with
        // low,medium,high and the value high, low is sent.
        if (!TextUtils.isEmpty(fanSpeedData.value)) {
            String[] options = null;
            try {
                options = fanSpeedData.subOption.split(",");
            } catch (PatternSyntaxException | NullPointerException e) {
                Log.e(e);
            }

            if (null != options && options.length > 1) {
                ArrayList<String> optionArray = new ArrayList<>(Arrays.asList(options));
                int currentIndex = optionArray.indexOf(fanSpeedData.value);

                if (currentIndex < optionArray.size() - 1) {
                    fanSpeedData.value = optionArray.get(currentIndex + 1);
                } else {
                    fanSpeedData.value = optionArray.get(0);
                }

                ArrayList<SubDeviceData> list = new ArrayList<>();
                list.add(fanSpeedData);

                deviceControl(activity, rootDevice, list);
            } else {
                showInvalidDevice(false);
            }
        } else {
            showInvalidDevice(false);
        }
    }

    /**
     * Reruns refreshState on any change. It runs on the main thread, where its Handler was created
     * in onCreate.
     */
    private class AirconObserver extends ContentObserver {
        private AirconObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            refreshState();
        }
    }
}
