/*
 * Fills a fan card from the current cursor row and opens FanActivity for that device when the card
 * or its next button is tapped. The row is read into a RootDeviceData, its sub-devices are fetched
 * by rootUuid, and each sub-device whose sort is switchBinary, modeBinary, fanSpeed or reservation
 * writes its label. The mode, speed and reservation rows are hidden first and shown only by a
 * matching sub-device, so a reused card does not show rows the new fan lacks.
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
import com.landario.iphomeiot.databinding.CardControlFanBinding;
import com.landario.iphomeiot.main.tabcontrol.FanActivity;

public class FanViewHolder extends BaseDeviceViewHolder {

    private CardControlFanBinding binding;

    public FanViewHolder(CardControlFanBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // These rows start hidden here and are hidden again at the start of each bind, then
        // shown only for the sub-devices the bound fan has.
        binding.llMode.setVisibility(View.GONE);
        binding.llFanSpeed.setVisibility(View.GONE);
        binding.llReservation.setVisibility(View.GONE);
    }

    /**
     * If no sub-device array comes back, the method returns right after hiding the optional rows,
     * so the name and power text from any earlier bind stay on screen.
     */
    public void bind(Context context, Cursor cursor) {
        binding.llMode.setVisibility(View.GONE);
        binding.llFanSpeed.setVisibility(View.GONE);
        binding.llReservation.setVisibility(View.GONE);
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

        for (SubDeviceData device : subDeviceData) {
            if (device.sort.equals("switchBinary")) {
                // Power reads on only for "on" in any case; every other value, including
                // unexpected ones, shows off.
                if (device.value.equalsIgnoreCase("on")) {
                    binding.tvPower.setText(context.getString(R.string.sub_device_value_on));
                } else {
                    binding.tvPower.setText(context.getString(R.string.sub_device_value_off));
                }
            } else if (device.sort.equals("modeBinary")) {
                binding.llMode.setVisibility(View.VISIBLE);
                // Only "auto" is matched ignoring case; the other modes must match exactly, and
                // anything else shows the unknown label.
                if (device.value.equalsIgnoreCase("auto")) {
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_auto));
                } else if (device.value.equals("manual")) {
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_manual));
                } else if (device.value.equals("bypass")) {
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_bypass));
                } else if (device.value.equals("cleaning")) {
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_cleaning));
                } else {
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_unknown));
                }
            } else if (device.sort.equals("fanSpeed")) {
                binding.llFanSpeed.setVisibility(View.VISIBLE);
                // Speeds are matched ignoring case; a value that is none of low, medium or high
                // shows the power-off label.
                if (device.value.equalsIgnoreCase("low")) {
                    binding.tvSpeed.setText(context.getString(R.string.sub_device_value_fan_speed_low));
                } else if (device.value.equalsIgnoreCase("medium")) {
                    binding.tvSpeed.setText(context.getString(R.string.sub_device_value_fan_speed_medium));
                } else if (device.value.equalsIgnoreCase("high")) {
                    binding.tvSpeed.setText(context.getString(R.string.sub_device_value_fan_speed_high));
                } else {
                    binding.tvSpeed.setText(context.getString(R.string.device_value_power_off));
                }
            } else if (device.sort.equals("reservation")) {
                binding.llReservation.setVisibility(View.VISIBLE);
                // "0" or "off" means no reservation. A number is shown as minutes; for example,
                // "30" fills the minute template with 30. Any other value is shown as it is.
                if (device.value.equals("0") ||
                        device.value.equals("off")) {
                    binding.tvReservation.setText(context.getString(R.string.device_value_power_off));
                } else {
                    try {
                        // A non-numeric value such as "10m" throws in parseInt and is caught
                        // below, so the raw string is shown instead.
                        binding.tvReservation.setText(String.format(context.getString(R.string.scene_time_minute),
                                Integer.parseInt(device.value)));
                    } catch (NumberFormatException e) {
                        binding.tvReservation.setText(device.value);
                    }
                }
            }
        }

        bindFavorite(context, binding.includeFavorite, rootData);

        // Both listeners are replaced on every bind that gets this far, so the captured rootData
        // matches the row now shown.
        binding.includeButtonNext.btnNext.setOnClickListener((View v) -> onNextClick(context, rootData, v));
        binding.cardView.setOnClickListener(v -> onCardClick(context, rootData, v));
    }

    /**
     * Opens the fan detail screen for this root device; the next button and the card tap lead to
     * the same place.
     */
    private void onNextClick(Context context, RootDeviceData rootData, View v) {
        openActivity(context, FanActivity.class, rootData.rootUuid);
    }

    /**
     * Same target as onNextClick, kept as a separate handler for the card view.
     */
    private void onCardClick(Context context, RootDeviceData rootData, View v) {
        openActivity(context, FanActivity.class, rootData.rootUuid);
    }
}
