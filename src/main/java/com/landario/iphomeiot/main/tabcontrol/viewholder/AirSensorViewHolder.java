/*
 * Renders an air-sensor card. bind reads the root device row from the cursor, loads that device's
 * sub-devices by root UUID, then sets the name and the low-battery badge. It fills a two-column
 * grid with one tile per sub-device. The inner adapter maps each sub-device's sort string to a
 * title, a unit and an icon. For pollutant readings, the icon comes from the threshold helpers,
 * which choose one of four quality levels. Favorite handling is passed to the base class after the
 * grid is built.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlAirSensorBinding;
import com.landario.iphomeiot.databinding.RecyclerDeviceSensorItemBinding;

public class AirSensorViewHolder extends BaseDeviceViewHolder
{
    /**
     * Generated view binding for the whole card; bind writes into it each time the holder is
     * recycled for another row.
     */
    private CardControlAirSensorBinding binding;

    public AirSensorViewHolder(@NonNull CardControlAirSensorBinding binding)
    {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor)
    {
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(cursor);
        // A null array means the sub-devices could not be loaded. The card then shows the
        // invalid-device state and returns before the name, grid or favorite is touched.
        SubDeviceData[] subDeviceList = SubDeviceData.getSubDevices(context, rootDevice.rootUuid);
        if (subDeviceList == null)
        {
            Log.e("subDeviceArray is null.");
            showInvalidDeviceName(context, rootDevice);
            return;
        }
        // An empty nickname falls back to the device's default name field. nickName must be
        // non-null here because isEmpty is called on it directly.
        if (rootDevice.nickName.isEmpty())
            binding.includeFavorite.tvDeviceName.setText(rootDevice.landarioDevice);
        else
            binding.includeFavorite.tvDeviceName.setText(rootDevice.nickName);
        // The badge is hidden first because holders are recycled. It is shown again below only
        // when batteryEvent matches.
        binding.includeFavorite.ivLowBattery.setVisibility(View.GONE);

        RecyclerView recyclerView = binding.recyclerView;
        // A new two-column layout manager and adapter are created on every bind, so the grid
        // always shows this row's array. For example, seven sub-devices give four rows, with the
        // last row half filled.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        SensorAdapter adapter = new SensorAdapter(subDeviceList);
        recyclerView.setAdapter(adapter);

        // Case-sensitive comparison, so only exactly "low" shows the badge. batteryEvent must be
        // non-null.
        if (rootDevice.batteryEvent.equals("low"))
            binding.includeFavorite.ivLowBattery.setVisibility(View.VISIBLE);

        bindFavorite(context, binding.includeFavorite, rootDevice);
    }

    /**
     * CO2 reading to icon: 500 or less is good, up to 1000 normal, up to 2000 bad, above 2000 very
     * bad. For example, 850 fails the first test and passes co2 <= 1000, giving normal. A value
     * that is not an integer makes Integer.parseInt throw NumberFormatException.
     */
    private void setCo2Icon(AppCompatImageView iv, String value)
    {
        int co2 = Integer.parseInt(value);
        if (co2 <= 500)
            iv.setImageResource(R.drawable.img_sensor_good);
        else if (co2 <= 1000)
            iv.setImageResource(R.drawable.img_sensor_normal);
        else if (co2 <= 2000)
            iv.setImageResource(R.drawable.img_sensor_bad);
        else if (co2 > 2000)
            iv.setImageResource(R.drawable.img_sensor_very_bad);
        else
            iv.setImageResource(R.drawable.img_sensor_good);
    }

    /**
     * Icon for the airQuality1.0 reading, each tier bounded explicitly on both sides. For example,
     * 60 fails pm10 <= 15 and pm10 <= 50, then passes pm10 <= 100 && pm10 > 50, giving the bad
     * icon.
     */
    private void setPm10Icon(AppCompatImageView iv, String value)
    {
        int pm10 = Integer.parseInt(value);
        if (pm10 <= 15)
            iv.setImageResource(R.drawable.img_sensor_good);
        else if (pm10 <= 50 && pm10 > 16)
            iv.setImageResource(R.drawable.img_sensor_normal);
        else if (pm10 <= 100 && pm10 > 50)
            iv.setImageResource(R.drawable.img_sensor_bad);
        else if (pm10 > 100)
            iv.setImageResource(R.drawable.img_sensor_very_bad);
        else
            iv.setImageResource(R.drawable.img_sensor_good);
    }

    /**
     * Icon for the airQuality2.5 reading with cut points 15, 35 and 75. For example, 40 is above
     * 35 and at most 75, so it shows the bad icon.
     */
    private void setPm25Icon(AppCompatImageView iv, String value)
    {
        int pm25 = Integer.parseInt(value);
        if (pm25 <= 15)
            iv.setImageResource(R.drawable.img_sensor_good);
        else if (pm25 <= 35)
            iv.setImageResource(R.drawable.img_sensor_normal);
        else if (pm25 <= 75)
            iv.setImageResource(R.drawable.img_sensor_bad);
        else if (pm25 > 75)
            iv.setImageResource(R.drawable.img_sensor_very_bad);
        else
            iv.setImageResource(R.drawable.img_sensor_good);
    }

    /**
     * Icon for the airQuality10 reading with cut points 30, 80 and 150. For example, 120 is above
     * 80 and at most 150, so it shows the bad icon.
     */
    private void setPm100Icon(AppCompatImageView iv, String value)
    {
        int pm100 = Integer.parseInt(value);
        if (pm100 <= 30)
            iv.setImageResource(R.drawable.img_sensor_good);
        else if (pm100 <= 80)
            iv.setImageResource(R.drawable.img_sensor_normal);
        else if (pm100 <= 150)
            iv.setImageResource(R.drawable.img_sensor_bad);
        else if (pm100 > 150)
            iv.setImageResource(R.drawable.img_sensor_very_bad);
        else
            iv.setImageResource(R.drawable.img_sensor_good);
    }

    /**
     * VOC reading with cut points 1499, 1841 and 2077. There is no explicit upper test, so
     * anything above 2077 lands in the final else as very bad. For example, 1900 shows bad.
     */
    private void setVocIcon(AppCompatImageView iv, String value)
    {
        int voc = Integer.parseInt(value);
        if (voc <= 1499)
            iv.setImageResource(R.drawable.img_sensor_good);
        else if (voc <= 1841)
            iv.setImageResource(R.drawable.img_sensor_normal);
        else if (voc <= 2077)
            iv.setImageResource(R.drawable.img_sensor_bad);
        else
            iv.setImageResource(R.drawable.img_sensor_very_bad);
    }

    /**
     * Adapter over the sub-device array handed in by bind. It keeps that array reference, and the
     * tile count equals its length.
     */
    private class SensorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        private SubDeviceData[] items;
        private SensorAdapter(SubDeviceData[] list)
        {
            items = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // Each tile gets its own inflated binding. attachToRoot is false because RecyclerView
            // adds the view itself.
            return new SensorItemViewHolder(RecyclerDeviceSensorItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            SensorItemViewHolder viewHolder = (SensorItemViewHolder) holder;
            String value;
            int title, unit;
            // A null or empty reading is shown as "0". This also keeps the integer parsing in the
            // icon helpers from failing on a blank value.
            if (TextUtils.isEmpty(items[position].value))
                value = "0";
            else
                value = items[position].value;

            // Case-sensitive dispatch on the sort string. Humidity and temperature use fixed
            // icons, while the pollutant sorts derive the icon from the reading. Any other sort
            // gets the device_water title and celsius unit and sets no icon.
            switch (items[position].sort)
            {
                case "humidity":
                    title = R.string.device_value_humidity;
                    unit = R.string.percent;
                    viewHolder.binding.ivIcon.setImageResource(R.drawable.ic_sensor_hum);
                    break;
                case "co2":
                    title = R.string.device_value_co2;
                    unit = R.string.ppm;
                    setCo2Icon(viewHolder.binding.ivIcon, value);
                    break;
                case "airQuality1.0":
                    title = R.string.device_value_pm10;
                    unit = R.string.density;
                    setPm10Icon(viewHolder.binding.ivIcon, value);
                    break;
                case "airQuality2.5":
                    title = R.string.device_value_pm25;
                    unit = R.string.density;
                    setPm25Icon(viewHolder.binding.ivIcon, value);
                    break;
                case "airQuality10":
                    title = R.string.device_value_pm100;
                    unit = R.string.density;
                    setPm100Icon(viewHolder.binding.ivIcon, value);
                    break;
                case "airQualityVOCs":
                    title = R.string.device_air_quality_vocs;
                    unit = R.string.ppm;
                    setVocIcon(viewHolder.binding.ivIcon, value);
                    break;
                case "airTemperature":
                    title = R.string.device_value_temperature;
                    unit = R.string.celsius;
                    viewHolder.binding.ivIcon.setImageResource(R.drawable.ic_sensor_temp);
                    break;
                default:
                    title = R.string.device_water;
                    unit = R.string.celsius;
                    break;
            }
            // title and unit hold string resource ids, which setText resolves. value is shown as
            // received, or as the "0" substitute.
            viewHolder.binding.tvTitle.setText(title);
            viewHolder.binding.tvValue.setText(value);
            viewHolder.binding.tvUnit.setText(unit);
        }

        @Override
        public int getItemCount()
        {
            return items.length;
        }

        /**
         * Keeps one tile's binding so onBindViewHolder can reach its icon and text views after the
         * cast.
         */
        private class SensorItemViewHolder extends RecyclerView.ViewHolder
        {
            RecyclerDeviceSensorItemBinding binding;
            private SensorItemViewHolder(RecyclerDeviceSensorItemBinding binding)
            {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
