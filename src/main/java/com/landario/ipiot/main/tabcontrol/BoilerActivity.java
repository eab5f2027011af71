/*
 * Shows and controls a heating boiler for the root UUID in the launching intent. refreshDevices
 * maps sub devices by sort onto the screen: current temperature, heating mode (thermostatMode),
 * setpoint and away mode (thermostatAwayMode), and the mode and away state together decide whether
 * the controls are enabled. Clicks change the cached SubDeviceData and send it through the base
 * deviceControl, which shows the shared progress indicator. The content observer reloads on sub
 * device changes but skips them while that indicator is showing.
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
import com.landario.ipiot.databinding.ActivityBoilerBinding;

import java.util.ArrayList;

public class BoilerActivity extends BaseControlActivity implements View.OnClickListener {

    private AppCompatActivity activity;
    private ActivityBoilerBinding binding;
    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    private SubDeviceData currentTempData;
    private SubDeviceData setpointData;
    /**
     * Kept across reloads. refreshDevices reads each of these while handling the other's sort, so
     * on the first load the result depends on the order the sub devices arrive in.
     */
    private SubDeviceData modeData;
    private SubDeviceData awayModeData;

    /**
     * Setpoint bounds from option1 and option2; slider progress 0 means minSetpoint.
     */
    private int minSetpoint;
    private int maxSetpoint;

    private BoilerDataObserver dataObserver;
    private String rootUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_boiler);

        binding.checkPower.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);
        binding.btnAwayMode.setOnClickListener(this);

        dataObserver = new BoilerDataObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, dataObserver);

        rootUuid = getIntent().getStringExtra(ControlConstant.EXTRA_ROOT_UUID);

        // Loads once before the slider listener is attached; rootUuid must already be set.
        refreshDevices();

        binding.slider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
                // Shows the absolute setpoint during a drag, e.g. min 10 plus progress 40 shows
                // 50; only the release sends it.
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
            case R.id.btn_down: {
                // Sends whatever progress the slider reports after the one-step change.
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
            case R.id.btn_away_mode: {
                toggleAwayMode();
                break;
            }
        }
    }

    private class BoilerDataObserver extends ContentObserver {
        private BoilerDataObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // While the indicator started by deviceControl is up, notifications are dropped, not
            // queued, so a change arriving then appears only after a later notification.
            if (CmxProgressCgp.getInstance().isShowing()) {
                return;
            }
            refreshDevices();
        }
    }

    /**
     * Nickname when it is non-empty, otherwise the generic boiler label.
     */
    private void updateToolbar() {
        // toolbar의 닉네임변경
        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_boiler));
        }
    }

    /**
     * The away row is hidden on each load and shown again only if a thermostatAwayMode sub device
     * is present; unrecognised sorts are ignored.
     */
    private void refreshDevices() {
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        subDevices = SubDeviceData.getSubDevices(activity, rootUuid);

        updateToolbar();
        binding.rlAwayMode.setVisibility(View.GONE);

        if (subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        for (SubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.sort.equals("airTemperature")) {
                currentTempData = subDeviceData;
                binding.tvCurrent.setText(String.format(getString(R.string.device_value_current), subDeviceData.value));
            } else if (subDeviceData.sort.equals("thermostatMode")) {
                modeData = subDeviceData;
                // 외출 상태
                if (subDeviceData.value.equals("awayOn")) {
                    // awayOn as the mode disables all controls, which also unchecks power.
                    binding.ivAwayMode.setVisibility(View.VISIBLE);
                    setControlsEnabled(false);

                } else { // 외출 아닌 상태
                    binding.ivAwayMode.setVisibility(View.GONE);
                    // 난방 꺼진 상태
                    if (subDeviceData.value.equals("off")) {
                        setControlsEnabled(false);
                    } else {
                        // 외출 중에는 조작을 막고 전원 체크는 유지
                        if (awayModeData != null && awayModeData.value.equals("awayOn")) {
                            setControlsEnabled(false);
                            binding.checkPower.setChecked(true);
                        } else {
                            setControlsEnabled(true);
                        }
                    }
                }
            } else if (subDeviceData.sort.equals("thermostatSetpoint")) {
                setpointData = subDeviceData;
                binding.tvValue.setText(subDeviceData.value);
                // Integer strings are required here; e.g. option1 10, option2 80 and value 50 give
                // slider max 70 and progress 40.
                minSetpoint = Integer.parseInt(subDeviceData.option1);
                maxSetpoint = Integer.parseInt(subDeviceData.option2);
                binding.slider.setMax(maxSetpoint - minSetpoint);
                binding.slider.setProgress(Integer.parseInt(subDeviceData.value) - minSetpoint);
            } else if (subDeviceData.sort.equals("thermostatAwayMode")) {
                binding.rlAwayMode.setVisibility(View.VISIBLE);
                awayModeData = subDeviceData;
                // Controls are re-enabled only when the mode is known and neither off nor awayOn;
                // while modeData is still null on a first load, nothing is enabled here.
                if (subDeviceData.value.equals("awayOff")) {
                    if (modeData != null && !modeData.value.equals("off") && !modeData.value.equals("awayOn")) {
                        setControlsEnabled(true);
                    }
                    binding.btnAwayMode.setText(getString(R.string.sub_device_value_away_off));
                    binding.ivAwayMode.setVisibility(View.GONE);
                } else { // 외출 상태
                    // 외출 중에는 조작을 막고 전원 체크는 유지
                    if (modeData != null && modeData.value.equals("heat")) {
                        setControlsEnabled(false);
                        binding.checkPower.setChecked(true);
                    }
                    binding.btnAwayMode.setText(getString(R.string.sub_device_value_away_on));
                    binding.ivAwayMode.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * The slider is disabled as well as dimmed. The away mode button is left alone, so it stays
     * usable while the other controls are off.
     */
    private void setControlsEnabled(boolean isEnabled) {
        binding.checkPower.setChecked(isEnabled);
        binding.btnUp.setEnabled(isEnabled);
        binding.btnDown.setEnabled(isEnabled);
        binding.tvValue.setEnabled(isEnabled);
        binding.tvValueUnit.setEnabled(isEnabled);
        binding.slider.setEnabled(isEnabled);
        if(isEnabled) {
            binding.slider.setAlpha(255);
        } else {
            binding.slider.setAlpha(70);
        }
    }

    /**
     * The checkbox state at click time picks the command: checked sends "heat", unchecked "off".
     * The checkbox is then inverted and the controls follow it until a refresh sets them from
     * thermostatMode.
     */
    private void togglePower() {
        ArrayList<SubDeviceData> jsonSubDeviceArrayList = new ArrayList<SubDeviceData>();
        modeData.value = binding.checkPower.isChecked() ? "heat" : "off";
        jsonSubDeviceArrayList.add(modeData);

        binding.checkPower.setChecked(!binding.checkPower.isChecked());
        deviceControl(this, rootDevice, jsonSubDeviceArrayList);

        setControlsEnabled(binding.checkPower.isChecked());
    }

    /**
     * Sends minSetpoint plus progress as a string, e.g. 10 + 40 sends "50".
     */
    private void sendSetpoint(int set) {
        ArrayList<SubDeviceData> jsonSubDeviceArrayList = new ArrayList<SubDeviceData>();
        setpointData.value = String.valueOf(minSetpoint + set);
        jsonSubDeviceArrayList.add(setpointData);
        deviceControl(activity, rootDevice, jsonSubDeviceArrayList);
    }

    /**
     * "awayOff" becomes "awayOn", and any other value, including "awayOn", becomes "awayOff". The
     * screen is not updated here and waits for a reload; awayModeData must have been loaded.
     */
    private void toggleAwayMode() {
        ArrayList<SubDeviceData> jsonSubDeviceArrayList = new ArrayList<SubDeviceData>();
        awayModeData.value = awayModeData.value.equals("awayOff") ? "awayOn" : "awayOff";
        jsonSubDeviceArrayList.add(awayModeData);

        deviceControl(activity, rootDevice, jsonSubDeviceArrayList);
    }
}
