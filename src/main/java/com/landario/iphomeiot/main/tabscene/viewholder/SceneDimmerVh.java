/*
 * Binds a dimmer card. switchBinary sets power on includeLine1, and switchDimmer sets dimming on
 * includeLine2 with the CmxValueCtrlDialog DIMMER_DS485 type. includeLine2 starts hidden on each
 * bind and appears only when a switchDimmer entry is present. The close icon deletes the row
 * through the hosting activity.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landario.custom.app.dialog.CmxValueCtrlDialog;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardSceneBinding;
import com.landario.iphomeiot.main.tabscene.AddSceneData;
import com.landario.iphomeiot.main.tabscene.AddSceneDetailActivity;
import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneDimmerVh extends SceneViewHolder {

    private CardSceneBinding binding;
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneDimmerVh(CardSceneBinding binding, boolean isNew) {
        super(binding.getRoot(), isNew);
        this.binding = binding;
    }

    @Override
    public void bind(Context context, RootDeviceData deviceData, int position) {

        if (TextUtils.isEmpty(deviceData.nickName)) {
            binding.includeClose.tvDeviceName.setText(deviceData.landarioDevice);
        } else {
            binding.includeClose.tvDeviceName.setText(deviceData.nickName);
        }

        // The sub-devices of the row at this position in AddSceneData, not deviceData, drive the
        // lines.
        subDevices = AddSceneData.getInstance().getDeviceList().get(position).getSubDeviceData();

        binding.includeLine2.main.setVisibility(View.GONE);
        for (SceneSubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.subDeviceData.sort.equals("switchBinary")) {
                setPower(context, getHolderData(binding.includeLine1, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("switchDimmer")) {
                binding.includeLine2.main.setVisibility(View.VISIBLE);
                // Every switchDimmer entry is passed DIMMER_DS485, whatever deviceData holds.
                setDimming(context, getHolderData(binding.includeLine2, subDeviceData, position), CmxValueCtrlDialog.Type.DIMMER_DS485);
            }
        }

        // Deletion uses the position given to this bind and needs the context to be an
        // AddSceneDetailActivity.
        binding.includeClose.ivClose.setOnClickListener(v -> deleteItem(context, position, v));
    }

    private static void deleteItem(Context context, int position, View v) {
        ((AddSceneDetailActivity) context).deleteList(position);
    }
}
