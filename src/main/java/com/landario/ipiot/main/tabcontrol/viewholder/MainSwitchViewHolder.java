/*
 * Binds a main-switch card from a cursor row. It loads the device's sub-devices by rootUuid,
 * stores the switchBinary and lockDetect rows in fields, shows the name and on/off text, and wires
 * the favorite and power listeners. The power listener reads switchData from the field rather than
 * from captured data. It therefore acts on whatever row the latest bind of this holder stored.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlMainSwitchBinding;

import java.util.ArrayList;

public class MainSwitchViewHolder extends BaseViewHolder {
    private CardControlMainSwitchBinding binding;

    /**
     * Set by each bind from the last matching sub-device row, after first being cleared to null.
     */
    private SubDeviceData switchData;
    private SubDeviceData lockDetectData;

    public MainSwitchViewHolder(CardControlMainSwitchBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData data = new RootDeviceData();
        data.setData(cursor);
        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, data.rootUuid);
        if(subDeviceArray == null) {
            Log.e("subDeviceArray is null.");
            return;
        }
        // Cleared before the scan, so a device with no switchBinary row leaves switchData null
        // instead of keeping the row from an earlier bind.
        switchData = null;
        lockDetectData = null;
        for (SubDeviceData subDevice : subDeviceArray) {
            if(subDevice.sort.equals("switchBinary")) {
                switchData = subDevice;
            }
            else if(subDevice.sort.equals("lockDetect")) {
                lockDetectData = subDevice;
            }
        }
        if(data.nickName == null || data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        }
        // Set LightSwitchData
        if(switchData == null || switchData.value == null || switchData.value.isEmpty()) {
            binding.tvText.setText(context.getString(R.string.sub_device_value_unknown));
        }
        else {
            if (switchData.value.equalsIgnoreCase("on")) {
                binding.tvText.setText(context.getString(R.string.sub_device_value_on));
                binding.includePower.checkPower.setChecked(true);//stete on/off
            }
            else {
                binding.tvText.setText(context.getString(R.string.sub_device_value_off));
                binding.includePower.checkPower.setChecked(false);
            }
        }
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> onFavoriteClick(data, context, view));
        binding.includePower.checkPower.setOnClickListener(view -> onPowerClick(context, data, view));
    }

    private void onFavoriteClick(RootDeviceData data, Context context, View view) {
        // The box has already toggled when this runs, so isChecked is the new favorite choice to
        // save.
        data.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, data);
        // Set the box to match the saved favorite.
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
    }

    /**
     * Without a switch row, the tap is undone by flipping the box back, and no request is sent.
     */
    private void onPowerClick(final Context context, final RootDeviceData data, final View view) {
        final ArrayList<SubDeviceData> subDeviceArrayList = new ArrayList<>();
        if (switchData == null) {
            binding.includePower.checkPower.setChecked(!binding.includePower.checkPower.isChecked());
            return;
        }
        // The new checked state becomes the requested value. For example, a tap from off to on
        // sends "on", and then the box is flipped back to off.
        switchData.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDeviceArrayList.add(switchData);
        requestControl(context, data, subDeviceArrayList);
        binding.includePower.checkPower.setChecked(!binding.includePower.checkPower.isChecked());
    }
}
