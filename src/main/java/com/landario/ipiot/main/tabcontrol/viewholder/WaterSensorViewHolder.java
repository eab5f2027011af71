/*
 * Fills a water-sensor control card from one cursor row. It loads the root device, fetches its
 * single sub-device by root UUID, and shows the device name and a detected or undetected label. It
 * also sets the favorite checkbox and a listener that saves each change. Unlike the standby-power
 * holder, it has no click handler that opens another screen.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlWaterSensorBinding;

public class WaterSensorViewHolder extends RecyclerView.ViewHolder {

    private CardControlWaterSensorBinding binding;

    public WaterSensorViewHolder(CardControlWaterSensorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData deviceData = new RootDeviceData();
        deviceData.setData(cursor);
        SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, deviceData.rootUuid);

        // A null lookup returns before any view is set, leaving the card's previous content and
        // listener in place.
        if (subDeviceData == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (deviceData.nickName != null && !deviceData.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(deviceData.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(deviceData.landarioDevice);
        }

        // A sub-device of any other sort leaves tvValue unchanged.
        if (subDeviceData.sort.equals("water")) {
            // Every value except detected, in any letter case, shows the undetected label.
            if (subDeviceData.value.equalsIgnoreCase("detected")) {
                binding.tvValue.setText(context.getString(R.string.sub_device_value_detect));
            } else {
                binding.tvValue.setText(context.getString(R.string.sub_device_value_undetect));
            }
        }

        binding.includeFavorite.checkFavorite.setChecked(deviceData.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> toggleFavorite(deviceData, context, view));
    }

    /**
     * The box has already flipped on click; that new state is stored, then the box is set to match
     * the stored flag.
     */
    private void toggleFavorite(RootDeviceData deviceData, Context context, View view) {
        deviceData.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, deviceData);
        binding.includeFavorite.checkFavorite.setChecked(deviceData.favorite);
    }
}
