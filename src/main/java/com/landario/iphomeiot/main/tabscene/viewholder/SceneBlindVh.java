/*
 * Binds a blind card. Only a root device of "switch" is supported: its switchBinary sub-device
 * becomes an open/close setting on includeLine1 via setOpen. Any other root device puts the
 * not-supported text into includeLine1. The close icon removes the card's row through
 * AddSceneDetailActivity.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardSceneBinding;
import com.landario.iphomeiot.main.tabscene.AddSceneData;
import com.landario.iphomeiot.main.tabscene.AddSceneDetailActivity;
import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneBlindVh extends SceneViewHolder {

    private CardSceneBinding binding;
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneBlindVh(CardSceneBinding binding, boolean isNew) {
        super(binding.getRoot(), isNew);
        this.binding = binding;
    }

    @Override
    public void bind(final Context context, RootDeviceData deviceData, int position) {

        if (TextUtils.isEmpty(deviceData.nickName)) {
            binding.includeClose.tvDeviceName.setText(deviceData.landarioDevice);
        } else {
            binding.includeClose.tvDeviceName.setText(deviceData.nickName);
        }

        // Read from the AddSceneData row at this position rather than from deviceData, so position
        // must index that list or get throws.
        subDevices = AddSceneData.getInstance().getDeviceList().get(position).getSubDeviceData();

        // An exact, case-sensitive match: for example, a rootDevice of "Switch" takes the
        // not-supported branch.
        if (deviceData.rootDevice.equals("switch")) {
            bindSwitch(context, position);
        } else {
            binding.includeLine1.tvSubValue.setText(context.getString(R.string.not_support_device));
        }

        binding.includeClose.ivClose.setOnClickListener(v -> deleteItem(context, position, v));
    }

    private static void deleteItem(Context context, int position, View v) {
        ((AddSceneDetailActivity)context).deleteList(position);
    }

    /**
     * Only switchBinary entries are used. If two are present, the second overwrites what the first
     * wrote to includeLine1.
     */
    private void bindSwitch(Context context, int position) {
        for (SceneSubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.subDeviceData.sort.equals("switchBinary")) {
                setOpen(context, getHolderData(binding.includeLine1, subDeviceData, position));
            }
        }
    }
}
