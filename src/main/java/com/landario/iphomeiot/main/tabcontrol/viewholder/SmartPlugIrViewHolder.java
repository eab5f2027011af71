/*
 * Binds a control card for a plug that reports a binary switch and an electric meter. bind reads
 * the root row from the cursor, loads its sub-devices, fills in the name, the power box and the
 * value text, and wires the favorite and power listeners. The switch found during bind is kept in
 * a field so that a later power click can set its value and send it through applyControl.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlSmartPlugIrBinding;

import java.util.ArrayList;

public class SmartPlugIrViewHolder extends BaseDeviceViewHolder {

    private CardControlSmartPlugIrBinding binding;

    private SubDeviceData switchDevice;
    private SubDeviceData meterDevice;

    public SmartPlugIrViewHolder(CardControlSmartPlugIrBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor rootCursor) {
        // Both fields are cleared first because the holder is recycled. If the lookup below fails,
        // a stale power listener finds switchDevice null and does nothing.
        switchDevice = null;
        meterDevice = null;
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(rootCursor);
        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, rootDevice.rootUuid);
        if (subDeviceArray == null) {
            Log.e("subDeviceArray is null.");
            return;
        }

        if (TextUtils.isEmpty(rootDevice.nickName)) {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.nickName);
        }

        // Both branches write tvValue, so whichever of the two sub-devices comes later in the
        // array decides its text. sort and value must be non-null here.
        for (SubDeviceData subDevice : subDeviceArray) {
            if (subDevice.sort.equals("electricMeter")) {
                meterDevice = subDevice;
                binding.tvValue.setText(subDevice.value);
            } else if (subDevice.sort.equals("switchBinary")) {
                switchDevice = subDevice;
                if (subDevice.value.equalsIgnoreCase("on")) {
                    binding.includePower.checkPower.setChecked(true);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_on));
                } else {
                    binding.includePower.checkPower.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_off));
                }
            }
        }

        bindFavorite(context, binding.includeFavorite, rootDevice);

        binding.includePower.checkPower.setOnClickListener(v -> onPowerClick(context, rootDevice, v));
    }

    private void onPowerClick(Context context, RootDeviceData rootDevice, View v) {
        if (switchDevice == null) {
            Log.e("switchDevice is null.");
            return;
        }
        ArrayList<SubDeviceData> subDeviceList = new ArrayList<>();

        // Only the switch goes into the list, with its value rewritten from the box's current
        // state to "on" or "off".
        switchDevice.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDeviceList.add(switchDevice);
        applyControl(context, rootDevice, subDeviceList);
    }
}
