/*
 * Fills a dimmer card from one cursor row. It uses the single sub-device that
 * SubDeviceData.getSubDevice returns for the row's rootUuid, not a list filtered by sort, and it
 * shows only an on/off text. The favorite box saves through RootDeviceData.updateFavorite. The
 * next button and the card body both open LightDimmerZigbeeActivity for the rootUuid through
 * startDetailActivity, using the data captured by the latest bind.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlDimmerBinding;
import com.landario.ipiot.main.tabcontrol.LightDimmerZigbeeActivity;

public class LightDimmerViewHolder extends BaseViewHolder{

    private CardControlDimmerBinding binding;

    public LightDimmerViewHolder(CardControlDimmerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, Cursor cursor) {
        final RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, data.rootUuid);
        // A missing sub-device logs and returns before the name is set, so the card keeps the
        // previous bind's name, text and listeners.
        if(subDeviceData == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (data.nickName != null && !data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        }

        // There are three outcomes. A null or empty value shows unknown, "on" in any letter case
        // shows on, and any other string shows off.
        if(subDeviceData.value != null && !subDeviceData.value.isEmpty()) {
            if(subDeviceData.value.equalsIgnoreCase("on")) {
                binding.tvText.setText(context.getString(R.string.sub_device_value_on));
            } else {
                binding.tvText.setText(context.getString(R.string.sub_device_value_off));
            }
        } else {
            binding.tvText.setText(context.getString(R.string.sub_device_value_unknown));
        }

        // The box reflects the stored flag on every bind, and the listeners are replaced so that
        // clicks act on this row's data instead of a row bound earlier.
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> toggleFavorite(data, context, view));
        binding.includeButtonNext.btnNext.setOnClickListener(view -> openNextScreen(context, data, view));
        binding.cardView.setOnClickListener(view -> openDetailScreen(context, data, view));
    }

    /**
     * The saved flag is the checkbox state after the click, and the box is then set to match it.
     */
    private void toggleFavorite(RootDeviceData data, Context context, View v) {
        // The click has already flipped the box, so the saved flag is the new state. The box is
        // then set to match the saved flag.
        data.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, data);

        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
    }

    /**
     * Opens the same activity with the same rootUuid as openDetailScreen. The two methods differ
     * only in which view's click calls them.
     */
    private void openNextScreen(Context context, RootDeviceData data, View v) {
        startDetailActivity(context, LightDimmerZigbeeActivity.class, data.rootUuid);
    }

    private void openDetailScreen(Context context, RootDeviceData data, View v) {
        startDetailActivity(context, LightDimmerZigbeeActivity.class, data.rootUuid);
    }

}
