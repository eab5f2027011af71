/*
 * Binds one air sensor row in the control list. It reads the root device from the adapter's
 * current cursor row and queries that device's sub-devices through the content resolver by
 * rootUuid. Each reading is shown by its sort name, and CO2 and the three particulate readings
 * also get a good, normal, bad or very bad icon from fixed thresholds. The favorite checkbox
 * writes its state back through RootDeviceData.updateFavorite.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlAirSensorBinding;

public class AirSensorViewHolder extends RecyclerView.ViewHolder {

    private CardControlAirSensorBinding binding;

    public AirSensorViewHolder(CardControlAirSensorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The cursor must already be positioned on the row to bind, because setData reads its current
     * row.
     */
    public void bind(Context context, Cursor cursor) {
        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        SubDeviceData[] subDeviceArray = loadSubDevices(context, rootDeviceData.rootUuid);
        // A null result covers both a failed query and zero sub-devices. The row's views are then
        // left as they were, including the name.
        if (subDeviceArray == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        // A non-empty nickName wins; a null or empty one falls back to landarioDevice.
        if (rootDeviceData.nickName != null && !rootDeviceData.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.landarioDevice);
        }

        // Sorts not listed here are ignored, and each value is shown as its stored text.
        for (SubDeviceData subDeviceData : subDeviceArray) {
            if (subDeviceData.sort.equals("humidity")) {
                binding.tvHumidity.setText(subDeviceData.value);
            } else if (subDeviceData.sort.equals("airTemperature")) {
                binding.tvTemp.setText(subDeviceData.value);
            } else if (subDeviceData.sort.equals("co2")) {
                binding.tvCo2.setText(subDeviceData.value);
                updateCo2Icon(binding.ivCo2, subDeviceData.value);
            } else if (subDeviceData.sort.equals("airQuality1.0")) {
                binding.tvPm10.setText(subDeviceData.value);
                updatePm10Icon(binding.ivPm10, subDeviceData.value);
            } else if (subDeviceData.sort.equals("airQuality2.5")) {
                binding.tvPm25.setText(subDeviceData.value);
                updatePm25Icon(binding.ivPm25, subDeviceData.value);
            } else if (subDeviceData.sort.equals("airQuality10")) {
                binding.tvPm100.setText(subDeviceData.value);
                updatePm100Icon(binding.ivPm100, subDeviceData.value);
            }
        }

        binding.includeFavorite.checkFavorite.setChecked(rootDeviceData.favorite);

        // A new listener is set on each bind and captures this row's rootDeviceData, so a reused
        // holder updates the device it now shows.
        binding.includeFavorite.checkFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rootDeviceData.favorite = binding.includeFavorite.checkFavorite.isChecked();
                RootDeviceData.updateFavorite(context, rootDeviceData);
                binding.includeFavorite.checkFavorite.setChecked(rootDeviceData.favorite);
            }
        });

    }

    /**
     * Returns an array in cursor order, or null when the cursor is null or has no rows. The
     * finally block closes the cursor on every path.
     */
    private SubDeviceData[] loadSubDevices(Context context, String rootUuid) {
        Cursor cursor = context.getContentResolver().query(SubDeviceData.Columns.CONTENT_URI,
                SubDeviceData.Columns.SELECT_SUB_DEVICE,
                "rootUuid='" + rootUuid + "'", null, null);
        if (cursor == null) {
            Log.w("cursor is null");
            return null;
        }

        SubDeviceData[] subDeviceArray = null;
        int count = cursor.getCount();
        try {
            if (count > 0) {
                subDeviceArray = new SubDeviceData[count];
                cursor.moveToFirst();
                for (int idx = 0; idx < count; idx++) {
                    subDeviceArray[idx] = new SubDeviceData();
                    subDeviceArray[idx].setData(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return subDeviceArray;
    }

    private void updateCo2Icon(AppCompatImageView icon, String value) {
        // The value must be integer text, because Integer.parseInt throws on anything else.
        int co2Value = Integer.parseInt(value);

        // Bands: up to 700 good, 701 to 1000 normal, 1001 to 2000 bad, above 2000 very bad. For
        // example, 850 gives normal.
        if (co2Value <= 700) {
            icon.setImageResource(R.drawable.img_sensor_good);
        } else if (co2Value > 700 && co2Value <= 1000) {
            icon.setImageResource(R.drawable.img_sensor_normal);
        } else if (co2Value > 1000 && co2Value <= 2000) {
            icon.setImageResource(R.drawable.img_sensor_bad);
        } else if (co2Value > 2000) {
            icon.setImageResource(R.drawable.img_sensor_very_bad);
        } else {
            icon.setImageResource(R.drawable.img_sensor_good);
        }
    }

    private void updatePm10Icon(AppCompatImageView icon, String value) {
        int pmValue = Integer.parseInt(value);

        // Bands: up to 15 good, 16 to 50 normal, 51 to 100 bad, above 100 very bad. For example,
        // 60 gives bad.
        if (pmValue <= 15) {
            icon.setImageResource(R.drawable.img_sensor_good);
        } else if (pmValue > 15 && pmValue <= 50) {
            icon.setImageResource(R.drawable.img_sensor_normal);
        } else if (pmValue > 50 && pmValue <= 100) {
            icon.setImageResource(R.drawable.img_sensor_bad);
        } else if (pmValue > 100) {
            icon.setImageResource(R.drawable.img_sensor_very_bad);
        } else {
            icon.setImageResource(R.drawable.img_sensor_good);
        }
    }

    private void updatePm25Icon(AppCompatImageView icon, String value) {
        int pmValue = Integer.parseInt(value);

        // Bands: up to 15 good, 16 to 35 normal, 36 to 75 bad, above 75 very bad. For example, 35
        // gives normal.
        if (pmValue <= 15) {
            icon.setImageResource(R.drawable.img_sensor_good);
        } else if (pmValue > 15 && pmValue <= 35) {
            icon.setImageResource(R.drawable.img_sensor_normal);
        } else if (pmValue > 35 && pmValue <= 75) {
            icon.setImageResource(R.drawable.img_sensor_bad);
        } else if (pmValue > 75) {
            icon.setImageResource(R.drawable.img_sensor_very_bad);
        } else {
            icon.setImageResource(R.drawable.img_sensor_good);
        }
    }

    private void updatePm100Icon(AppCompatImageView icon, String value) {
        int pmValue = Integer.parseInt(value);

        // Bands: up to 30 good, 31 to 80 normal, 81 to 150 bad, above 150 very bad. For example,
        // 151 gives very bad.
        if (pmValue <= 30) {
            icon.setImageResource(R.drawable.img_sensor_good);
        } else if (pmValue > 30 && pmValue <= 80) {
            icon.setImageResource(R.drawable.img_sensor_normal);
        } else if (pmValue > 80 && pmValue <= 150) {
            icon.setImageResource(R.drawable.img_sensor_bad);
        } else if (pmValue > 150) {
            icon.setImageResource(R.drawable.img_sensor_very_bad);
        } else {
            icon.setImageResource(R.drawable.img_sensor_good);
        }
    }

}
