/*
 * Binds a smart plug card from a cursor row. It loads the sub-devices by rootUuid, keeps the
 * switchBinary row in powerData, shows the name and on/off text, and wires the favorite and power
 * listeners. A tap on power sends the new state through requestControl and then flips the box
 * back. The box does not show the tapped state until a later bind sets it.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlSmartPlugBinding;

import java.util.ArrayList;

public class SmartPlugViewHolder extends BaseViewHolder {
    private CardControlSmartPlugBinding binding;
    /**
     * The switchBinary row from the latest bind, or null when the device has none.
     */
    private SubDeviceData powerData;

    public SmartPlugViewHolder(CardControlSmartPlugBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, data.rootUuid);
        if (subDeviceArray == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        // An empty or missing nickname falls back to landarioDevice.
        if(data.nickName == null || data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        }

        // Reset before the scan, so a device without a switch row cannot reuse the row from an
        // earlier bind.
        powerData = null;
        for (SubDeviceData subDevice : subDeviceArray) {

            if(subDevice.sort.equals("switchBinary")) {
                powerData = subDevice;
                // A null value counts as off, and so does any text other than "on" in some letter
                // case.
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
        // The box has already toggled when this runs, so isChecked is the new favorite choice to
        // save.
        data.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, data);
        // Set the box to match the saved favorite.
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
    }

    private void onPowerClick(final Context context, final RootDeviceData data, final View view) {
        final ArrayList<SubDeviceData> subDeviceArrayList = new ArrayList<>();
        // Without a switch row, the tap is undone by flipping the box back, and no request is
        // sent.
        if (powerData == null) {
            binding.includePower.checkPower.setChecked(!binding.includePower.checkPower.isChecked());
            return;
        }
        // The new checked state becomes the requested value. For example, a tap from on to off
        // sends "off", and then the box is flipped back to on.
        powerData.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDeviceArrayList.add(powerData);
        requestControl(context, data, subDeviceArrayList);
        binding.includePower.checkPower.setChecked(!binding.includePower.checkPower.isChecked());
    }
}
