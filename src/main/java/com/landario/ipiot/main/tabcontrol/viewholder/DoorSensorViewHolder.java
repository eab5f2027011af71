/*
 * Fills a door/window sensor card from the current cursor row with the device name, an
 * opened/closed label and a favorite box. It reads all sub-devices of the root UUID, uses only
 * those of sort doorWindow, and saves favorite clicks through RootDeviceData.updateFavorite. When
 * the lookup returns null, it logs and returns before any of the card is filled.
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
import com.landario.ipiot.databinding.CardControlDoorSensorBinding;

public class DoorSensorViewHolder extends RecyclerView.ViewHolder {
    private CardControlDoorSensorBinding binding;

    public DoorSensorViewHolder(CardControlDoorSensorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, Cursor cursor) {
        final RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if (subDeviceData == null) {
            Log.e();
            return;
        }

        if (rootDeviceData.nickName == null || rootDeviceData.nickName.isEmpty())
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.landarioDevice);
        else
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.nickName);

        for (SubDeviceData subData : subDeviceData) {
            // A doorWindow value of "detected", in any case, means opened, and any other value
            // shows closed. With several such entries the last one wins; with none, the label
            // keeps its earlier text.
            if (subData.sort.equals("doorWindow")) {
                if(subData.value.equalsIgnoreCase("detected"))
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_opened));
                else
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_closed));
            }
        }

        binding.includeFavorite.checkFavorite.setChecked(rootDeviceData.favorite);

        // Replaces the listener from any earlier bind, so clicks act on this bind's device.
        binding.includeFavorite.checkFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the click's new check state as the favorite, then sets the box to match
                // it.
                rootDeviceData.favorite = binding.includeFavorite.checkFavorite.isChecked();
                RootDeviceData.updateFavorite(context, rootDeviceData);

                binding.includeFavorite.checkFavorite.setChecked(rootDeviceData.favorite);
            }
        });
    }
}
