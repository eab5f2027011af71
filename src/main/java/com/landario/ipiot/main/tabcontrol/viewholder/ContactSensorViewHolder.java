/*
 * Fills a contact sensor card from the current cursor row with the device name, a
 * detected/undetected label and a favorite box. It looks up all sub-devices of the root UUID. When
 * that lookup returns null, it logs and returns before any of the card is filled.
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
import com.landario.ipiot.databinding.CardControlContactSensorBinding;

public class ContactSensorViewHolder extends RecyclerView.ViewHolder {
    private CardControlContactSensorBinding binding;

    public ContactSensorViewHolder(CardControlContactSensorBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public void bind(final Context context, Cursor cursor) {
        final RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if (subDeviceData == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (rootDeviceData.nickName == null || rootDeviceData.nickName.isEmpty())
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.landarioDevice);
        else
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.nickName);

        // Every sub-device, whatever its sort, overwrites the same label, so only the last one
        // shows. With an empty array the label keeps its earlier text. "detected" matches in any
        // case, and any other value shows undetected.
        for (SubDeviceData subData : subDeviceData) {
            if (subData.value.equalsIgnoreCase("detected"))
                binding.tvValue.setText(context.getString(R.string.sub_device_value_detect));
            else
                binding.tvValue.setText(context.getString(R.string.sub_device_value_undetect));

        }

        binding.includeFavorite.checkFavorite.setChecked(rootDeviceData.favorite);

        // A new listener object replaces the earlier one on each bind, so it captures this bind's
        // device and context.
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
