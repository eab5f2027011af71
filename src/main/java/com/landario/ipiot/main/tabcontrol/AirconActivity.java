/*
 * Shows and controls an air conditioner identified by the root UUID in the launching intent.
 * refreshDevices reads the root device and its sub devices from the local store and maps each sub
 * device's sort onto the screen: current temperature, power (thermostatMode), run mode and
 * setpoint. Clicks change the value of a cached SubDeviceData and send it through deviceControl;
 * the views are redrawn only when the content observer reports a change to sub device data. The
 * setpoint slider works in offsets from minSetpoint, which refreshDevices sets before any slider
 * value is sent.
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
import com.landario.ipiot.databinding.ActivityAirconBinding;

import java.util.ArrayList;

public class AirconActivity extends BaseControlActivity implements View.OnClickListener {

    private AppCompatActivity activity;
    private ActivityAirconBinding binding;
    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    /**
     * Cached sub devices found by sort in the last refresh. Commands change these objects in place
     * and send them, so each handler expects its sort to have been loaded already.
     */
    private SubDeviceData currentTempData;
    private SubDeviceData setpointData;
    private SubDeviceData powerData;
    private SubDeviceData runModeData;

    /**
     * Bounds from the setpoint's option1 and option2; the slider runs from 0 to maxSetpoint -
     * minSetpoint, and each step is one unit above minSetpoint.
     */
    private int minSetpoint;
    private int maxSetpoint;

    private AirconActivity.AirconDataObserver dataObserver;
    private String rootUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_aircon);

        binding.checkPower.setOnClickListener(this);
        binding.btnRunMode.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);

        // The Handler is created on the main thread, so onChange and the view updates in
        // refreshDevices run there. notifyForDescendants true makes any change under the sub
        // device URI, not only this device's rows, trigger a reload.
        dataObserver = new AirconActivity.AirconDataObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, dataObserver);

        rootUuid = getIntent().getStringExtra(ControlConstant.EXTRA_ROOT_UUID);

        // Run mode row is shown only when the device reports thermostatRunMode
        binding.rlRunMode.setVisibility(View.GONE);
        binding.line2.setVisibility(View.GONE);
        // rootUuid must be set first; this load also sets the bounds that the slider listener
        // below uses.
        refreshDevices();

        binding.slider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
                // Shows the absolute temperature during a drag, e.g. min 18 and progress 6 show
                // 24; nothing is sent until the touch ends.
                binding.tvValue.setText(String.valueOf(minSetpoint + progress));
            }

            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekArc) {
            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekArc) {
                sendSetpoint(seekArc.getProgress());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        getContentResolver().unregisterContentObserver(dataObserver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_run_mode: {
                cycleRunMode();
                break;
            }
            case R.id.btn_down: {
                // Sends the progress the slider reports after the one-step change, so any limit
                // the slider applies is what gets sent.
                binding.slider.setProgress(binding.slider.getProgress() - 1);
                sendSetpoint(binding.slider.getProgress());
                break;
            }
            case R.id.btn_up: {
                binding.slider.setProgress(binding.slider.getProgress() + 1);
                sendSetpoint(binding.slider.getProgress());
                break;
            }
            case R.id.check_power: {
                togglePower();
                break;
            }
        }
    }

    private class AirconDataObserver extends ContentObserver {
        private AirconDataObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            refreshDevices();
        }
    }

    /**
     * Uses the nickname when it is non-empty, otherwise the generic aircon label; rootDevice must
     * be loaded.
     */
    private void updateToolbar() {
        // toolbar의 닉네임변경
        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_aircon));
        }
    }

    /**
     * Unrecognised sorts are ignored. Cached fields are overwritten, never cleared, so a sub
     * device absent from this load keeps its previous object.
     */
    private void refreshDevices() {
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        subDevices = SubDeviceData.getSubDevices(activity, rootUuid);

        updateToolbar();

        if (subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        for (SubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.sort.equals("airTemperature")) {
                currentTempData = subDeviceData;
                binding.tvCurrent.setText(String.format(getString(R.string.device_value_current), subDeviceData.value));
            } else if (subDeviceData.sort.equals("thermostatMode")) {
                powerData = subDeviceData;
                // Any value other than "on" disables the controls, and setControlsEnabled then
                // unchecks power as well.
                if (subDeviceData.value.equals("on")) {
                    binding.checkPower.setChecked(true);
                    setControlsEnabled(true);
                } else {
                    setControlsEnabled(false);
                }
            } else if (subDeviceData.sort.equals("thermostatRunMode")) {
                binding.rlRunMode.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.VISIBLE);
                runModeData = subDeviceData;
                // Values other than cool, dry and fan are shown as raw text.
                if (subDeviceData.value == null) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_unknown));
                } else if (subDeviceData.value.equals("cool")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_cool));
                } else if (subDeviceData.value.equals("dry")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_dry));
                } else if (subDeviceData.value.equals("fan")) {
                    binding.btnRunMode.setText(getString(R.string.sub_device_value_fan));
                } else {
                    binding.btnRunMode.setText(subDeviceData.value); // Unknown mode
                }
            } else if (subDeviceData.sort.equals("thermostatSetpoint")) {
                setpointData = subDeviceData;
                binding.tvValue.setText(subDeviceData.value);
                // option1, option2 and value must be integer strings or parseInt throws. Example:
                // 18, 30 and 24 give slider max 12 and progress 6.
                minSetpoint = Integer.parseInt(subDeviceData.option1);
                maxSetpoint = Integer.parseInt(subDeviceData.option2);
                binding.slider.setMax(maxSetpoint - minSetpoint);
                binding.slider.setProgress(Integer.parseInt(subDeviceData.value) - minSetpoint);
            }
        }
    }

    /**
     * Also sets the power checkbox to match. The slider is only dimmed through alpha here; its
     * enabled state is not changed.
     */
    private void setControlsEnabled(boolean isEnabled) {
        binding.checkPower.setChecked(isEnabled);
        binding.btnUp.setEnabled(isEnabled);
        binding.btnDown.setEnabled(isEnabled);
        binding.btnRunMode.setEnabled(isEnabled);
        binding.tvValue.setEnabled(isEnabled);
        binding.tvValueUnit.setEnabled(isEnabled);
        if(isEnabled) {
            binding.slider.setAlpha(255);
        } else {
            binding.slider.setAlpha(70);
        }
    }

    /**
     * The checkbox state at click time picks the command: checked sends "on", unchecked "off". The
     * checkbox is then inverted and the controls follow that inverted state until a refresh sets
     * them from thermostatMode.
     */
    private void togglePower() {
        ArrayList<SubDeviceData> jsonSubDeviceArrayList = new ArrayList<SubDeviceData>();
        powerData.value = binding.checkPower.isChecked() ? "on" : "off";
        jsonSubDeviceArrayList.add(powerData);

        binding.checkPower.setChecked(!binding.checkPower.isChecked());
        deviceControl(this, rootDevice, jsonSubDeviceArrayList);

        setControlsEnabled(binding.checkPower.isChecked());
    }

    /**
     * Converts progress to the absolute setpoint, e.g. progress 6 with min 18 sends "24".
     */
    private void sendSetpoint(int set) {
        ArrayList<SubDeviceData> jsonSubDeviceArrayList = new ArrayList<SubDeviceData>();
        setpointData.value = String.valueOf(minSetpoint + set);
        jsonSubDeviceArrayList.add(setpointData);
        deviceControl(this, rootDevice, jsonSubDeviceArrayList);
    }

    /**
     * Cycles cool to dry to fan to cool. Nothing is sent when the value is null or subOption
     * splits into fewer than two entries; a null subOption throws inside the try, is logged and
     * sends nothing.
     */
    private void cycleRunMode() {
        ArrayList<SubDeviceData> jsonSubDeviceArrayList = new ArrayList<SubDeviceData>();
        if (runModeData.value == null) {
            // unknown mode. skip..
        } else {
            String[] modes = null;
            try {
                modes = runModeData.subOption.split(",");
            } catch (Exception e) {
                Log.e(e);
            }
            // Only "cool" is matched case-sensitively; a value matching none of the three is sent
            // unchanged.
            if (modes != null && modes.length > 1) {
                if (runModeData.value.equals("cool")) {
                    runModeData.value = "dry";
                } else if (runModeData.value.equalsIgnoreCase("dry")) {
                    runModeData.value = "fan";
                } else if (runModeData.value.equalsIgnoreCase("fan")) {
                    runModeData.value = "cool";
                }
                jsonSubDeviceArrayList.add(runModeData);
                deviceControl(activity, rootDevice, jsonSubDeviceArrayList);
            }
        }

    }
}
