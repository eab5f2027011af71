/*
 * Renders an air-conditioner card from a cursor row. It loads the sub-devices for the root UUID
 * and shows the name, the current temperature and the run mode. It then passes favorite state to
 * the base class and wires both the card and its next button to open AirconActivity for that UUID.
 * When the sub-device array is null, it logs and returns before any view is set.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlAirconBinding;
import com.landario.iphomeiot.main.tabcontrol.AirconActivity;

public class AirconViewHolder extends BaseDeviceViewHolder
{
    private CardControlAirconBinding binding;

    public AirconViewHolder(@NonNull CardControlAirconBinding binding)
    {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor)
    {
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(cursor);
        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDevice.rootUuid);
        if (subDeviceData == null)
        {
            Log.e("subDeviceData is null.");
            return;
        }
        if (TextUtils.isEmpty(rootDevice.nickName))
            binding.includeFavorite.tvDeviceName.setText(rootDevice.landarioDevice);
        else
            binding.includeFavorite.tvDeviceName.setText(rootDevice.nickName);

        // Sub-devices are scanned in array order. thermostatRunMode and thermostatMode both write
        // tvRunMode, so whichever appears later in the array decides the text.
        for (SubDeviceData item : subDeviceData)
        {
            if (item.sort.equals("airTemperature"))
            {
                // The temperature is shown as the raw value string, with no formatting or unit
                // added here.
                binding.tvTemperature.setText(item.value);
            } else if (item.sort.equals("thermostatRunMode"))
            {
                // An empty value shows unknown, and dry, cool and fan map to localized strings.
                // Any other run mode is shown exactly as received.
                if (TextUtils.isEmpty(item.value))
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_unknown));
                else if (item.value.equals("dry"))
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_dry));
                else if (item.value.equals("cool"))
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_cool));
                else if (item.value.equals("fan"))
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_fan));
                else
                    binding.tvRunMode.setText(item.value);
            } else if (item.sort.equals("thermostatMode"))
            {
                binding.tvRunMode.setText(item.value);
            }
        }

        bindFavorite(context, binding.includeFavorite, rootDevice);

        // Listeners are set again on every bind so the lambdas capture this row's rootDevice. Both
        // taps open the same screen.
        binding.includeButtonNext.btnNext.setOnClickListener((View view) ->
                onNextClicked(context, rootDevice, view)
        );
        binding.cardView.setOnClickListener((View view) ->
                onCardClicked(context, rootDevice, view)
        );
    }

    private void onNextClicked(Context context, RootDeviceData rootDevice, View view)
    {
        openActivity(context, AirconActivity.class, rootDevice.rootUuid);
    }

    private void onCardClicked(Context context, RootDeviceData rootDevice, View view)
    {
        openActivity(context, AirconActivity.class, rootDevice.rootUuid);
    }
}
