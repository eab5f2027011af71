/*
 * Fills an Fcu card from the current cursor row and opens FcuActivity for the device when the card
 * or its next button is tapped. The row is read into a RootDeviceData and its sub-devices are
 * fetched by rootUuid. Those whose sort is airTemperature, thermostatRunMode or thermostatAwayMode
 * update the temperature, run mode and away mode labels, and bindFavorite runs after the loop.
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
import com.landario.iphomeiot.databinding.CardControlFcuBinding;
import com.landario.iphomeiot.main.tabcontrol.FcuActivity;

public class FcuViewHolder extends BaseDeviceViewHolder {
    private CardControlFcuBinding binding;

    public FcuViewHolder(CardControlFcuBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * If no sub-device array comes back, it logs and returns before any view or listener is
     * touched.
     */
    public void bind(Context context, Cursor cursor) {
        RootDeviceData rootData = new RootDeviceData();
        rootData.setData(cursor);

        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootData.rootUuid);
        if (subDeviceData == null) {
            Log.e("subDeviceData is null");
            return;
        }

        if (TextUtils.isEmpty(rootData.nickName)) {
            binding.includeFavorite.tvDeviceName.setText(rootData.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootData.nickName);
        }

        // The second separator is hidden before the loop and shown only when an away-mode
        // sub-device is found, so a card without one never shows it.
        binding.viewSeparate2.setVisibility(View.GONE);
        for (SubDeviceData device : subDeviceData) {
            if (device.sort.equals("airTemperature")) {
                // The temperature text is the raw value, with no precision scaling.
                binding.tvTemperature.setText(device.value);
            } else if (device.sort.equals("thermostatRunMode")) {
                // Run modes are matched exactly; an unrecognised one is shown as the raw string
                // rather than an unknown label.
                if (device.value.equals("heat")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_heat));
                } else if (device.value.equals("cool")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_cool));
                } else if (device.value.equals("ventilation")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_ventilation));
                } else {
                    binding.tvRunMode.setText(device.value);
                }
            } else if (device.sort.equals("thermostatAwayMode")) {
                binding.viewSeparate2.setVisibility(View.VISIBLE);
                // Any value other than the exact string "awayOn" is shown as away off.
                if (device.value.equals("awayOn")) {
                    binding.tvAwayMode.setText(context.getString(R.string.sub_device_value_away_on));
                } else {
                    binding.tvAwayMode.setText(context.getString(R.string.sub_device_value_away_off));
                }
            }
        }
        bindFavorite(context, binding.includeFavorite, rootData);

        binding.includeButtonNext.btnNext.setOnClickListener((View v) -> onNextClick(context, rootData, v));
        binding.cardView.setOnClickListener(v -> onCardClick(context, rootData, v));
    }

    /**
     * Opens FcuActivity for this root device; the card tap does the same.
     */
    private void onNextClick(Context context, RootDeviceData rootData, View v) {
        openActivity(context, FcuActivity.class, rootData.rootUuid);
    }

    private void onCardClick(Context context, RootDeviceData rootData, View v) {
        openActivity(context, FcuActivity.class, rootData.rootUuid);
    }
}
