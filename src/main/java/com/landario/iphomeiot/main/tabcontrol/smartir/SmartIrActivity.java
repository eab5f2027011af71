/*
 * Shows and controls one IR air-conditioner. It reads the power and setpoint sub-devices for the
 * root UUID from the intent, mirrors them on a power box, up/down buttons and a round slider, and
 * sends the user's changes through deviceControl. loadDevices fills the shared fields powerData,
 * temperatureData, minTemp and maxTemp, which the send methods later read. It runs once in
 * onCreate and again on every sub-device change the observer reports. Slider progress is an offset
 * from minTemp, not a temperature.
 */
package com.landario.iphomeiot.main.tabcontrol.smartir;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivitySmartIrBinding;
import com.landario.iphomeiot.main.tabcontrol.BaseControlActivity;

import java.util.ArrayList;

public class SmartIrActivity extends BaseControlActivity implements View.OnClickListener {

    private AppCompatActivity activity;
    private ActivitySmartIrBinding binding;
    private SubDeviceObserver deviceObserver;

    private RootDeviceData rootDevice;
    private String rootUuid;
    private SubDeviceData[] subDevices;
    private SubDeviceData powerData;
    private SubDeviceData temperatureData;

    /**
     * Lower bound of the setpoint range: progress p on the slider means minTemp + p degrees.
     */
    private int minTemp;
    private int maxTemp;
    /**
     * Fallback range used when the setpoint row's option1 or option2 is missing or not an integer.
     */
    private final int defaultMinTemp = 16;
    private final int defaultMaxTemp = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_ir);

        binding.checkPower.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        // The Handler is made on the main thread here, so onChange and the UI work in loadDevices
        // run there. The observer is unregistered in onDestroy.
        deviceObserver = new SubDeviceObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, deviceObserver);

        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");
        loadDevices();

        // Dragging only updates the label; one command is sent when the touch ends, carrying the
        // final progress.
        binding.slider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekBar) {
            }

            @Override
            public void onProgressChanged(CmxRoundSlider seekBar, int progress, boolean fromUser) {
                // The label shows the temperature, not the raw progress: minTemp 16 and progress 5
                // give "21".
                binding.tvValue.setText(String.valueOf(minTemp + progress));
            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekBar) {
                sendTemperature(seekBar.getProgress());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        getContentResolver().unregisterContentObserver(deviceObserver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_down:
                // Steps the slider by one and sends whatever progress the slider then reports, so
                // each tap sends one command.
                binding.slider.setProgress(binding.slider.getProgress() - 1);
                sendTemperature(binding.slider.getProgress());
                break;
            case R.id.btn_up:
                binding.slider.setProgress(binding.slider.getProgress() + 1);
                sendTemperature(binding.slider.getProgress());
                break;
            case R.id.check_power:
                togglePower();
                break;
            case R.id.btn_register:
                openRegisterScreen();
                break;
        }
    }

    /**
     * Prefers the nickname; a null or empty nickname falls back to the generic air-conditioner
     * string.
     */
    private void updateToolbarTitle() {
        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0)
            setToolbar(rootDevice.nickName);
        else
            setToolbar(getString(R.string.device_aircon));
    }

    private void loadDevices() {
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        subDevices = SubDeviceData.getSubDevices(activity, rootUuid);

        updateToolbarTitle();

        if (subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        for (SubDeviceData subDevice : subDevices) {
            // A sort of "switchBinary" is the power sub-device. The value "on" checks the box and
            // enables the controls; any other value disables them.
            if (subDevice.sort.equals("switchBinary")) {
                powerData = subDevice;

                if (subDevice.value.equals("on")) {
                    binding.checkPower.setChecked(true);
                    updatePowerUi(true);
                } else {
                    updatePowerUi(false);
                }
            } else if (subDevice.sort.equals("thermostatSetpoint")) {
                // 온도 설정
                temperatureData = subDevice;
                // A non-numeric setpoint shows the invalid-device state and returns at once, so
                // the rest of the loop and the "unknown" checks below do not run.
                if (!Utils.isNumber(subDevice.value)) {
                    showInvalidDevice();
                    return;
                }
                try {
                    minTemp = Integer.parseInt(subDevice.option1);
                    maxTemp = Integer.parseInt(subDevice.option2);
                } catch (NumberFormatException | NullPointerException e) {
                    Log.e(e);
                    minTemp = defaultMinTemp;
                    maxTemp = defaultMaxTemp;
                }
                // The slider range is the span of the limits: 16 to 30 gives max 14, and a stored
                // value of 21 gives progress 5.
                binding.slider.setMax(maxTemp - minTemp);
                binding.slider.setProgress(Integer.parseInt(subDevice.value) - minTemp);
                if (subDevice.value.equals("unknown"))
                    binding.tvValue.setText(String.valueOf(defaultMinTemp));
                else
                    binding.tvValue.setText(subDevice.value);
            }
        }

        // An "unknown" power or setpoint value greys out the controls after the loop, overriding
        // the state set inside it.
        if (powerData != null && powerData.value.equals("unknown"))
            updatePowerUi(false);
        else if (temperatureData != null && temperatureData.value.equals("unknown"))
            updatePowerUi(false);
    }

    /**
     * Enables or disables the temperature controls together with the power box; the slider is only
     * dimmed, to alpha 70.
     */
    private void updatePowerUi(boolean power) {
        binding.checkPower.setChecked(power);

        binding.btnUp.setEnabled(power);
        binding.btnDown.setEnabled(power);
        binding.tvValue.setEnabled(power);
        binding.tvValueUnit.setEnabled(power);
        if (power)
            binding.slider.setAlpha(255);
        else
            binding.slider.setAlpha(70);
    }

    /**
     * The value sent is "on" or "off", taken from the box's current checked state. The box is then
     * flipped back and the controls follow it, so the screen keeps the stored state until a
     * database change reloads it. With no power sub-device, the box is just flipped back and
     * nothing is sent.
     */
    private void togglePower() {
        if (powerData == null) {
            binding.checkPower.setChecked(!binding.checkPower.isChecked());
            return;
        }
        ArrayList<SubDeviceData> subDevices = new ArrayList<>();
        powerData.value = binding.checkPower.isChecked() ? "on" : "off";
        subDevices.add(powerData);

        binding.checkPower.setChecked(!binding.checkPower.isChecked());
        deviceControl(this, rootDevice, subDevices);

        updatePowerUi(binding.checkPower.isChecked());
    }

    /**
     * Turns progress back into a temperature, writes it into the shared setpoint object and sends
     * only that sub-device.
     */
    private void sendTemperature(int value) {
        if (temperatureData == null)
            return;
        ArrayList<SubDeviceData> subDevices = new ArrayList<>();
        temperatureData.value = String.valueOf(minTemp + value);
        subDevices.add(temperatureData);
        deviceControl(this, rootDevice, subDevices);
    }

    /**
     * Passing the mapping fragment's simple name makes the register screen open straight at the
     * mapping step, in remapping mode.
     */
    private void openRegisterScreen() {
        Intent intent = new Intent(activity, SmartIrRegisterActivity.class);
        intent.putExtra("EXTRA_ROOT_UUID", rootDevice.rootUuid);
        intent.putExtra("EXTRA_TO_FRAGMENT", SmartIrRegisterMappingFragment.class.getSimpleName());
        startActivity(intent);
    }

    /**
     * Registered with notifyForDescendants true, so any change under the sub-device URI reloads
     * all device state.
     */
    private class SubDeviceObserver extends ContentObserver {

        private SubDeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            loadDevices();
        }
    }
}
