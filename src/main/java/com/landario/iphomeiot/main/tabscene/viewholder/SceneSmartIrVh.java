/*
 * Binds a scene-editing card for a smart IR device. It shows the nickname or, when that is empty,
 * data.landarioDevice, then walks the sub-devices of the shared AddSceneData entry at pos.
 * "switchBinary" fills the power row, and "thermostatSetpoint" shows row 2 as a temperature
 * control with its own title. The close icon asks the hosting AddSceneDetailActivity, which must
 * be the Context passed in, to delete that entry.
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

public class SceneSmartIrVh extends SceneViewHolder {
    private CardSceneBinding binding;
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneSmartIrVh(CardSceneBinding binding, boolean isCheckShow) {
        super(binding.getRoot(), isCheckShow);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData data, int pos) {
        if (TextUtils.isEmpty(data.nickName)) {
            binding.includeClose.tvDeviceName.setText(data.landarioDevice);
        } else {
            binding.includeClose.tvDeviceName.setText(data.nickName);
        }
        // This reads the sub-devices of the shared AddSceneData entry at pos.
        subDevices = AddSceneData.getInstance().getDeviceList().get(pos).getSubDeviceData();
        // Row 2 is hidden before the loop so that it shows only when this device has a
        // thermostatSetpoint sub-device and not because an earlier bind showed it.
        binding.includeLine2.main.setVisibility(View.GONE);
        for (SceneSubDeviceData subItem : subDevices) {
            switch (subItem.subDeviceData.sort) {
                case "switchBinary":
                    SceneViewHolderData data1 = getHolderData(binding.includeLine1, subItem, pos);
                    setPower(context, data1);
                    break;
                case "thermostatSetpoint":
                    binding.includeLine2.main.setVisibility(View.VISIBLE);
                    SceneViewHolderData data2 = getHolderData(binding.includeLine2, subItem, pos);
                    setTemperature(context, data2);
                    // The title is set after setTemperature, so this label is what the row shows
                    // whatever that call wrote before.
                    binding.includeLine2.tvSubDevice.setText(context.getString(R.string.device_smart_ir_set_temperature));
                    break;
            }
        }
        // Captures this bind's pos; the click then deletes that position through the activity.
        binding.includeClose.ivClose.setOnClickListener(view -> onDeleteClicked(context, pos, view));
    }

    /**
     * The cast throws ClassCastException unless the Context is an AddSceneDetailActivity.
     */
    private static void onDeleteClicked(Context context, int pos, View view) {
        ((AddSceneDetailActivity) context).deleteList(pos);
    }
}
