/*
 * Binds a card for a standby-power device. bind loads the root record and its sub-devices, then
 * shows the name, the run mode and, if the device has a meter, its reading scaled by the meter's
 * precision. The value row is hidden first and shown only when an electricMeter entry appears.
 * Both the next button and the card body open StandbyPowerActivity with the device's root UUID.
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
import com.landario.iphomeiot.databinding.CardControlStandbyPowerBinding;
import com.landario.iphomeiot.main.tabcontrol.StandbyPowerActivity;

public class StandbyPowerViewHolder extends BaseDeviceViewHolder {

    private CardControlStandbyPowerBinding binding;

    public StandbyPowerViewHolder(CardControlStandbyPowerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor rootCursor) {
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(rootCursor);
        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, rootDevice.rootUuid);
        if (subDeviceArray == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (TextUtils.isEmpty(rootDevice.nickName)) {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.nickName);
        }

        // Hiding first undoes a VISIBLE state left by a previous bind, so a device without a meter
        // shows no value row.
        setContentVisibility(View.GONE);

        for (SubDeviceData subDevice : subDeviceArray) {
            if (subDevice.sort.equals("modeBinary")) {
                // Only "auto", in any letter case, shows the auto label; every other value,
                // including an empty one, shows manual.
                if (subDevice.value.equalsIgnoreCase("auto")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_auto));
                } else {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_manual));
                }
            } else if (subDevice.sort.equals("electricMeter")) {
                setContentVisibility(View.VISIBLE);

                int precision = 0;

                // Same scaling as scaleValue in the base class. For example, precision "1" and
                // value "57" give 57 / 10 = 5.7, while precision "0" shows "57" as stored.
                try {
                    precision = Integer.parseInt(subDevice.precision);

                    if(precision <= 0) {
                        binding.tvValue.setText(subDevice.value);
                    } else {
                        int value = Integer.parseInt(subDevice.value);

                        int digits = (int) Math.pow((double)10, (double)precision);

                        //transform value to correct value
                        double correctValue = (double)value / (double)digits;

                        String text = String.format("%s", correctValue);

                        binding.tvValue.setText(text);
                    }
                }catch (NumberFormatException | NullPointerException e) {
                    // A precision or value that cannot be parsed falls back to the raw stored
                    // value.
                    binding.tvValue.setText(subDevice.value);
                }
            }
        }

        bindFavorite(context, binding.includeFavorite, rootDevice);

        binding.includeButtonNext.btnNext.setOnClickListener(v -> onNextClick(context, rootDevice, v));

        binding.cardView.setOnClickListener(v -> onCardClick(context, rootDevice, v));
    }

    private void onNextClick(Context context, RootDeviceData rootDevice, View v) {
        openActivity(context, StandbyPowerActivity.class, rootDevice.rootUuid);
    }

    private void onCardClick(Context context, RootDeviceData rootDevice, View v) {
        openActivity(context, StandbyPowerActivity.class, rootDevice.rootUuid);
    }

    /**
     * Groups the separator, value and unit so they are always shown or hidden together.
     */
    private void setContentVisibility(int visibility) {
        binding.viewSeparate1.setVisibility(visibility);
        binding.tvValue.setVisibility(visibility);
        binding.tvValueUnit.setVisibility(visibility);
    }
}
