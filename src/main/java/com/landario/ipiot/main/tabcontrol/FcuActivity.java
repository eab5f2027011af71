/*
 * Shows and controls a thermostat-like unit's sub devices for the root id in EXTRA_ROOT_UUID.
 * refreshDevice assigns each sub device by its sort to the power, run mode, away mode, fan speed,
 * set point or room temperature field, and fills the widgets and the round slider from them. A
 * content observer reruns it on any change under the sub device URI. The slider spans only the
 * active mode's range: progress 0 is the set point's option1, and the maximum is option2 minus
 * option1, kept in coolMin/coolMax or heatMin/heatMax. Click handlers and the slider's stop-touch
 * callback change one field in place and pass it alone to the inherited deviceControl.
 */
package com.landario.ipiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.ActivityFcuBinding;

import java.util.ArrayList;

public class FcuActivity extends BaseControlActivity implements View.OnClickListener {

    private AppCompatActivity activity;
    private ActivityFcuBinding binding;

    private RootDeviceData rootDevice;
    private FcuObserver observer;
    private String rootUuid;

    private SubDeviceData[] subDevices;
    private SubDeviceData powerDevice;
    private SubDeviceData runModeDevice;
    private SubDeviceData awayModeDevice;
    private SubDeviceData fanSpeedDevice;
    private SubDeviceData coolingPointDevice;
    private SubDeviceData heatingPointDevice;
    private SubDeviceData airTemperatureDevice;
    /**
     * Set point bounds parsed from option1 and option2 of the active mode's set point sub device;
     * they stay 0 until that mode's set point has been read.
     */
    private int coolMin = 0;
    private int heatMin = 0;
    private int coolMax = 0;
    private int heatMax = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_fcu);

        // controll
        binding.checkPower.setOnClickListener(this);
        binding.btnRunMode.setOnClickListener(this);
        binding.btnAwayMode.setOnClickListener(this);
        binding.btnFanSpeed.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);

        // register observer
        observer = new FcuObserver(new Handler());
        // Passing true also matches URIs below CONTENT_URI, so any sub device row change triggers
        // a refresh.
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);
        // intent
        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");
        // Runs after setContentView because it writes to binding, and before the slider listener
        // is attached.
        refreshDevice();
        binding.slider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onStartTrackingTouch(CmxRoundSlider slider) {
            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider slider) {
                // A set point is sent only when the touch ends, not on each progress step.
                setTemperature(slider.getProgress());
            }

            @Override
            public void onProgressChanged(CmxRoundSlider slider, int progress, boolean fromUser) {
                // Shows the dragged value as min plus progress: coolMin 18 and progress 6 show
                // "24". In other modes the text is left unchanged; runModeDevice must already be
                // set.
                if (runModeDevice.value.equalsIgnoreCase("cool")) {
                    binding.tvValue.setText(String.valueOf(coolMin + progress));
                } else if (runModeDevice.value.equalsIgnoreCase("heat")) {
                    binding.tvValue.setText(String.valueOf(heatMin + progress));
                }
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
            case R.id.check_power:
                togglePower();
                break;
            case R.id.btn_down:
                // The step is applied to the slider first, then the progress is read back and
                // sent, so the value sent is the progress the slider actually kept.
                binding.slider.setProgress(binding.slider.getProgress() - 1);
                setTemperature(binding.slider.getProgress());
                break;
            case R.id.btn_up:
                binding.slider.setProgress(binding.slider.getProgress() + 1);
                setTemperature(binding.slider.getProgress());
                break;
            case R.id.btn_run_mode:
                changeRunMode();
                break;
            case R.id.btn_away_mode:
                toggleAwayMode();
                break;
            case R.id.btn_fan_speed:
                changeFanSpeed();
                break;
            default:
                break;
        }
    }

    private class FcuObserver extends ContentObserver {
        private FcuObserver(Handler handler) {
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

        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_fcu));
        }

        if (subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        // The away row and its divider are hidden on each refresh and shown again only if a
        // thermostatAwayMode entry exists; llValue is made visible again because ventilation mode
        // hides it.
        binding.rlAwayMode.setVisibility(View.GONE);
        binding.line2.setVisibility(View.GONE);
        binding.llValue.setVisibility(View.VISIBLE);

        // Entries are applied in array order, and later ones override earlier widget state.
        // setPowerState also sets the temperature controls, so whichever of it and the run mode
        // branch runs last decides them. On a first refresh where power comes after run mode,
        // powerDevice is still null and the controls are enabled.
        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("airTemperature")) {
                airTemperatureDevice = subDevice;
                // The value is put into the current temperature format string as text, without
                // parsing.
                binding.tvCurrent.setText(String.format(getString(R.string.device_value_current), subDevice.value));
            } else if (subDevice.sort.equals("thermostatMode")) {
                powerDevice = subDevice;
                // Power counts as on only for exactly "on"; every other value is off.
                if (subDevice.value.equals("on")) {
                    setPowerState(true);
                } else {
                    setPowerState(false);
                }
            } else if (subDevice.sort.equals("thermostatRunMode")) {
                runModeDevice = subDevice;
                if (subDevice.value.equals("heat")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_heat));
                    binding.ivRunMode.setImageResource(R.drawable.ic_dc_warm_l);
                    // In heat or cool, the temperature controls follow power: disabled when it is
                    // exactly "off", enabled otherwise, including when power is not yet known.
                    if (powerDevice != null && powerDevice.value.equals("off")) {
                        setTemperatureEnabled(false);
                    } else {
                        setTemperatureEnabled(true);
                    }
                } else if (subDevice.value.equals("cool")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_cool));
                    binding.ivRunMode.setImageResource(R.drawable.ic_dc_cool_l);
                    if (powerDevice != null && powerDevice.value.equals("off")) {
                        setTemperatureEnabled(false);
                    } else {
                        setTemperatureEnabled(true);
                    }
                } else if (subDevice.value.equals("ventilation")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_ventilation));
                    binding.ivRunMode.setImageResource(R.drawable.ic_dc_fan);
                    setTemperatureEnabled(false); // 온도조절 비활성화
                    // Ventilation hides the slider track fully and hides the set point text, after
                    // setTemperatureEnabled has applied the dimmed alpha.
                    binding.slider.setAlpha(0);
                    binding.llValue.setVisibility(View.GONE);
                } else {
                    // A mode outside heat, cool and ventilation is shown as its raw value with no
                    // icon.
                    binding.btnRunMode.setText(subDevice.value);
                    binding.ivRunMode.setImageResource(0);
                    setTemperatureEnabled(false);
                }
            } else if (subDevice.sort.equals("thermostatAwayMode")) {
                binding.rlAwayMode.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.VISIBLE);
                awayModeDevice = subDevice;
                if (subDevice.value.equalsIgnoreCase("awayOn")) {
                    binding.btnAwayMode.setText(getString(R.string.sub_device_value_away_on));
                } else {
                    binding.btnAwayMode.setText(getString(R.string.sub_device_value_away_off));
                }
            } else if (subDevice.sort.equals("fanSpeed")) {
                fanSpeedDevice = subDevice;
                if (subDevice.value.equalsIgnoreCase("low")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_low));
                } else if (subDevice.value.equalsIgnoreCase("medium")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_medium));
                } else if (subDevice.value.equalsIgnoreCase("high")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_fan_speed_high));
                } else if (subDevice.value.equalsIgnoreCase("auto")) {
                    binding.btnFanSpeed.setText(getString(R.string.sub_device_value_auto));
                } else {
                    binding.btnFanSpeed.setText(subDevice.value);
                }
            } else if (subDevice.sort.equals("thermostatSetCoolingpoint")) {
                coolingPointDevice = subDevice;
                // runModeDevice is read here; until a thermostatRunMode entry has been seen, the
                // set point is not shown. Only the set point of the active mode drives the slider.
                if (runModeDevice != null && runModeDevice.value.equalsIgnoreCase("cool")) {
                    binding.tvValue.setText(subDevice.value);
                    // option1, option2 and value are parsed as integers: "18", "30" and "24" give
                    // max 12 and progress 6. Text that is not a number throws
                    // NumberFormatException here.
                    coolMin = Integer.parseInt(subDevice.option1);
                    coolMax = Integer.parseInt(subDevice.option2);
                    binding.slider.setMax(coolMax - coolMin);
                    binding.slider.setProgress(Integer.parseInt(subDevice.value) - coolMin);
                    // 색상삽입
                    binding.slider.setArcStartColor(0xFF4EC3E5);
                    binding.slider.setArcEndColor(0xFF433FA3);
                }
            } else if (subDevice.sort.equals("thermostatSetHeatingpoint")) {
                heatingPointDevice = subDevice;
                if (runModeDevice != null && runModeDevice.value.equalsIgnoreCase("heat")) {
                    binding.tvValue.setText(subDevice.value);
                    heatMin = Integer.parseInt(subDevice.option1);
                    heatMax = Integer.parseInt(subDevice.option2);
                    binding.slider.setMax(heatMax - heatMin);
                    binding.slider.setProgress(Integer.parseInt(subDevice.value) - heatMin);
                    // 색상삽입
                    binding.slider.setArcStartColor(0xFFF8B54C);
                    binding.slider.setArcEndColor(0xFFE02F38);
                }
            }
        }
    }

    /**
     * POWER ON OR OFF
     */
    private void setPowerState(boolean isOn) {
        binding.checkPower.setChecked(isOn);
        // Power gates every control except the power box itself, including the slider and the set
        // point text.
        binding.btnUp.setEnabled(isOn);
        binding.btnDown.setEnabled(isOn);
        binding.btnRunMode.setEnabled(isOn);
        binding.btnAwayMode.setEnabled(isOn);
        binding.btnFanSpeed.setEnabled(isOn);
        binding.tvValue.setEnabled(isOn);
        binding.tvValueUnit.setEnabled(isOn);
        binding.slider.setEnabled(isOn);
        // 비활성화시 트랙 투명화
        if (isOn)
            binding.slider.setAlpha(255);
        else
            binding.slider.setAlpha(70);
    }

    /**
     * TEMPERATURE CONTROL ENABLE OR DISABLE
     */
    private void setTemperatureEnabled(boolean isOn) {
        // Unlike setPowerState, only the temperature controls change; the mode, away and fan
        // buttons keep their state.
        binding.btnUp.setEnabled(isOn);
        binding.btnDown.setEnabled(isOn);
        binding.slider.setEnabled(isOn);
        // 비활성화시 트랙 투명화
        if (isOn)
            binding.slider.setAlpha(255);
        else
            binding.slider.setAlpha(70);
    }

    /**
     * POWER ON OR OFF
     */
    private void togglePower() {
        if (powerDevice == null) {
            // With no power sub device, the click's flip is undone and nothing is sent.
            binding.checkPower.setChecked(!binding.checkPower.isChecked());
            return;
        }
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        // After the click, isChecked() is the requested state; the box is then flipped back, and
        // setPowerState applies that previous state until a refresh reads the stored value.
        powerDevice.value = binding.checkPower.isChecked() ? "on" : "off";
        controlList.add(powerDevice);
        binding.checkPower.setChecked(!binding.checkPower.isChecked());
        deviceControl(activity, rootDevice, controlList);
        setPowerState(binding.checkPower.isChecked());
    }

    /**
     * Converts progress back to degrees for the active mode: heatMin 16 and progress 5 send "21".
     * In any other mode the list stays empty and is still passed to deviceControl.
     */
    private void setTemperature(int progress) {
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        if (runModeDevice.value.equalsIgnoreCase("cool")) {
            coolingPointDevice.value = String.valueOf(coolMin + progress);
            controlList.add(coolingPointDevice);
        } else if (runModeDevice.value.equalsIgnoreCase("heat")) {
            heatingPointDevice.value = String.valueOf(heatMin + progress);
            controlList.add(heatingPointDevice);
        }
        deviceControl(activity, rootDevice, controlList);
    }

    /**
     * RUN MODE
     */
    private void changeRunMode() {
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        // Without subOption nothing is sent. With it, heat goes to cool, or to ventilation if cool
        // is not listed; cool goes to ventilation, or to heat; ventilation goes to heat, or to
        // cool. If neither target is listed, the value is sent again unchanged.
        if (runModeDevice.subOption != null) {
            if (runModeDevice.value.equals("heat")) {
                if (runModeDevice.subOption.contains("cool")) {
                    runModeDevice.value = "cool";
                } else if (runModeDevice.subOption.contains("ventilation")) {
                    runModeDevice.value = "ventilation";
                }
            } else if (runModeDevice.value.equalsIgnoreCase("cool")) {
                if (runModeDevice.subOption.contains("ventilation")) {
                    runModeDevice.value = "ventilation";
                    // The track is hidden at once for ventilation; for heat and cool, the slider's
                    // look is set again by refreshDevice.
                    binding.slider.setAlpha(0);
                } else if (runModeDevice.subOption.contains("heat")) {
                    runModeDevice.value = "heat";
                }
            } else if (runModeDevice.value.equalsIgnoreCase("ventilation")) {
                if (runModeDevice.subOption.contains("heat")) {
                    runModeDevice.value = "heat";
                } else if (runModeDevice.subOption.contains("cool")) {
                    runModeDevice.value = "cool";
                }
            }
            controlList.add(runModeDevice);
            deviceControl(this, rootDevice, controlList);
        }
    }

    /**
     * AWAY MODE
     */
    private void toggleAwayMode() {
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        // Only "awayOn", in any case, switches to "awayOff"; every other value becomes "awayOn".
        if (awayModeDevice.value.equalsIgnoreCase("awayOn")) {
            awayModeDevice.value = "awayOff";
        } else {
            awayModeDevice.value = "awayOn";
        }
        controlList.add(awayModeDevice);
        deviceControl(activity, rootDevice, controlList);
    }

    /**
     * FAN SPEED
     */
    private void changeFanSpeed() {
        ArrayList<SubDeviceData> controlList = new ArrayList<>();
        // Cycles low, medium, high, then goes to "auto" if subOption lists it, else back to low;
        // "auto" goes back to low. Any other value is resent unchanged.
        if (fanSpeedDevice.value.equalsIgnoreCase("low")) {
            fanSpeedDevice.value = "medium";
        } else if (fanSpeedDevice.value.equalsIgnoreCase("medium")) {
            fanSpeedDevice.value = "high";
        } else if (fanSpeedDevice.value.equalsIgnoreCase("high")) {
            if (fanSpeedDevice.subOption != null && fanSpeedDevice.subOption.contains("auto")) {
                fanSpeedDevice.value = "auto";
            } else {
                fanSpeedDevice.value = "low";
            }
        } else if (fanSpeedDevice.value.equalsIgnoreCase("auto")) {
            fanSpeedDevice.value = "low";
        }
        controlList.add(fanSpeedDevice);
        deviceControl(activity, rootDevice, controlList);
    }

}
