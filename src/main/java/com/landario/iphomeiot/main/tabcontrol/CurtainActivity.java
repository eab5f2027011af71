/*
 * Controls a smart curtain through its "switchDimmer" sub device, shown on a round slider with
 * levels 0 to 5, where each level stands for 20 points of a 0 to 100 value. onCreate reads the
 * root device UUID and registers a content observer on sub device data. It then loads the device
 * before wiring the views, because setupViews reads the loaded root device. Slider releases, the
 * step buttons and the open-all and close-all buttons each write a new value into the shared
 * dimmer sub device and pass it to deviceControl. When stored sub device data changes, the
 * observer reloads it and moves the slider to any value that lands on a level.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityCurtainBinding;

import java.util.ArrayList;

/**
 * 스마트 커튼
 */
public class CurtainActivity extends BaseControlActivity implements View.OnClickListener {
    private ActivityCurtainBinding binding;
    private RootDeviceData rootDevice;
    private SubDeviceData[] subDevices;
    private SubDeviceData dimmerDevice;
    private String rootUuid;
    private String currentValue;
    /**
     * maxLevel and minLevel bound the slider in steps, not percent; level 5 times 20 gives 100,
     * which is the openValue.
     */
    private final int maxLevel = 5;
    private final int minLevel = 0;
    /**
     * updateButtons compares this as a string with currentValue, so it must match the text made
     * from level times 20, "100".
     */
    private String openValue = "100";
    private final String closeValue = "0";
    private DeviceValueObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_curtain);

        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        observer = new DeviceValueObserver(new Handler());
        // Registered with notifyForDescendants set to true, so a change to any URI under the sub
        // device content URI triggers refreshDevice; onDestroy removes it.
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        // This must run before setupViews, which reads rootDevice.nickName.
        loadDevice();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_all_close:
            sendClose();
            break;
        case R.id.btn_all_open:
            sendOpen();
            break;
        case R.id.btn_close:
            // Steps one level toward closed; at level 0 the clamp keeps it at 0 and the value 0 is
            // sent again.
            int closeProgress = binding.roundSlider.getProgress() - 1;
            if (closeProgress < minLevel) {
                closeProgress = minLevel;
            }
            binding.roundSlider.setProgress(closeProgress);
            // The slider is read back after it is set, so the sent value is the clamped level
            // times 20: from level 3 this sends 40.
            setLevel(binding.roundSlider.getProgress() * 20);
            break;
        case R.id.btn_open:
            // Steps one level toward open, clamped at maxLevel: from level 5 it stays at 5 and
            // sends 100.
            int openProgress = binding.roundSlider.getProgress() + 1;
            if (openProgress > maxLevel) {
                openProgress = maxLevel;
            }
            binding.roundSlider.setProgress(openProgress);
            setLevel(binding.roundSlider.getProgress() * 20);
            break;
        default:
            break;
        }
    }

    private void setupViews() {
        if (rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_smart_curtain));
        }
        binding.btnOpen.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnAllOpen.setOnClickListener(this);
        binding.btnAllClose.setOnClickListener(this);
        binding.roundSlider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(CmxRoundSlider seekArc, int i, boolean b) {
                // This fires on every progress change, including those made in code by loadDevice,
                // refreshDevice and the step buttons. The label and button states therefore follow
                // the slider in all cases, and nothing is sent from here.
                currentValue = String.valueOf(i * 20);
                binding.tvValue.setText(currentValue);
                updateButtons();
            }

            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekArc) {

            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekArc) {
                // The value sent is the released slider position times 20: releasing at 2
                // sends 40.
                currentValue = String.valueOf(seekArc.getProgress() * 20);
                setLevel(Integer.valueOf(currentValue));
            }
        });
    }

    private void loadDevice() {
        rootDevice = RootDeviceData.getRootDevice(this, rootUuid);

        subDevices = SubDeviceData.getSubDevices(this, rootUuid);
        // When the list is missing, the method stops before looking for a dimmer, so dimmerDevice
        // stays null and every send method does nothing.
        if (subDevices == null) {
            /* 서브 디바이스를 찾을 수 없음 */
            Log.e("subDeviceArray is null");
            showInvalidDevice();
            return;
        }

        for (SubDeviceData subDevice : subDevices) {
            // The "switchDimmer" sub device holds the curtain position as a number string.
            // Dividing by 20 gives the slider level, so "60" becomes 3. A non-numeric value leaves
            // the slider where it is.
            if (subDevice.sort.equals("switchDimmer")) {
                dimmerDevice = subDevice;
                binding.tvValue.setText(subDevice.value);
                // The range is set in levels, 0 to 5; a stored value of 100 maps to level 5, while
                // the label shows the raw stored text.
                binding.roundSlider.setMin(0);
                binding.roundSlider.setMax(maxLevel);
                try {
                    binding.roundSlider.setProgress(Integer.parseInt(subDevice.value) / 20);
                } catch (NumberFormatException e) {
                    Log.e("dimmer value is not numeric");
                }
            }
        }

        // Without a dimmer sub device that has a subUuid, the dialog names the device by nickName,
        // or by landarioDevice when nickName is empty.
        if (dimmerDevice == null || dimmerDevice.subUuid.length() == 0) {
            showInvalidDevice(rootDevice.nickName.isEmpty() ? rootDevice.landarioDevice : rootDevice.nickName);
        }

    }

    /**
     * Called by the observer on each content change. Unlike loadDevice, it neither sets the slider
     * range nor shows the invalid-device dialog, and it keeps any previously found dimmerDevice
     * when none is found now.
     */
    private void refreshDevice() {
        rootDevice = RootDeviceData.getRootDevice(this, rootUuid);

        subDevices = SubDeviceData.getSubDevices(this, rootUuid);
        if (subDevices == null) {
            /* 서브 디바이스를 찾을 수 없음 */
            Log.e("subDeviceArray is null");
            showInvalidDevice();
            return;
        }

        for (SubDeviceData subDevice : subDevices) {
            if (subDevice.sort.equals("switchDimmer")) {
                dimmerDevice = subDevice;
                // Only values on a 20 step are applied. For example, "50" has no slider level, so
                // the text and slider keep their previous state, as does a non-numeric value.
                try {
                    if ((Integer.parseInt(subDevice.value) % 20) == 0) {
                        binding.tvValue.setText(subDevice.value);
                        binding.roundSlider.setProgress(Integer.parseInt(subDevice.value) / 20);
                    }
                } catch (NumberFormatException e) {
                    Log.e("dimmer value is not numeric");
                }
            }
        }
    }

    private void updateButtons() {
        // A value of "0" disables the close button and the open value "100" disables the open
        // button; every other level enables both.
        if (currentValue.equals("0")) {
            binding.btnClose.setEnabled(false);
            binding.btnOpen.setEnabled(true);
        } else if (currentValue.equals(openValue)) {
            binding.btnOpen.setEnabled(false);
            binding.btnClose.setEnabled(true);
        } else {
            binding.btnClose.setEnabled(true);
            binding.btnOpen.setEnabled(true);
        }
    }

    /**
     * Takes the value in percent, not the slider level; callers multiply the level by 20 first.
     */
    private void setLevel(int progress) {
        if (dimmerDevice != null) {
            ArrayList<SubDeviceData> targetDevices = new ArrayList<>();
            // The shared dimmerDevice is changed in place before sending, so its value holds the
            // last requested level until loadDevice or refreshDevice replaces the object.
            dimmerDevice.value = String.valueOf(progress);
            targetDevices.add(dimmerDevice);
            deviceControl(this, rootDevice, targetDevices);
        }
    }

    private void sendOpen() {
        if (dimmerDevice != null) {
            ArrayList<SubDeviceData> targetDevices = new ArrayList<>();
            // Sends the fixed open value directly without moving the slider; only refreshDevice or
            // a user action moves it.
            dimmerDevice.value = openValue;
            targetDevices.add(dimmerDevice);
            deviceControl(this, rootDevice, targetDevices);
        }
    }

    private void sendClose() {
        if (dimmerDevice != null) {
            ArrayList<SubDeviceData> targetDevices = new ArrayList<>();
            dimmerDevice.value = closeValue;
            targetDevices.add(dimmerDevice);
            deviceControl(this, rootDevice, targetDevices);
        }
    }

    /**
     * onChange runs on the Handler created in onCreate, which is bound to the main thread's
     * looper, so refreshDevice can update views directly.
     */
    private class DeviceValueObserver extends ContentObserver {
        private DeviceValueObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            refreshDevice();
        }
    }
}
