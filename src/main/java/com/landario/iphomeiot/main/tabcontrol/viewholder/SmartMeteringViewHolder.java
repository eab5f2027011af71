/*
 * Shows a smart metering card whose body is a two-column grid with one cell per sub device of the
 * row. bind reads the sub devices, sets the name, battery icon and favourite control, and hands
 * the array to a nested adapter. The adapter maps each entry's sort to an icon, a name and a unit,
 * and formats the value through scaleValue.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlSmartMeteringBinding;
import com.landario.iphomeiot.databinding.RecyclerDeviceSensorItemBinding;

public class SmartMeteringViewHolder extends BaseDeviceViewHolder {
    private CardControlSmartMeteringBinding binding;

    public SmartMeteringViewHolder(final CardControlSmartMeteringBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, final Cursor cursor) {
        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        final SubDeviceData[] subDeviceDataArray = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if(subDeviceDataArray == null){
            Log.e("subDeviceArray is null.");
            // A null array shows the invalid-device name instead and leaves the grid untouched.
            showInvalidDeviceName(context, rootDeviceData);
            return;
        }

        // Unlike the other checks, isEmpty is called on nickName directly, so nickName must be
        // non-null here.
        if(rootDeviceData.nickName.isEmpty()){
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.landarioDevice);
        }else{
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.nickName);
        }

        // A fresh layout manager and adapter are set on each bind, so the grid shows exactly this
        // row's array and carries nothing over from earlier rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        MeteringAdapter meteringAdapter = new MeteringAdapter(subDeviceDataArray);
        binding.recyclerView.setAdapter(meteringAdapter);

        // The icon is hidden first and shown only for the exact value "low", so a recycled holder
        // never keeps another row's icon. batteryEvent must be non-null.
        binding.includeFavorite.ivLowBattery.setVisibility(View.GONE);

        // 배터리상태 표시
        if(rootDeviceData.batteryEvent.equals("low")){
            binding.includeFavorite.ivLowBattery.setVisibility(View.VISIBLE);
        }

        bindFavorite(context, binding.includeFavorite, rootDeviceData);
    }

    private class MeteringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds the array passed in from bind, read by position.
         */
        private final SubDeviceData[] devices;

        private MeteringAdapter(final SubDeviceData[] devices) {
            this.devices = devices;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MeteringItemViewHolder(RecyclerDeviceSensorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MeteringItemViewHolder holderSubClass = (MeteringItemViewHolder) holder;

            int sensorNameRes;
            // This is the value for the default case: the raw value, or "" when it is null or
            // empty. The five meter cases replace it.
            String sensorValue = TextUtils.isEmpty(devices[position].value) ? "" : devices[position].value;
            int sensorUnitRes;
            int drawableRes;
            String sort = devices[position].sort;

            // sort must be non-null for the string switch. The five meter sorts pass precision and
            // raw value to scaleValue. Water, hot water and gas use the volume_flow_rate unit,
            // heat uses kwatt and electric uses watt. Any other sort, such as switchBinary, gets
            // the water icon, name and unit with its unscaled value.
            switch (sort) {
                case "waterMeter":
                    drawableRes = R.drawable.ic_sensor_smart_water;
                    sensorNameRes = R.string.device_water;
                    sensorUnitRes = R.string.volume_flow_rate;
                    sensorValue = scaleValue(devices[position].precision, devices[position].value);
                    break;
                case "warmMeter":
                    drawableRes = R.drawable.ic_sensor_smart_hotwater;
                    sensorNameRes = R.string.device_hot_water;
                    sensorUnitRes = R.string.volume_flow_rate;
                    sensorValue = scaleValue(devices[position].precision, devices[position].value);
                    break;
                case "heatMeter":
                    drawableRes = R.drawable.ic_sensor_smart_heat;
                    sensorNameRes = R.string.device_heater;
                    sensorUnitRes = R.string.kwatt;
                    sensorValue = scaleValue(devices[position].precision, devices[position].value);
                    break;
                case "electricMeter":
                    drawableRes = R.drawable.ic_sensor_smart_elec;
                    sensorNameRes = R.string.device_electric;
                    sensorUnitRes = R.string.watt;
                    sensorValue = scaleValue(devices[position].precision, devices[position].value);
                    break;
                case "gasMeter":
                    drawableRes = R.drawable.ic_sensor_smart_gas;
                    sensorNameRes = R.string.device_gas;
                    sensorUnitRes = R.string.volume_flow_rate;
                    sensorValue = scaleValue(devices[position].precision, devices[position].value);
                    break;
                default:
                    drawableRes = R.drawable.ic_sensor_smart_water;
                    sensorNameRes = R.string.device_water;
                    sensorUnitRes = R.string.volume_flow_rate;
                    break;
            }

            holderSubClass.binding.ivIcon.setImageResource(drawableRes);
            // setText with an int treats it as a string resource id, so name and unit come from
            // resources while the value is set as plain text.
            holderSubClass.binding.tvTitle.setText(sensorNameRes);
            holderSubClass.binding.tvValue.setText(sensorValue);
            holderSubClass.binding.tvUnit.setText(sensorUnitRes);
        }

        @Override
        public int getItemCount() {
            // There is one grid cell per sub device whatever its sort, and an empty array gives an
            // empty grid.
            return devices.length;
        }

        private class MeteringItemViewHolder extends RecyclerView.ViewHolder {

            /**
             * Keeps the item's binding so onBindViewHolder can reach its views directly.
             */
            RecyclerDeviceSensorItemBinding binding;

            private MeteringItemViewHolder(RecyclerDeviceSensorItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
