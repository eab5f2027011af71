/*
 * Fills a gas sensor card from one cursor row. The row becomes RootDeviceData, its sub-devices are
 * loaded by rootUuid, and their values decide a single status text. This class extends
 * RecyclerView.ViewHolder directly and installs only the favorite listener, so tapping the card
 * opens nothing.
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
import com.landario.ipiot.databinding.CardControlGasSensorBinding;

public class GasSensorViewHolder extends RecyclerView.ViewHolder{

    private CardControlGasSensorBinding binding;

    public GasSensorViewHolder(CardControlGasSensorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, Cursor cursor) {
        final RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        SubDeviceData[] subDeviceDataList = SubDeviceData.getSubDevices(context, data.rootUuid);
        // A null list logs a message and returns, leaving the previous bind's text and listener in
        // place.
        if(subDeviceDataList == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (data.nickName != null && !data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        }

        // sort is never checked, so every sub-device writes the same text and the last one with a
        // non-null value decides it. For example, "detected" followed by "clear" ends on no
        // problem. An empty list leaves the text unchanged.
        for (SubDeviceData subDeviceData : subDeviceDataList) {
            if (subDeviceData.value != null) {
                // Only "detected", in any letter case, shows detect. Every other non-null value,
                // including an empty string, shows no problem.
                if(subDeviceData.value.equalsIgnoreCase("detected")) {
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_detect));
                } else {
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_no_problem));
                }
            } else {
                // A null value is logged and skipped, so it never overwrites text set by an
                // earlier sub-device.
                Log.e();
            }
        }

        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved flag is the checkbox state after the click, and the box is then
                // set to match it.
                data.favorite = binding.includeFavorite.checkFavorite.isChecked();
                RootDeviceData.updateFavorite(context, data);

                binding.includeFavorite.checkFavorite.setChecked(data.favorite);
            }
        });

    }
}
