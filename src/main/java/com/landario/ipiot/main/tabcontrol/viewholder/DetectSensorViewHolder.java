/*
 * Fills a motion sensor card from the current cursor row, showing motion with a matching icon,
 * humidity, temperature and a favorite box saved through RootDeviceData.updateFavorite. It reads
 * all sub-devices of the root UUID and sends each one to a label chosen by its sort. When the
 * lookup returns null, it logs and leaves the card as previously bound.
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
import com.landario.ipiot.databinding.CardControlDetectSensorBinding;

public class DetectSensorViewHolder extends RecyclerView.ViewHolder {
    private CardControlDetectSensorBinding binding;

    public DetectSensorViewHolder(CardControlDetectSensorBinding binding) {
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

        // Sub-devices of other sorts are skipped, and a later entry of the same sort overwrites an
        // earlier one.
        for (SubDeviceData subData : subDeviceData) {
            if (subData.sort.equals("motion")) {
                // Only "detected" and "undetected", in any case, change the motion text and icon;
                // any other value leaves both as they were.
                if(subData.value.equalsIgnoreCase("detected")) {
                    binding.tvMotion.setText(context.getString(R.string.sub_device_value_detect));
                    binding.ivMotion.setImageResource(R.drawable.ic_sensor_pir_detected);
                } else if(subData.value.equalsIgnoreCase("undetected")) {
                    binding.tvMotion.setText(context.getString(R.string.sub_device_value_undetect));
                    binding.ivMotion.setImageResource(R.drawable.ic_sensor_pir);
                }
            } else if(subData.sort.equals("humidity")) {
                // With a positive precision, the integer value is divided by ten to that power:
                // value "456" with precision "1" gives 456 / 10 = 45.6, shown as "45.6". A
                // precision of 0 or below shows the raw value.
                try {
                    if(Integer.parseInt(subData.precision) > 0)
                        binding.tvHumidity.setText(String.format("%s", (double)Integer.parseInt(subData.value) / (int)Math.pow(10, Integer.parseInt(subData.precision))));
                    else
                        binding.tvHumidity.setText(subData.value);
                } catch (Exception e) {
                    // Any parse failure, such as a null or non-numeric precision or value, falls
                    // back to the raw value text.
                    binding.tvHumidity.setText(subData.value);
                }
            } else if(subData.sort.equals("airTemperature")) {
                // Temperature uses the same precision scaling and fallback as humidity, so "215"
                // with precision "1" shows "21.5".
                try {
                    if(Integer.parseInt(subData.precision) > 0)
                        binding.tvTemp.setText(String.format("%s", (double)Integer.parseInt(subData.value) / (int)Math.pow(10, Integer.parseInt(subData.precision))));
                    else
                        binding.tvTemp.setText(subData.value);
                } catch (Exception e) {
                    binding.tvTemp.setText(subData.value);
                }
            }
        }

        binding.includeFavorite.checkFavorite.setChecked(rootDeviceData.favorite);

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
