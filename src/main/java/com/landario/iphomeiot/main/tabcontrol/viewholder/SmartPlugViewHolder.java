/*
 * Binds a control card for a plug with one binary switch. bind loads the root record and its
 * sub-devices, shows the name and the on/off state, and wires the favorite and power listeners.
 * The switch sub-device is held in a field between bind and click. A power click writes the box
 * state into it and sends it alone through applyControl.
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
import com.landario.iphomeiot.databinding.CardControlSmartPlugBinding;

import java.util.ArrayList;

public class SmartPlugViewHolder extends BaseDeviceViewHolder {

    private CardControlSmartPlugBinding binding;

    private SubDeviceData switchDevice;

    public SmartPlugViewHolder(CardControlSmartPlugBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor rootCursor) {
        // Cleared on every bind because the holder is recycled. When the sub-device lookup returns
        // null, the method leaves before touching any view, so the card keeps its previous text
        // and listeners.
        switchDevice = null;
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(rootCursor);
        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, rootDevice.rootUuid);
        if (subDeviceArray == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        // An empty or null nickname falls back to landarioDevice.
        if (TextUtils.isEmpty(rootDevice.nickName)) {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.nickName);
        }

        // If there are several switchBinary entries, the last one is kept and its state is what
        // the card shows. Any value other than "on", in any letter case, counts as off.
        for (SubDeviceData subDevice : subDeviceArray) {
            if (subDevice.sort.equals("switchBinary")) {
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

    /**
     * The CheckBox toggles before the listener runs, so isChecked() gives the requested state.
     * switchDevice is set only when the last bind found a switchBinary sub-device.
     */
    private void onPowerClick(Context context, RootDeviceData rootDevice, View v) {
        if (switchDevice == null) {
            Log.e("switchDevice is null.");
            return;
        }
        ArrayList<SubDeviceData> subDeviceList = new ArrayList<>();

        // For example, when the box goes from unchecked to checked, value becomes "on" and that
        // one-element list is sent.
        switchDevice.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDeviceList.add(switchDevice);
        applyControl(context, rootDevice, subDeviceList);
    }
}
