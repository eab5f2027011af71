/*
 * Binds a smart plug card with IR. It loads the sub-devices, keeps the switchBinary row in
 * powerData and the electricMeter row in meterData, and fills tvValue and the power box. The meter
 * row and the switch row both write to tvValue. The text shown therefore comes from whichever of
 * the two appears last in the array. The power listener sends the box's tapped state through
 * requestControl.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlSmartPlugIrBinding;

import java.util.ArrayList;

public class SmartPlugIrViewHolder extends BaseViewHolder {
    private CardControlSmartPlugIrBinding binding;
    private SubDeviceData powerData;
    private SubDeviceData meterData;

    public SmartPlugIrViewHolder(CardControlSmartPlugIrBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        // Both fields are cleared before the lookup. A failed lookup therefore leaves no row from
        // an earlier bind for onPowerClick to use.
        powerData = null;
        meterData = null;
        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, data.rootUuid);
        if (subDeviceArray == null) {
            Log.e("subDeviceArray is null.");
            return;
        }

        if(data.nickName == null || data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        }

        for (SubDeviceData subDevice : subDeviceArray) {
            if(subDevice.sort.equals("electricMeter")) {
                meterData = subDevice;
                // The meter reading is shown as stored, with no precision scaling.
                binding.tvValue.setText(subDevice.value);
            }
            else if(subDevice.sort.equals("switchBinary")) {
                powerData = subDevice;
                // A null value counts as off, since the comparison starts from the literal.
                if ("on".equalsIgnoreCase(subDevice.value)) {
                    binding.includePower.checkPower.setChecked(true);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_on));
                }
                else {
                    binding.includePower.checkPower.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_off));
                }
            }
        }
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> onFavoriteClick(data, context, view));
        binding.includePower.checkPower.setOnClickListener(view -> onPowerClick(context, data, view));
    }

    private void onFavoriteClick(RootDeviceData data, Context context, View view){
        data.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, data);
        // Set the box to match the saved favorite in data.favorite.
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
    }

    /**
     * With no switch row, nothing is sent. Either way the box keeps the state the tap gave it.
     */
    private void onPowerClick(final Context context, final RootDeviceData data, final View view) {
        if (powerData == null) {
            return;
        }
        final ArrayList<SubDeviceData> subDeviceArrayList = new ArrayList<>();
        // The state after the tap is sent as is. For example, a tap from off to on sends "on", and
        // the box stays on.
        powerData.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDeviceArrayList.add(powerData);
        requestControl(context, data, subDeviceArrayList);
    }
}
