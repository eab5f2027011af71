/*
 * Fills a dimmer card with the device name and an on/off label, and opens
 * LightDimmerZigbeeActivity for the device from the card or its next button. Unlike the other
 * cards, it fetches a single sub-device with getSubDevice and reads only its value, with no sort
 * check.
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
import com.landario.iphomeiot.databinding.CardControlDimmerBinding;
import com.landario.iphomeiot.main.tabcontrol.LightDimmerZigbeeActivity;

public class LightDimmerViewHolder extends BaseDeviceViewHolder {

    private CardControlDimmerBinding binding;

    public LightDimmerViewHolder(CardControlDimmerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * If no sub-device comes back, it logs and returns before any view or listener is set.
     */
    public void bind(Context context, Cursor cursor) {
        RootDeviceData rootData = new RootDeviceData();
        rootData.setData(cursor);

        SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootData.rootUuid);
        if (subDeviceData == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (TextUtils.isEmpty(rootData.nickName)) {
            binding.includeFavorite.tvDeviceName.setText(rootData.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootData.nickName);
        }

        // A null or empty value shows unknown, "on" in any case shows on, and every other value,
        // such as "off" or "dim", shows off.
        if (TextUtils.isEmpty(subDeviceData.value)) {
            binding.tvText.setText(context.getString(R.string.sub_device_value_unknown));
        } else if (subDeviceData.value.equalsIgnoreCase("on")) {
            binding.tvText.setText(context.getString(R.string.sub_device_value_on));
        } else {
            binding.tvText.setText(context.getString(R.string.sub_device_value_off));
        }

        bindFavorite(context, binding.includeFavorite, rootData);

        // Listeners are set again on each bind so they carry the rootData of the row now shown.
        binding.includeButtonNext.btnNext.setOnClickListener((View v) -> onNextClick(context, rootData, v));
        binding.cardView.setOnClickListener(v -> onCardClick(context, rootData, v));
    }

    /**
     * Both handlers open the same screen with this row's rootUuid.
     */
    private void onNextClick(Context context, RootDeviceData rootData, View v) {
        openActivity(context, LightDimmerZigbeeActivity.class, rootData.rootUuid);
    }

    private void onCardClick(Context context, RootDeviceData rootData, View v) {
        openActivity(context, LightDimmerZigbeeActivity.class, rootData.rootUuid);
    }

}
