/*
 * Shows and controls one boiler. loadDevices reads the root device and its sub-devices for the
 * UUID passed in the intent, keeps the temperature, mode, setpoint and away-mode entries in
 * fields, and draws the power check, setpoint slider and away-mode row from them. Each user action
 * changes the value on one of those held objects and sends it through deviceControl. A content
 * observer registered in onCreate and removed in onDestroy calls loadDevices again when sub-device
 * data changes, so the screen is redrawn from the stored values.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityBoilerBinding;

import java.util.ArrayList;

public class BoilerActivity extends BaseControlActivity implements View.OnClickListener {
    private AppCompatActivity activity;
    private ActivityBoilerBinding binding;
    private SubDeviceObserver observer;

    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    /**
     * Filled by loadDevices according to each entry's sort value. They are not cleared between
     * loads, so an entry missing from a later load keeps the object from the earlier one.
     */
    private SubDeviceData temperatureData, modeData, setpointData, awayModeData;

    private String rootUuid;

    /**
     * Bounds come from the setpoint entry's option1 and option2. The slider runs from 0 to
     * maxSetpoint - minSetpoint, and each progress value is an offset from minSetpoint: with
     * bounds 40 and 80 the slider max is 40, and progress 15 stands for 55.
     */
    private int minSetpoint;
    private int maxSetpoint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.v();

        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_boiler);
        binding.checkPower.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);
        binding.btnAwayMode.setOnClickListener(this);

        // 서브 디바이스 데이터 변화 감지 옵져버 등록
        observer = new SubDeviceObserver(new Handler());
        // Registered for descendants, so any change under the sub-device URI reloads. The Handler
        // made here binds onChange to the main thread's looper, which lets loadDevices touch
        // views.
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        rootUuid = getIntent().getStringExtra(ControlConstant.EXTRA_ROOT_UUID);
        // Runs after setContentView and the extra read, since it needs both the binding and
        // rootUuid.
        loadDevices();

        binding.slider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            /**
             * Slider에서 터치 이벤트로 값이 변경됨.
             */
            @Override
            public void onProgressChanged(@NonNull CmxRoundSlider seekArc, int progress, boolean fromUser) {
                // Only the label moves while dragging, and nothing is sent until the touch ends.
                binding.tvValue.setText(String.valueOf(minSetpoint + progress));
            }

            /**
             * Slider에서 터치 이벤트가 종료됨.
             */
            @Override
            public void onStopTrackingTouch(@NonNull CmxRoundSlider seekArc) {

                try {
                    // Sends only when the released position differs from the stored setpoint, so a
                    // drag that ends where it started sends nothing.
                    if (Integer.parseInt(setpointData.value) != seekArc.getProgress() + minSetpoint) {
                        sendSetpoint(seekArc.getProgress());
                    }

                } catch (NullPointerException | NumberFormatException err) {
                    Log.e(err);
                    // A missing setpoint entry or an unparseable stored value still reaches
                    // sendSetpoint. When the entry is null, its null check reports the device
                    // invalid and resets the slider.
                    sendSetpoint(seekArc.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(@NonNull CmxRoundSlider seekArc) {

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
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.btn_down:
                // Each tap moves the slider one step and sends a request at once, using the
                // progress read back after setProgress.
                binding.slider.setProgress(binding.slider.getProgress() - 1);
                sendSetpoint(binding.slider.getProgress());
                break;
            case R.id.btn_up:
                binding.slider.setProgress(binding.slider.getProgress() + 1);
                sendSetpoint(binding.slider.getProgress());
                break;
            case R.id.check_power:
                togglePower();
                break;
            case R.id.btn_away_mode:
                toggleAwayMode();
                break;
            default:
                break;
        }
    }

    private void updateToolbar() {
        if (rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_boiler));
        }
    }

    private void loadDevices() {
        // The toolbar is refreshed on every reload, so a changed nickname shows after the next
        // observer callback.
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        subDevices = SubDeviceData.getSubDevices(activity, rootUuid);

        updateToolbar();

        // Hidden on each load and shown again only when a thermostatAwayMode entry is found below.
        binding.rlAwayMode.setVisibility(View.GONE);

        if (subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        // Entries are handled in array order. The mode and away-mode cases each check the other's
        // field, so whichever comes second settles the controls. Mode "heat" with away "awayOn"
        // ends with controls disabled and power checked in either order.
        for (SubDeviceData data : subDevices) {
            switch (data.sort) {
                case "airTemperature":
                    temperatureData = data;
                    binding.tvCurrent.setText(String.format(getString(R.string.device_value_current), data.value));
                    break;
                case "thermostatMode":
                    modeData = data;
                    if (data.value.equals("awayOn")) {
                        binding.ivAwayMode.setVisibility(View.VISIBLE);
                        setControlsEnabled(false);

                    } else {
                        // 외출 모드가 아닐 때
                        binding.ivAwayMode.setVisibility(View.GONE);

                        if (data.value.equals("off")) {
                            setControlsEnabled(false);

                        } else {
                            // 외출 모드 상태 확인
                            if (awayModeData != null && awayModeData.value.equals("awayOn")) {
                                setControlsEnabled(false);
                                // setControlsEnabled(false) also unchecks power, so it is checked
                                // again to show the boiler on while away mode locks the other
                                // controls.
                                binding.checkPower.setChecked(true);
                            } else {
                                setControlsEnabled(true);
                            }
                        }
                    }
                    break;
                case "thermostatSetpoint":
                    setpointData = data;

                    binding.tvValue.setText(data.value);
                    // The bounds are parsed before the current value, so the slider max is set
                    // even when the value fails to parse.
                    minSetpoint = Integer.parseInt(data.option1);
                    maxSetpoint = Integer.parseInt(data.option2);
                    binding.slider.setMax(maxSetpoint - minSetpoint);

                    try {
                        binding.slider.setProgress(Integer.parseInt(data.value) - minSetpoint);
                    } catch (NumberFormatException | NullPointerException err) {
                        Log.firebaseLog(data.value);
                        // With the reference dropped, later sends go to the invalid-device path in
                        // sendSetpoint.
                        setpointData = null;
                    }
                    break;
                case "thermostatAwayMode":
                    binding.rlAwayMode.setVisibility(View.VISIBLE);

                    awayModeData = data;
                    if (data.value.equals("awayOff")) {
                        // Controls are enabled only when the mode is known and is neither "off"
                        // nor "awayOn"; otherwise the state left by the mode case stands.
                        if (modeData != null && !modeData.value.equals("off") && !modeData.value.equals("awayOn")) {
                            setControlsEnabled(true);
                        }
                        binding.btnAwayMode.setText(getString(R.string.sub_device_value_away_off));
                        binding.ivAwayMode.setVisibility(View.GONE);

                    } else {
                        // 외출모드 켜진 상태

                        if (modeData != null && modeData.value.equals("heat")) {
                            // Away mode locks the controls here only when the mode is "heat".
                            setControlsEnabled(false);
                            binding.checkPower.setChecked(true);
                        }

                        binding.btnAwayMode.setText(getString(R.string.sub_device_value_away_on));
                        binding.ivAwayMode.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Also drives the power check, so enabled means checked. Callers that want power shown on with
     * locked controls check it again afterwards.
     */
    private void setControlsEnabled(boolean enabled) {
        binding.checkPower.setChecked(enabled);
        binding.btnUp.setEnabled(enabled);
        binding.btnDown.setEnabled(enabled);
        binding.tvValue.setEnabled(enabled);
        binding.tvValueUnit.setEnabled(enabled);
        binding.slider.setEnabled(enabled);
        if (enabled) {
            binding.slider.setAlpha(255);
        } else {
            binding.slider.setAlpha(70);
        }
    }

    private void togglePower() {
        // With no mode entry no request can be built, so the click's change to the check is
        // undone.
        if (modeData == null) {
            binding.checkPower.setChecked(!binding.checkPower.isChecked());
            showInvalidDevice(false);
            return;
        }
        ArrayList<SubDeviceData> arrayList = new ArrayList<>();
        // Checked at this point requests "heat", unchecked requests "off". The held modeData is
        // changed in place before sending.
        modeData.value = binding.checkPower.isChecked() ? "heat" : "off";
        arrayList.add(modeData);
        // The check is then flipped back, and the controls follow that restored state until a
        // later reload redraws both from the stored mode.
        binding.checkPower.setChecked(!binding.checkPower.isChecked());

        deviceControl(activity, rootDevice, arrayList);
        setControlsEnabled(binding.checkPower.isChecked());
    }

    private void sendSetpoint(int progress) {
        if (setpointData == null) {
            showInvalidDevice(false);
            binding.slider.setProgress(0);
            return;
        }

        ArrayList<SubDeviceData> arrayList = new ArrayList<>();
        // Progress becomes an absolute setpoint again: minSetpoint 40 and progress 15 send "55".
        // Writing it into setpointData also updates the value onStopTrackingTouch compares
        // against.
        setpointData.value = String.valueOf(minSetpoint + progress);
        arrayList.add(setpointData);
        deviceControl(activity, rootDevice, arrayList);
    }

    private void toggleAwayMode() {
        ArrayList<SubDeviceData> arrayList = new ArrayList<>();
        // Any value other than "awayOff" becomes "awayOff".
        awayModeData.value = awayModeData.value.equals("awayOff") ? "awayOn" : "awayOff";
        arrayList.add(awayModeData);

        deviceControl(activity, rootDevice, arrayList);
    }

    private class SubDeviceObserver extends ContentObserver {
        private SubDeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Changes that arrive while the progress dialog is showing are skipped, so only a
            // change after it closes redraws the screen.
            if (!CmxProgressCgp.getInstance().isShowing()) {
                loadDevices();
            }
        }
    }
}
