/*
 * Binds one air conditioner row in the control list. It builds the root device from the current
 * cursor row and loads its sub-devices with SubDeviceData.getSubDevices. It shows the name, the
 * temperature and the run mode, and wires the favorite checkbox. Both the card and the next button
 * open AirconActivity through startControlActivity with the device's rootUuid.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlAirconBinding;
import com.landario.ipiot.main.tabcontrol.AirconActivity;

public class AirconViewHolder extends BaseViewHolder {
    private CardControlAirconBinding binding;

    public AirconViewHolder(CardControlAirconBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        // With no sub-devices the method returns before setting any view or listener, so the row
        // keeps its previous content.
        if (subDeviceArray == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (rootDeviceData.nickName != null && !rootDeviceData.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.landarioDevice);
        }

        // thermostatRunMode and thermostatMode both write tvRunMode, so whichever comes later in
        // the array decides the text shown.
        for (SubDeviceData subDeviceData : subDeviceArray) {
            if (subDeviceData.sort.equals("airTemperature")) {
                binding.tvTemperature.setText(subDeviceData.value);
            } else if (subDeviceData.sort.equals("thermostatRunMode")) {
                // The null check comes first because calling equals on a null value would throw. A
                // null value shows the unknown string.
                if (subDeviceData.value == null) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_unknown));
                } else if (subDeviceData.value.equals("dry")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_dry));
                } else if (subDeviceData.value.equals("cool")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_cool));
                } else if (subDeviceData.value.equals("fan")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_fan));
                } else {
                    binding.tvRunMode.setText(subDeviceData.value);
                }
            } else if (subDeviceData.sort.equals("thermostatMode")) {
                binding.tvRunMode.setText(subDeviceData.value);
            }
        }

        binding.includeFavorite.checkFavorite.setChecked(rootDeviceData.favorite);

        // Each lambda captures this bind's rootDeviceData, so a reused holder acts on the device
        // it currently shows.
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> onFavoriteClicked(rootDeviceData, context, view));
        binding.includeButtonNext.btnNext.setOnClickListener(view -> onNextClicked(context, rootDeviceData, view));
        binding.cardView.setOnClickListener(view -> onCardClicked(context, rootDeviceData, view));
    }

    private void onFavoriteClicked(RootDeviceData rootDeviceData, Context context, View view) {
        // The click has already toggled the checkbox, so its new state is stored and written back
        // to the device table.
        rootDeviceData.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, rootDeviceData);
        binding.includeFavorite.checkFavorite.setChecked(rootDeviceData.favorite);
    }

    private void onNextClicked(Context context, RootDeviceData rootDeviceData, View view) {
        startControlActivity(context, AirconActivity.class, rootDeviceData.rootUuid);
    }

    private void onCardClicked(Context context, RootDeviceData rootDeviceData, View view) {
        startControlActivity(context, AirconActivity.class, rootDeviceData.rootUuid);
    }
}
