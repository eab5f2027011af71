/*
 * Controls the root device named by EXTRA_ROOT_UUID through its switchBinary and
 * thermostatSetpoint sub-devices, shown as a power checkbox and a round temperature slider with up
 * and down buttons. loadDevices reads the root device and sub-devices, sets the toolbar and pushes
 * the stored power and setpoint into the views. A ContentObserver on the sub-device URI calls
 * loadDevices again on each change. User actions write the new value into the matching
 * SubDeviceData and pass it to deviceControl from the base class. Slider progress is an offset
 * from minTemp, so every conversion adds or subtracts minTemp.
 */
package com.landario.ipiot.main.tabcontrol.smartir;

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
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.ActivitySmartIrBinding;
import com.landario.ipiot.main.tabcontrol.BaseControlActivity;

import java.util.ArrayList;

public class SmartIrActivity extends BaseControlActivity implements View.OnClickListener {

    private AppCompatActivity activity;
    private ActivitySmartIrBinding binding;
    private DeviceObserver observer;

    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    private SubDeviceData powerDevice;
    private SubDeviceData temperatureDevice;
    private String rootUuid;

    /**
     * Fallback range used when the setpoint's option1 or option2 cannot be parsed.
     */
    private final int defaultMinTemp = 16, defaultMaxTemp = 30;
    /**
     * Range taken from the setpoint's option1 and option2; slider progress 0 maps to minTemp, and
     * the slider's max is maxTemp - minTemp.
     */
    private int minTemp, maxTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_smart_ir);

        binding.checkPower.setOnClickListener(this);
        binding.btnUp.setOnClickListener(this);
        binding.btnDown.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);

        // The Handler is bound to the thread running onCreate, so onChange and the view updates in
        // loadDevices run there. notifyForDescendants is true, so changes under the URI also
        // trigger it.
        observer = new DeviceObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        Intent intent = getIntent();
        rootUuid = intent.getStringExtra("EXTRA_ROOT_UUID");

        // rootUuid must be read before loadDevices, which queries by it.
        loadDevices();

        binding.slider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekArc) {
            }

            // The command is sent only when the touch ends, not on each progress step.
            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekArc) {
                sendTemperature(seekArc.getProgress());
            }

            @Override
            public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
                // Only the label follows the drag, as minTemp plus progress; for example, minTemp
                // 16 and progress 6 show 22.
                binding.tvValue.setText(String.valueOf(minTemp + progress));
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
            case R.id.btn_down:
                // Moves one step and sends the new value straight away, unlike the slider, which
                // sends on release.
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
                openRegister();
                break;
            default:
                break;
        }
    }

    /**
     * Update toolbar.
     */
    private void updateToolbar() {
        // Falls back to the generic device string when the nickname is null or empty.
        if (rootDevice.nickName == null || rootDevice.nickName.length() <= 0) {
            setToolbar(getString(R.string.device_aircon));
        } else {
            setToolbar(rootDevice.nickName);
        }
    }

    /**
     * Load root device and sub device.
     */
    private void loadDevices() {
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        subDevices = SubDeviceData.getSubDevices(activity, rootUuid);
        updateToolbar();

        // Without sub-devices the toolbar is still set, but the controls keep their current state.
        if (subDevices == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        for (SubDeviceData subDevice : subDevices) {
            // switchBinary drives the power checkbox: "on" enables the controls and any other
            // value disables them.
            if (subDevice.sort.equals("switchBinary")) {
                powerDevice = subDevice;
                if (subDevice.value.equals("on")) {
                    binding.checkPower.setChecked(true);
                    setPowerState(true);
                } else {
                    setPowerState(false);
                }
            } else if (subDevice.sort.equals("thermostatSetpoint")) {
                temperatureDevice = subDevice;
                // A non-numeric setpoint shows the invalid-device view and ends the method, so
                // later sub-devices and the unknown check below are skipped.
                if (!Utils.isNumber(subDevice.value)) {
                    showInvalidDevice();
                    return;
                }

                try {
                    // Example: option1 18 and option2 30 give a slider max of 12, and a stored
                    // value of 24 sets progress 6.
                    minTemp = Integer.parseInt(subDevice.option1);
                    maxTemp = Integer.parseInt(subDevice.option2);
                } catch (NumberFormatException e) {
                    Log.e(e);
                    minTemp = defaultMinTemp;
                    maxTemp = defaultMaxTemp;
                }
                binding.slider.setMax(maxTemp - minTemp);
                binding.slider.setProgress(Integer.parseInt(subDevice.value) - minTemp);
                if (subDevice.value.equals("unknown")) {
                    binding.tvValue.setText(String.valueOf(defaultMinTemp));
                } else {
                    binding.tvValue.setText(subDevice.value);
                }
            }
        }

        // An unknown power or setpoint value turns the controls off even if the switch reported
        // on.
        if ((powerDevice != null && powerDevice.value.equals("unknown")) || (temperatureDevice != null && temperatureDevice.value.equals("unknown"))) {
            setPowerState(false);
        }
    }

    /**
     * Reloads everything on any change notification under the sub-device URI, so the screen
     * redraws from the stored values.
     */
    private class DeviceObserver extends ContentObserver {

        private DeviceObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            loadDevices();
        }
    }

    /**
     * Enables or disables the buttons and labels together with the checkbox; the slider is only
     * made less opaque, not disabled.
     */
    private void setPowerState(boolean isPowerOn) {
        binding.checkPower.setChecked(isPowerOn);
        binding.btnUp.setEnabled(isPowerOn);
        binding.btnDown.setEnabled(isPowerOn);
        binding.tvValue.setEnabled(isPowerOn);
        binding.tvValueUnit.setEnabled(isPowerOn);
        if (isPowerOn) {
            binding.slider.setAlpha(0xFF);
        } else {
            binding.slider.setAlpha(70);
        }
    }

    /**
     * The value to send ("on" when checked) comes from the checkbox as it stands when the click
     * arrives. The checkbox is then inverted and that state applied to the controls, and it stays
     * shown until the observer reloads the stored value. With no switchBinary sub-device, nothing
     * is sent and the checkbox is only inverted.
     */
    private void togglePower() {
        if (powerDevice == null) {
            binding.checkPower.setChecked(!binding.checkPower.isChecked());
            return;
        }
        ArrayList<SubDeviceData> subDevices = new ArrayList<>();
        powerDevice.value = binding.checkPower.isChecked() ? "on" : "off";
        subDevices.add(powerDevice);
        binding.checkPower.setChecked(!binding.checkPower.isChecked());
        deviceControl(this, rootDevice, subDevices);
        setPowerState(binding.checkPower.isChecked());
    }

    private void sendTemperature(int progress) {
        // Does nothing without temperatureDevice, which is set only when a thermostatSetpoint
        // sub-device was found.
        if (temperatureDevice == null)
            return;
        ArrayList<SubDeviceData> subDevices = new ArrayList<>();
        // Converts progress back to degrees; for example, minTemp 18 and progress 4 send "22".
        temperatureDevice.value = String.valueOf(minTemp + progress);
        subDevices.add(temperatureDevice);
        deviceControl(this, rootDevice, subDevices);
    }

    /**
     * Opens registration directly at the mapping step, because SmartIrRegisterActivity compares
     * EXTRA_TO_FRAGMENT with this class's simple name.
     */
    private void openRegister() {
        Intent intent = new Intent(activity, SmartIrRegisterActivity.class);
        intent.putExtra("EXTRA_ROOT_UUID", rootDevice.rootUuid);
        intent.putExtra("EXTRA_TO_FRAGMENT", SmartIrRegisterMappingFragment.class.getSimpleName());
        startActivity(intent);
    }
}
