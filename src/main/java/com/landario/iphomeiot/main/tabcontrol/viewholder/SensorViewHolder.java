/*
 * Shows one sensor card with the device name, a low-battery icon, a single status text and the
 * favourite control. The status comes from the row's sub devices. Each known sort maps "detected"
 * to an alert word and any other or empty value to a calm word.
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
import com.landario.iphomeiot.databinding.CardControlSensorBinding;

public class SensorViewHolder extends BaseDeviceViewHolder {

    private CardControlSensorBinding binding;

    public SensorViewHolder(final CardControlSensorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, final Cursor cursor) {
        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        final SubDeviceData[] subDeviceDataArray = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        // A null array returns before any view is touched, so the card keeps whatever this holder
        // showed last.
        if(subDeviceDataArray == null){
            Log.e("subDeviceData is null.");
            return;
        }

        if(TextUtils.isEmpty(rootDeviceData.nickName)){
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.landarioDevice);
        }else {
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.nickName);
        }

        // batteryEvent must be non-null. Only the exact value "low" shows the icon, and every
        // other value hides it, so a recycled holder does not keep it.
        if(rootDeviceData.batteryEvent.equals("low")){
            binding.includeFavorite.ivLowBattery.setVisibility(View.VISIBLE);
        }else {
            binding.includeFavorite.ivLowBattery.setVisibility(View.GONE);
        }

        // Every branch writes the same tvValue, so with several known sorts the last one in the
        // array decides the text. Unknown sorts leave the text unchanged.
        for(final SubDeviceData subDeviceData : subDeviceDataArray){
            if (subDeviceData.sort.equals("doorWindow")){     // door open close
                if(!TextUtils.isEmpty(subDeviceData.value)){
                    // "detected" matches in any case: "DETECTED" shows opened, while "clear" or an
                    // empty value shows closed.
                    if (subDeviceData.value.equalsIgnoreCase("detected")) { // 열림
                        binding.tvValue.setText(context.getString(R.string.sub_device_value_opened));
                    } else {
                        binding.tvValue.setText(context.getString(R.string.sub_device_value_closed));
                    }
                }else {
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_closed));
                }

            }else if (subDeviceData.sort.equals("water")){     // water leak
                // Same rule as doorWindow, using the detect and undetect texts.
                if(!TextUtils.isEmpty(subDeviceData.value)){
                    if (subDeviceData.value.equalsIgnoreCase("detected")) {     // 감지됨
                        binding.tvValue.setText(context.getString(R.string.sub_device_value_detect));
                    } else {
                        binding.tvValue.setText(context.getString(R.string.sub_device_value_undetect));
                    }
                }else {
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_undetect));
                }

            }else if (subDeviceData.sort.equals("emergency")){     // button
                // An emergency button reads alerting when detected and waiting otherwise.
                if(!TextUtils.isEmpty(subDeviceData.value)){
                    if (subDeviceData.value.equalsIgnoreCase("detected")) {     // 감지됨
                        binding.tvValue.setText(context.getString(R.string.sub_device_value_alerting));
                    } else {
                        binding.tvValue.setText(context.getString(R.string.sub_device_value_waiting));
                    }
                }else {
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_waiting));
                }

            }else if (subDeviceData.sort.equals("gas") ||
                    subDeviceData.sort.equals("smoke") ||
                    subDeviceData.sort.equals("motion")){     // gas, fire, motion

                // Gas, smoke and motion share one mapping: detect when detected, and no problem
                // otherwise, including for an empty value.
                if(!TextUtils.isEmpty(subDeviceData.value)){
                    if (subDeviceData.value.equalsIgnoreCase("detected")) {     // 감지됨
                        binding.tvValue.setText(context.getString(R.string.sub_device_value_detect));
                    } else {
                        binding.tvValue.setText(context.getString(R.string.sub_device_value_no_problem));
                    }
                }else {
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_no_problem));
                }
            }
        }

        bindFavorite(context, binding.includeFavorite, rootDeviceData);
    }
}
