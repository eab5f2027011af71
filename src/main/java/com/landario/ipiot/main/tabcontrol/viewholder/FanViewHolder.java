package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlFanBinding;
import com.landario.ipiot.main.tabcontrol.FanActivity;

/**
 * Card for a fan device. Power is always shown; the mode, speed and reservation rows appear only
 * when the device has a matching sub-device.
 */
public class FanViewHolder extends BaseViewHolder{

    private CardControlFanBinding binding;

    public FanViewHolder(CardControlFanBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Optional rows start hidden. bind hides them again before showing the ones the device has.
        this.binding.llMode.setVisibility(View.GONE);
        this.binding.llFanSpeed.setVisibility(View.GONE);
        this.binding.llReservation.setVisibility(View.GONE);
    }

    /**
     * If the sub-device lookup returns null, bind returns early. The card keeps whatever text and
     * listeners it had before.
     */
    public void bind(final Context context, Cursor cursor) {
        final RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        SubDeviceData[] subDeviceDataList = SubDeviceData.getSubDevices(context, data.rootUuid);
        if (subDeviceDataList == null) {
            Log.e();
            return;
        }

        if (data.nickName != null && !data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        }

        binding.llMode.setVisibility(View.GONE);
        binding.llFanSpeed.setVisibility(View.GONE);
        binding.llReservation.setVisibility(View.GONE);

        // Each sub-device updates only the row for its sort, and unknown sorts are ignored. If two
        // sub-devices share a sort, the last one wins. sort, and value except for switchBinary,
        // must be non-null, because equals is called on them.
        for (SubDeviceData subDeviceData : subDeviceDataList) {
            if (subDeviceData.sort.equals("switchBinary")) {
                // 전원 상태 표시
                if ("on".equalsIgnoreCase(subDeviceData.value)) {
                    binding.tvPower.setText(context.getString(R.string.sub_device_value_on));
                } else {
                    binding.tvPower.setText(context.getString(R.string.sub_device_value_off));
                }

            } else if(subDeviceData.sort.equals("modeBinary")) {
                binding.llMode.setVisibility(View.VISIBLE);
                // 모드 상태 표시
                if (subDeviceData.value.equalsIgnoreCase("auto")) {
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_auto));
                } else if (subDeviceData.value.equals("manual")) {
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_manual));
                } else if (subDeviceData.value.equals("bypass")) {
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_bypass));
                } else {
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_unknown));
                }
            } else if(subDeviceData.sort.equals("fanSpeed")) {
                binding.llFanSpeed.setVisibility(View.VISIBLE);
                // 팬 속도 표시
                if (subDeviceData.value.equalsIgnoreCase("low")) {
                    binding.tvSpeed.setText(context.getString(R.string.sub_device_value_fan_speed_low));
                } else if(subDeviceData.value.equalsIgnoreCase("medium")) {
                    binding.tvSpeed.setText(context.getString(R.string.sub_device_value_fan_speed_medium));
                } else if(subDeviceData.value.equalsIgnoreCase("high")) {
                    binding.tvSpeed.setText(context.getString(R.string.sub_device_value_fan_speed_high));
                } else {
                    // Any speed other than low, medium or high shows the power-off label.
                    binding.tvSpeed.setText(context.getString(R.string.device_value_power_off));
                }
            } else if(subDeviceData.sort.equals("reservation")) {
                binding.llReservation.setVisibility(View.VISIBLE);
                // "0" means no reservation. A number of minutes, e.g. "30", is formatted into
                // scene_time_minute with 30; any other value is shown as it is.
                if (subDeviceData.value.equals("0")) {
                    binding.tvReservation.setText(context.getString(R.string.device_value_power_off));
                } else {
                    try {
                        binding.tvReservation.setText(String.format(context.getString(R.string.scene_time_minute), Integer.parseInt(subDeviceData.value)));
                    } catch (NumberFormatException e) {
                        binding.tvReservation.setText(subDeviceData.value);
                    }
                }
            }
        }

        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> toggleFavorite(data, context, view));
        binding.includeButtonNext.btnNext.setOnClickListener(v -> openNextScreen(context, data, v));
        binding.cardView.setOnClickListener(v -> openDetailScreen(context, data, v));
    }

    /**
     * The click has already flipped the checkbox, so the saved flag is the new state. The box is
     * then set to match the saved flag.
     */
    private void toggleFavorite(RootDeviceData data, Context context, View v) {
        data.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, data);

        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
    }

    /**
     * The next button and the card body both open FanActivity for this rootUuid.
     */
    private void openNextScreen(Context context, RootDeviceData data, View v) {
        startDetailActivity(context, FanActivity.class, data.rootUuid);
    }

    private void openDetailScreen(Context context, RootDeviceData data, View v) {
        startDetailActivity(context, FanActivity.class, data.rootUuid);
    }
}
