/*
 * Fills a detection-sensor card from the current cursor row. The row is read into a
 * RootDeviceData, its sub-devices are fetched by rootUuid, and each sub-device whose sort is
 * motion, humidity or airTemperature updates its own label. The name and low-battery icon come
 * from the root row, and bindFavorite runs last with the same root data. Unlike the fan, Fcu and
 * dimmer cards, no click listeners are set here.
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
import com.landario.iphomeiot.databinding.CardControlDetectSensorBinding;

public class DetectSensorViewHolder extends BaseDeviceViewHolder {

    private CardControlDetectSensorBinding binding;

    public DetectSensorViewHolder(CardControlDetectSensorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Takes a cursor already positioned on the row to show. If no sub-device array comes back, it
     * logs and returns before touching any view, so the card keeps whatever an earlier bind wrote.
     */
    public void bind(Context context, Cursor cursor) {
        RootDeviceData rootData = new RootDeviceData();
        rootData.setData(cursor);

        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootData.rootUuid);
        if (subDeviceData == null) {
            Log.e("subDeviceData is null");
            return;
        }

        // A null or empty nick name falls back to the landarioDevice text.
        if (TextUtils.isEmpty(rootData.nickName)) {
            binding.includeFavorite.tvDeviceName.setText(rootData.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootData.nickName);
        }

        // Only the exact lowercase string "low" shows the battery icon; any other value hides it.
        if (rootData.batteryEvent.equals("low")) {
            binding.includeFavorite.ivLowBattery.setVisibility(View.VISIBLE);
        } else {
            binding.includeFavorite.ivLowBattery.setVisibility(View.GONE);
        }

        // Sub-devices are handled in array order, so if two share a sort, the later one's value is
        // what stays on screen.
        for (SubDeviceData device : subDeviceData) {
            // A motion value that is neither detected nor undetected (in any case) leaves the text
            // and icon as they were.
            if (device.sort.equals("motion")) {
                if (device.value.equalsIgnoreCase("detected")) {
                    binding.tvMotion.setText(context.getString(R.string.sub_device_value_detect));
                    binding.ivMotion.setImageResource(R.drawable.ic_sensor_pir_detected);
                } else if (device.value.equalsIgnoreCase("undetected")) {
                    binding.tvMotion.setText(context.getString(R.string.sub_device_value_undetect));
                    binding.ivMotion.setImageResource(R.drawable.ic_sensor_pir);
                }
            } else if (device.sort.equals("humidity")) {
                // The raw value is an integer scaled by 10^precision; fall back to it when parsing fails
                try {
                    int pre = Integer.parseInt(device.precision);
                    if (pre > 0) {
                        int value = Integer.parseInt(device.value);
                        int rang = (int) Math.pow(10, pre);
                        // Example: precision "1" and value "235" give rang 10 and 235 / 10.0,
                        // shown as "23.5"; value "230" shows "23.0". A precision of "0" or below
                        // shows the raw string.
                        String sValue = String.format("%s", value / (double) rang);
                        binding.tvHumidity.setText(sValue);
                    } else {
                        binding.tvHumidity.setText(device.value);
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    binding.tvHumidity.setText(device.value);
                }
            } else if (device.sort.equals("airTemperature")) {
                // The raw value is an integer scaled by 10^precision; fall back to it when parsing fails
                try {
                    int pre = Integer.parseInt(device.precision);
                    if (pre > 0) {
                        int value = Integer.parseInt(device.value);
                        int rang = (int) Math.pow(10, pre);
                        String sValue = String.format("%s", value / (double) rang);

                        binding.tvTemp.setText(sValue);
                    } else {
                        binding.tvTemp.setText(device.value);
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    binding.tvTemp.setText(device.value);
                }
            }
        }
        bindFavorite(context, binding.includeFavorite, rootData);
    }
}
