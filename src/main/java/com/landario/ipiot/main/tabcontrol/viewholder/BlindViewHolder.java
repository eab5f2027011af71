/*
 * Binds one blind or curtain row, choosing a layout by the device's comType. "Zigbee" shows the
 * Zigbee card with an opened or closed state from the switchBinary sub-device. Any other non-null
 * comType goes to showInvalidDevice, and a null comType goes to bindByName with the display name.
 * The card and next button open BlindActivity only if bindZigbee found a switchBinary sub-device.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlCurtainBinding;
import com.landario.ipiot.main.tabcontrol.BlindActivity;

public class BlindViewHolder extends BaseViewHolder {

    private CardControlCurtainBinding binding;

    /**
     * Set by the latest bindZigbee and read when a click happens. It gates the card and
     * next-button clicks.
     */
    private SubDeviceData switchDevice;


    public BlindViewHolder(CardControlCurtainBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        if (rootDeviceData.comType != null) {
            // The comparison is case-sensitive, so "zigbee" counts as an invalid device.
            if (rootDeviceData.comType.equals("Zigbee")) {
                bindZigbee(context, rootDeviceData);
            } else {
                Log.e("invalid device");
                showInvalidDevice(context);
            }
        } else {
            // Same name rule as elsewhere: a non-empty nickName, otherwise landarioDevice.
            String name = (rootDeviceData.nickName != null && !rootDeviceData.nickName.isEmpty()) ? rootDeviceData.nickName : rootDeviceData.landarioDevice;
            bindByName(context, name);
        }
    }

    private void bindZigbee(Context context, RootDeviceData rootDeviceData) {
        // Both card visibilities are set explicitly because a reused holder may still show the
        // other layout.
        binding.cardMainZigbee.setVisibility(View.VISIBLE);
        binding.cardMainDs485.setVisibility(View.GONE);
        // Reset before the lookup so a reused holder does not keep the previous device's switch.
        switchDevice = null;

        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if (subDeviceArray == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (rootDeviceData.nickName != null && !rootDeviceData.nickName.isEmpty()) {
            binding.tvDeviceNameZigbee.setText(rootDeviceData.nickName);
        } else {
            binding.tvDeviceNameZigbee.setText(rootDeviceData.landarioDevice);
        }

        for (SubDeviceData subDeviceData : subDeviceArray) {
            if (subDeviceData.sort.equals("switchBinary")) {
                switchDevice = subDeviceData;
                // "on" or "stop", in any case, shows opened; anything else, including null, shows
                // closed. For example, "STOP" gives opened and "off" gives closed.
                if ("on".equalsIgnoreCase(subDeviceData.value) || "stop".equalsIgnoreCase(subDeviceData.value)) {
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_opened));
                } else {
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_closed));
                }
            }
        }

        binding.checkFavoriteZigbee.setChecked(rootDeviceData.favorite);

        binding.checkFavoriteZigbee.setOnClickListener(view -> onFavoriteClicked(rootDeviceData, context, view));
        binding.cardMainZigbee.setOnClickListener(view -> onCardClicked(context, rootDeviceData, view));
        binding.includeButtonNextZigbee.btnNext.setOnClickListener(view -> onNextClicked(context, rootDeviceData, view));
    }

    private void onFavoriteClicked(RootDeviceData rootDeviceData, Context context, View view) {
        rootDeviceData.favorite = binding.checkFavoriteZigbee.isChecked();
        RootDeviceData.updateFavorite(context, rootDeviceData);
        binding.checkFavoriteZigbee.setChecked(rootDeviceData.favorite);
    }

    private void onCardClicked(Context context, RootDeviceData rootDeviceData, View view) {
        // Reads the field at click time, so a device without switchBinary gives a card that does
        // nothing when tapped.
        if (switchDevice != null) {
            startControlActivity(context, BlindActivity.class, rootDeviceData.rootUuid);
        }
    }

    private void onNextClicked(Context context, RootDeviceData rootDeviceData, View view) {
        if (switchDevice != null) {
            startControlActivity(context, BlindActivity.class, rootDeviceData.rootUuid);
        }
    }

}
