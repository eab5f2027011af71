/*
 * Fills one control card from a cursor row. The row becomes a RootDeviceData, its sub-devices are
 * loaded by rootUuid, and each sub-device's sort picks the field it fills: temperature, run mode
 * or away mode. bind must run before any click, since the listeners it installs capture that
 * call's data and context. The favorite box saves through RootDeviceData.updateFavorite, and both
 * the next button and the card body open FcuActivity for the same rootUuid through
 * startDetailActivity.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlFcuBinding;
import com.landario.ipiot.main.tabcontrol.FcuActivity;

public class FcuViewHolder extends BaseViewHolder{

    private CardControlFcuBinding binding;

    public FcuViewHolder(CardControlFcuBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, Cursor cursor) {
        final RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        SubDeviceData[] subDeviceDataList = SubDeviceData.getSubDevices(context, data.rootUuid);
        // A null list logs and returns before anything is written, so the card keeps the name,
        // values and listeners from its previous bind.
        if(subDeviceDataList == null) {
            Log.e();
            return;
        }

        if (data.nickName != null && !data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        }

        // The separator is hidden on every bind and shown again only when a thermostatAwayMode
        // sub-device is found, so a reused card doesn't keep it. Temperature and run mode text are
        // not reset, so a device without those sorts shows whatever the view already held.
        binding.viewSeparate2.setVisibility(View.GONE);
        for (SubDeviceData subDeviceData : subDeviceDataList) {
            // sort must be non-null because equals is called on it. airTemperature is shown as the
            // raw stored string, with no unit or formatting added.
            if (subDeviceData.sort.equals("airTemperature")) {
                binding.tvTemperature.setText(subDeviceData.value);
            } else if (subDeviceData.sort.equals("thermostatRunMode")) {
                // value must be non-null for thermostatRunMode. Matching is case-sensitive, so
                // "Heat" is not matched and is shown as raw text by the last branch.
                if (subDeviceData.value.equals("heat")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_heat));
                } else if (subDeviceData.value.equals("cool")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_cool));
                } else if (subDeviceData.value.equals("ventilation")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_ventilation));
                } else {      // 알수 없음
                    binding.tvRunMode.setText(subDeviceData.value);
                }
            } else if (subDeviceData.sort.equals("thermostatAwayMode")) {
                binding.viewSeparate2.setVisibility(View.VISIBLE);
                // The constant is on the left, so a null value shows away off instead of throwing.
                // Only exactly "awayOn" counts as on.
                if("awayOn".equals(subDeviceData.value)){
                    binding.tvAwayMode.setText(context.getString(R.string.sub_device_value_away_on));
                } else {
                    binding.tvAwayMode.setText(context.getString(R.string.sub_device_value_away_off));
                }

            }
        }

        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> toggleFavorite(data, context, view));
        binding.includeButtonNext.btnNext.setOnClickListener(v -> openNextScreen(context, data, v));
        binding.cardView.setOnClickListener(v -> openDetailScreen(context, data, v));
    }

    /**
     * The saved flag is the checkbox state after the click. The box is then set to match the
     * saved flag.
     */
    private void toggleFavorite(RootDeviceData data, Context context, View v) {
        data.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, data);

        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
    }

    private void openNextScreen(Context context, RootDeviceData data, View v) {
        startDetailActivity(context, FcuActivity.class, data.rootUuid);
    }

    private void openDetailScreen(Context context, RootDeviceData data, View v) {
        startDetailActivity(context, FcuActivity.class, data.rootUuid);
    }
}
