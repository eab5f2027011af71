/*
 * Renders a curtain card in one of two layouts picked from the root device type. "dimmer" uses the
 * Zigbee panel, while "switch" and any other type use the DS485 panel, and an unmatched type is
 * also logged. The Zigbee path reads all sub-devices and records in binaryDevice whether a
 * switchBinary sub-device exists, which later decides which detail screen a tap opens. The DS485
 * path reads a single sub-device and always opens CurtainDs485Activity.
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
import com.landario.iphomeiot.main.tabcontrol.CurtainActivity;
import com.landario.iphomeiot.main.tabcontrol.CurtainDs485Activity;

public class CurtainViewHolder extends BaseDeviceViewHolder
{
    private CardControlCurtainBinding binding;
    /**
     * Non-null after a Zigbee bind only when a switchBinary sub-device came before any
     * switchDimmer entry. When set, it sends taps to CurtainDs485Activity instead of
     * CurtainActivity.
     */
    private SubDeviceData binaryDevice;

    public CurtainViewHolder(@NonNull CardControlCurtainBinding binding)
    {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor)
    {
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(cursor);

        // rootDevice must be non-null, and the comparison is case-sensitive.
        if (rootDevice.rootDevice.equals("dimmer"))
            showZigbeeCard(context, rootDevice);
        else if (rootDevice.rootDevice.equals("switch"))
            showDs485Card(context, rootDevice);
        else
        {
            showDs485Card(context, rootDevice);
            Log.e("invalid device");
        }
    }

    private void showZigbeeCard(Context context, RootDeviceData rootDevice)
    {
        // Reset before any early return, so tap routing reflects only the row bound now.
        binaryDevice = null;
        binding.cardMainZigbee.setVisibility(View.VISIBLE);
        binding.cardMainDs485.setVisibility(View.GONE);

        // An empty type and a null sub-device array both show the invalid-device state and skip
        // the listener setup.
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
            // The first switchDimmer entry ends the loop: level 0 shows closed, and any other
            // integer shows opened. For example, "40" shows opened. Entries after it are not
            // examined, and a value that is not an integer makes parseInt throw.
            if (item.sort.equals("switchDimmer"))
            {
                if (Integer.parseInt(item.value) == 0)
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_closed));
                else
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_opened));
                break;
            } else if (item.sort.equals("switchBinary"))
            {
                binaryDevice = item;
                // Only "on", in any letter case, reads as opened on this path.
                if (item.value.equalsIgnoreCase("on"))
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_opened));
                else
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_closed));
            }
        }

        bindFavorite(context, binding.includeFavoriteZigbee, rootDevice);

        binding.cardMainZigbee.setOnClickListener((View view) ->
                onCardClickedZigbee(context, rootDevice, view)
        );

        binding.includeButtonNextZigbee.btnNext.setOnClickListener((View view) ->
                onNextClickedZigbee(context, rootDevice, view)
        );
    }

    /**
     * Both Zigbee tap handlers follow the same rule. A recorded switchBinary sub-device routes to
     * CurtainDs485Activity; otherwise the tap goes to CurtainActivity.
     */
    private void onCardClickedZigbee(Context context, RootDeviceData rootDevice, View view)
    {
        if (binaryDevice != null)
            openActivity(context, CurtainDs485Activity.class, rootDevice.rootUuid);
        else
            openActivity(context, CurtainActivity.class, rootDevice.rootUuid);
    }

    private void onNextClickedZigbee(Context context, RootDeviceData rootDevice, View view)
    {
        if (binaryDevice != null)
            openActivity(context, CurtainDs485Activity.class, rootDevice.rootUuid);
        else
            openActivity(context, CurtainActivity.class, rootDevice.rootUuid);
    }

    private void showDs485Card(Context context, RootDeviceData rootDevice)
    {
        binding.cardMainZigbee.setVisibility(View.GONE);
        binding.cardMainDs485.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(rootDevice.rootDevice))
        {
            showInvalidDeviceDialog(context, rootDevice, binding.tvValueDs485);
            return;
        }
        // Only one sub-device is read. If its sort is not switchBinary, the state label is left as
        // it was.
        SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDevice.rootUuid);
        if (subDeviceData == null)
        {
            Log.e("subDeviceData is null.");
            showInvalidDeviceDialog(context, rootDevice, binding.tvValueDs485);
            return;
        }

        if (TextUtils.isEmpty(rootDevice.nickName))
            binding.includeFavoriteDs485.tvDeviceName.setText(rootDevice.landarioDevice);
        else
            binding.includeFavoriteDs485.tvDeviceName.setText(rootDevice.nickName);

        // "on", in any letter case, shows opened, and every other value shows closed. The value
        // must be non-null.
        if (subDeviceData.sort.equals("switchBinary"))
        {
            if (subDeviceData.value.equalsIgnoreCase("on"))
                binding.tvValueDs485.setText(context.getString(R.string.sub_device_value_opened));
            else
                binding.tvValueDs485.setText(context.getString(R.string.sub_device_value_closed));
        }

        bindFavorite(context, binding.includeFavoriteDs485, rootDevice);


        binding.cardMainDs485.setOnClickListener((View view) ->
                onCardClickedDs485(context, rootDevice, view)
        );

        binding.includeButtonNextDs485.btnNext.setOnClickListener((View view) ->
                onNextClickedDs485(context, rootDevice, view)
        );
    }

    /**
     * DS485 taps always open CurtainDs485Activity, whatever the sub-device holds.
     */
    private void onCardClickedDs485(Context context, RootDeviceData rootDevice, View view)
    {
        openActivity(context, CurtainDs485Activity.class, rootDevice.rootUuid);
    }

    private void onNextClickedDs485(Context context, RootDeviceData rootDevice, View view)
    {
        openActivity(context, CurtainDs485Activity.class, rootDevice.rootUuid);
    }


}
