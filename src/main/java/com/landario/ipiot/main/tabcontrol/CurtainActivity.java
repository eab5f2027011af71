/*
 * Controls one curtain device named by EXTRA_ROOT_UUID, using its switchDimmer sub device as the
 * opening level in steps of 20 from 0 to 100. onCreate registers CurtainObserver on the sub device
 * URI, loads the root and sub devices, and then sets up the title, buttons and round slider;
 * loadDevice must run first because setupViews reads rootDevice. Button presses and slider
 * releases write the new level into subDevice.value and pass it to deviceControl. Provider changes
 * come back through refreshDevice, which moves the slider.
 */
package com.landario.ipiot.main.tabcontrol;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.ActivityCurtainBinding;

import java.util.ArrayList;

public class CurtainActivity extends BaseControlActivity implements View.OnClickListener {

    private ActivityCurtainBinding      binding;
    private String                      rootUuid;
    private final int                   maxLevel = 5; // value / 20 (0~100)
    private final int                   minLevel = 0; // value / 20 (0~100)
    /**
     * Compared as a string with currentValue in updateButtons, where slider step 5 gives "100",
     * and written as-is by openCurtain.
     */
    private String                      openValue = "100";
    private final String                closeValue = "0";
    private String                      currentValue;
    private CurtainObserver             observer;

    private RootDeviceData              rootDevice;
    private SubDeviceData[]             subDevices;
    private SubDeviceData               subDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_curtain);
        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        observer = new CurtainObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        // 디바이스 데이터를 로드 한다.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open:
                // Moves up one step: from progress 3, open sets 4 and sends 80; at 5 the clamp
                // keeps 5 and sends 100 again. The value sent is read back from the slider after
                // setProgress.
                int curLevel = binding.roundSlider.getProgress();
                curLevel ++;
                if (curLevel > maxLevel) curLevel = maxLevel;
                binding.roundSlider.setProgress(curLevel);
                sendValue(binding.roundSlider.getProgress() * 20);
                break;
            case R.id.btn_close:
                curLevel = binding.roundSlider.getProgress();
                // Moves down one step: from progress 1, close sets 0 and sends 0; at 0 it stays 0
                // and resends 0.
                curLevel--;
                if (curLevel < minLevel) curLevel = minLevel;
                binding.roundSlider.setProgress(curLevel);
                sendValue(binding.roundSlider.getProgress() * 20);
                break;
            case R.id.btn_all_open:
                // Full open and full close send 100 or 0 without moving the slider; the slider
                // changes only if the resulting provider change reaches refreshDevice.
                openCurtain();
                break;
            case R.id.btn_all_close:
                closeCurtain();
                break;
            default:
                break;
        }
    }

    private void setupViews() {
        // Falls back to the generic curtain name when nickName is null or empty.
        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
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
            public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
                // Shows the level as progress times 20 (step 3 shows "60") and re-evaluates which
                // step buttons are enabled.
                currentValue = String.valueOf(progress * 20);
                binding.tvValue.setText(currentValue);
                updateButtons();
            }

            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekArc) {

            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekArc) {
                // Sends only when the touch is released, so dragging across several steps does not
                // send each intermediate level.
                currentValue = String.valueOf(seekArc.getProgress() * 20);
                sendValue(Integer.valueOf(currentValue));
            }
        });
    }

    private void loadDevice() {
        // root device
        rootDevice = RootDeviceData.getRootDevice(this, rootUuid);

        // sub device
        subDevices = SubDeviceData.getSubDevices(this, rootUuid);
        // With no sub devices the device is shown as invalid and subDevice stays null, so
        // sendValue, openCurtain and closeCurtain do nothing.
        if (subDevices == null) {
            Log.e();
            showInvalidDevice();
            return ;
        }

        // The loop has no break, so if several sub devices are switchDimmer the last one is kept.
        // The stored value is divided by 20 using integer division: "55" shows 55 as text but puts
        // the slider at step 2. Min and max are set before setProgress.
        for (SubDeviceData sub : subDevices) {
            if (sub.sort.equals("switchDimmer")) {
                subDevice = sub;
                binding.tvValue.setText(sub.value);
                binding.roundSlider.setMin(minLevel);
                binding.roundSlider.setMax(maxLevel);
                binding.roundSlider.setProgress(Integer.parseInt(sub.value) / 20);
            }
        }

        // Also shown as invalid when the chosen sub device has an empty subUuid; the name shown is
        // nickName or, when that is null or empty, landarioDevice.
        if (subDevice == null || subDevice.subUuid.length() == 0) {
            showInvalidDevice(rootDevice.nickName == null || rootDevice.nickName.isEmpty() ?
                    rootDevice.landarioDevice : rootDevice.nickName);
        }
    }

    private void refreshDevice() {
        // root device
        rootDevice = RootDeviceData.getRootDevice(this, rootUuid);

        // sub device
        subDevices = SubDeviceData.getSubDevices(this, rootUuid);
        if (subDevices == null) {
            Log.e();
            showInvalidDevice();
            return ;
        }

        for (SubDeviceData sub : subDevices) {
            if (sub.sort.equals("switchDimmer")) {
                subDevice = sub;
                // Only multiples of 20 update the slider and text: "40" sets step 2, while "55"
                // leaves the screen unchanged, although subDevice still points at the newly read
                // row.
                int value = Integer.parseInt(sub.value);
                // 20 단위의 값일 때만 화면에 반영한다.
                if (value % 20 == 0) {
                    binding.tvValue.setText(sub.value);
                    binding.roundSlider.setProgress(Integer.parseInt(sub.value) / 20);
                }
            }
        }
    }

    private void updateButtons() {
        // Compares strings: "0" disables close, openValue disables open, and any other level
        // enables both buttons.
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

    private void sendValue(int value) {
        if (subDevice == null) {
            return ;
        }

        ArrayList<SubDeviceData> subDevices = new ArrayList<>();
        // Writes the level into the subDevice object this activity keeps, then sends a list
        // holding only that sub device.
        subDevice.value = String.valueOf(value);
        subDevices.add(subDevice);
        deviceControl(this, rootDevice, subDevices);
    }

    private void openCurtain() {
        if (subDevice == null) {
            return ;
        }

        ArrayList<SubDeviceData> subDevices = new ArrayList<>();
        subDevice.value = openValue;
        subDevices.add(subDevice);
        deviceControl(this, rootDevice, subDevices);
    }

    private void closeCurtain() {
        if (subDevice == null) {
            return ;
        }
        ArrayList<SubDeviceData> subDevices = new ArrayList<>();
        subDevice.value = closeValue;
        subDevices.add(subDevice);
        deviceControl(this, rootDevice, subDevices);
    }

    private class CurtainObserver extends ContentObserver {

        private CurtainObserver(Handler handler) {
            super(handler);
        }

        /**
         * Runs on the Handler created in onCreate for any change under SubDeviceData's URI,
         * including other devices' rows, and rereads this device's rows.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            refreshDevice();
        }
    }
}
