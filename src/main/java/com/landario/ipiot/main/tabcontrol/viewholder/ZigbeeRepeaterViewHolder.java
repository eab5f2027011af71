/*
 * Fills a repeater control card from one cursor row. It loads the root device, fetches its single
 * sub-device by root UUID, and shows the device name and a signal-strength label. The favorite
 * checkbox is set from the stored flag and given a listener that saves each change.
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
import com.landario.ipiot.databinding.CardControlZigbeeRepeaterBinding;

public class ZigbeeRepeaterViewHolder extends RecyclerView.ViewHolder {

    private CardControlZigbeeRepeaterBinding binding;

    public ZigbeeRepeaterViewHolder(CardControlZigbeeRepeaterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData deviceData = new RootDeviceData();
        deviceData.setData(cursor);
        SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, deviceData.rootUuid);

        // On a null lookup it logs with no message and returns before any view is set, so the card
        // keeps its earlier content.
        if (subDeviceData == null) {
            Log.e();
            return;
        }

        // A missing or empty nickname falls back to landarioDevice.
        if (deviceData.nickName != null && !deviceData.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(deviceData.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(deviceData.landarioDevice);
        }

        // Only a signalStrength sub-device updates tvValue; any other sort leaves it as it was.
        if (subDeviceData.sort.equals("signalStrength")) {
            // RSSI_NORMAL and RSSI_BAD match in any letter case; every other value, including an
            // empty one, shows the unknown label.
            if (subDeviceData.value.equalsIgnoreCase("RSSI_NORMAL")) {
                binding.tvValue.setText(context.getString(R.string.sub_device_value_singal_strength));
            } else if (subDeviceData.value.equalsIgnoreCase("RSSI_BAD")) {
                binding.tvValue.setText(context.getString(R.string.sub_device_value_singal_weak));
            } else {
                binding.tvValue.setText(context.getString(R.string.sub_device_value_unknown));
            }
        }

        // setChecked runs before the new listener is attached and does not fire click listeners,
        // so binding itself stores nothing.
        binding.includeFavorite.checkFavorite.setChecked(deviceData.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> toggleFavorite(deviceData, context, view));
    }

    /**
     * The clicked box already shows the new state; it is saved and the box set to match the
     * stored flag.
     */
    private void toggleFavorite(RootDeviceData deviceData, Context context, View view) {
        deviceData.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, deviceData);
        binding.includeFavorite.checkFavorite.setChecked(deviceData.favorite);
    }
}
