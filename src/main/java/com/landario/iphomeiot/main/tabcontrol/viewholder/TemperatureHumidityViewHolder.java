/*
 * Binds a read-only card for a temperature and humidity sensor. bind loads the root record and its
 * sub-devices, shows the name, a low-battery icon and one row for each reading present, then wires
 * the favorite box. This card sends no control.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import com.landario.common.Log;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlTemperatureHumiditySensorBinding;

public class TemperatureHumidityViewHolder extends BaseDeviceViewHolder {

    private CardControlTemperatureHumiditySensorBinding binding;

    public TemperatureHumidityViewHolder(CardControlTemperatureHumiditySensorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor rootCursor) {
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(rootCursor);
        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, rootDevice.rootUuid);
        if (subDeviceArray == null) {
            Log.e("subDeviceArray is null.");
            // Unlike the other cards, a failed lookup here also shows the invalid-device message,
            // which needs an Activity context.
            showInvalidDeviceName(context, rootDevice);
            return;
        }

        if (TextUtils.isEmpty(rootDevice.nickName)) {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.nickName);
        }

        // Both rows start hidden so that a reading missing from this bind cannot leave a row
        // visible from a recycled holder.
        binding.rlTemp.setVisibility(View.GONE);
        binding.rlHumidity.setVisibility(View.GONE);

        // The match is case-sensitive, and batteryEvent must be non-null.
        if (rootDevice.batteryEvent.equals("low")) {
            binding.includeFavorite.ivLowBattery.setVisibility(View.VISIBLE);
        } else {
            binding.includeFavorite.ivLowBattery.setVisibility(View.GONE);
        }

        for (SubDeviceData subDevice : subDeviceArray) {
            if (subDevice.sort.equals("humidity")) {
                binding.rlHumidity.setVisibility(View.VISIBLE);
                // Readings are shown as stored, with no precision scaling.
                binding.tvHumidity.setText(subDevice.value);
            } else if (subDevice.sort.equals("airTemperature")) {
                binding.rlTemp.setVisibility(View.VISIBLE);
                binding.tvTemp.setText(subDevice.value);
            }
        }

        bindFavorite(context, binding.includeFavorite, rootDevice);
    }
}
