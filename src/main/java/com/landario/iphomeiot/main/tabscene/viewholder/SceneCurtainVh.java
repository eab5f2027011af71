/*
 * Binds a curtain card for two kinds of root device. A dimmer curtain maps switchDimmer to
 * includeLine1 via setZigbeeCurtainOpen and switchBinary to an open/close on includeLine2. A
 * switch curtain maps switchBinary to includeLine1 via setOpen. Other root devices log an error
 * and show the not-supported text. The sub-device list comes from AddSceneData at the bound
 * position, and the close icon removes that row.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardSceneBinding;
import com.landario.iphomeiot.main.tabscene.AddSceneData;
import com.landario.iphomeiot.main.tabscene.AddSceneDetailActivity;
import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneCurtainVh extends SceneViewHolder {

    private CardSceneBinding binding;
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneCurtainVh(CardSceneBinding binding, boolean isNew) {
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

        // Position must index AddSceneData's device list, or get throws IndexOutOfBoundsException.
        subDevices = AddSceneData.getInstance().getDeviceList().get(position).getSubDeviceData();

        // Hidden first, so a dimmer curtain shows includeLine2 only when it has a switchBinary
        // entry. The switch path never shows it.
        binding.includeLine2.main.setVisibility(View.GONE);
        if (deviceData.rootDevice.equals("dimmer")) {
            bindDimmer(context, position);
        } else if (deviceData.rootDevice.equals("switch")) {
            bindSwitch(context, position);
        } else {
            Log.e("invalid device");
            binding.includeLine1.tvSubValue.setText(context.getString(R.string.not_support_device));
        }

        binding.includeClose.ivClose.setOnClickListener(v -> deleteItem(context, position, v));
    }

    private static void deleteItem(Context context, int position, View v) {
        ((AddSceneDetailActivity)context).deleteList(position);
    }

    private void bindDimmer(Context context, int position) {
        for (SceneSubDeviceData subDeviceData : subDevices) {
            // The same switchBinary sort lands on includeLine2 here but on includeLine1 in
            // bindSwitch. Which line it uses depends only on the root device.
            if (subDeviceData.subDeviceData.sort.equals("switchDimmer")) {
                setZigbeeCurtainOpen(context, getHolderData(binding.includeLine1, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("switchBinary")) {
                binding.includeLine2.main.setVisibility(View.VISIBLE);
                setOpen(context, getHolderData(binding.includeLine2, subDeviceData, position));
            }
        }
    }

    private void bindSwitch(Context context, int position) {
        for (SceneSubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.subDeviceData.sort.equals("switchBinary")) {
                setOpen(context, getHolderData(binding.includeLine1, subDeviceData, position));
            }
        }
    }
}
