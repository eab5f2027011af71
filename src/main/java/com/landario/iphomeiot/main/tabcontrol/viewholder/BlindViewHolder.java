/*
 * Renders a blind card, always in the Zigbee layout. bind reads the root device row, and
 * showZigbeeCard hides the DS485 panel, loads the sub-devices, shows the name and the open/closed
 * state, and wires the taps. The binaryDevice field links binding to the click handlers: a tap
 * opens BlindActivity only if the most recent bind found a switchBinary sub-device.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlCurtainBinding;
import com.landario.iphomeiot.main.tabcontrol.BlindActivity;

public class BlindViewHolder extends BaseDeviceViewHolder
{
    private CardControlCurtainBinding binding;
    /**
     * Set by showZigbeeCard to the last switchBinary sub-device seen in the array. While it is
     * null, both taps do nothing.
     */
    private SubDeviceData binaryDevice;

    public BlindViewHolder(@NonNull CardControlCurtainBinding binding)
    {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor)
    {
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(cursor);

        showZigbeeCard(context, rootDevice);
    }

    private void showZigbeeCard(Context context, RootDeviceData rootDevice)
    {
        // Cleared before any early return, so a recycled holder cannot open the detail screen for
        // a row that lacks a switchBinary sub-device.
        binaryDevice = null;
        binding.cardMainZigbee.setVisibility(View.VISIBLE);
        binding.cardMainDs485.setVisibility(View.GONE);

        // An empty device type and a null sub-device array both show the invalid-device state and
        // return before the listeners are set.
        if (TextUtils.isEmpty(rootDevice.rootDevice))
        {
            showInvalidDeviceDialog(context, rootDevice, binding.tvValueZigbee);
            return;
        }
        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDevice.rootUuid);
        if (subDeviceData == null)
        {
            Log.e("subDeviceData is null.");
            showInvalidDeviceDialog(context, rootDevice, binding.tvValueZigbee);
            return;
        }
        if (TextUtils.isEmpty(rootDevice.nickName))
            binding.includeFavoriteZigbee.tvDeviceName.setText(rootDevice.landarioDevice);
        else
            binding.includeFavoriteZigbee.tvDeviceName.setText(rootDevice.nickName);

        for (SubDeviceData item : subDeviceData)
        {
            if (item.sort.equals("switchBinary"))
            {
                binaryDevice = item;
                // "on" and "stop" both read as opened, compared case-insensitively. For example,
                // "STOP" shows opened and "off" shows closed. The value must be non-null.
                if (item.value.equalsIgnoreCase("on") || item.value.equalsIgnoreCase("stop"))
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_opened));
                else
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_closed));
            }
        }

        bindFavorite(context, binding.includeFavoriteZigbee, rootDevice);

        binding.cardMainZigbee.setOnClickListener((View view) ->
                onCardClicked(context, rootDevice, view)
        );

        binding.includeButtonNextZigbee.btnNext.setOnClickListener((View view) ->
                onNextClicked(context, rootDevice, view)
        );
    }

    /**
     * Both tap handlers share this guard, so card and button behave the same way.
     */
    private void onCardClicked(Context context, RootDeviceData rootDevice, View view)
    {
        if (binaryDevice != null)
            openActivity(context, BlindActivity.class, rootDevice.rootUuid);
    }

    private void onNextClicked(Context context, RootDeviceData rootDevice, View view)
    {
        if (binaryDevice != null)
            openActivity(context, BlindActivity.class, rootDevice.rootUuid);
    }
}
