/*
 * Binds a card for a Zigbee repeater, which uses one sub-device instead of a list. bind shows the
 * name, maps the signal-strength value to a label and wires the favorite box.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlZigbeeRepeaterBinding;

public class ZigbeeRepeaterViewHolder extends BaseDeviceViewHolder {

    private CardControlZigbeeRepeaterBinding binding;

    public ZigbeeRepeaterViewHolder(CardControlZigbeeRepeaterBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor rootCursor) {
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(rootCursor);
        // getSubDevice returns a single record; null ends the bind without changing any view.
        SubDeviceData subDevice = SubDeviceData.getSubDevice(context, rootDevice.rootUuid);
        if (subDevice == null) {
            Log.e("subDeviceData is null");
            return;
        }

        if (TextUtils.isEmpty(rootDevice.nickName)) {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootDevice.nickName);
        }

        // Any other sort leaves tvValue as it was. For example, "rssi_bad" matches RSSI_BAD
        // because the check ignores case, and a value such as "RSSI_LOW" shows the unknown label.
        if (subDevice.sort.equals("signalStrength")) {
            if (subDevice.value.equalsIgnoreCase("RSSI_NORMAL")) {
                binding.tvValue.setText(context.getString(R.string.sub_device_value_singal_strength));
            } else if (subDevice.value.equalsIgnoreCase("RSSI_BAD")) {
                binding.tvValue.setText(context.getString(R.string.sub_device_value_singal_weak));
            } else {
                binding.tvValue.setText(context.getString(R.string.sub_device_value_unknown));
            }
        }

        bindFavorite(context, binding.includeFavorite, rootDevice);
    }
}
