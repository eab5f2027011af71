/*
 * Binds a scene-editing card for a smart plug. It shows the nickname or, when that is empty,
 * data.landarioDevice, then fills only the power row from the sub-devices of the shared
 * AddSceneData entry at pos. The close icon asks the hosting AddSceneDetailActivity, which must be
 * the Context passed in, to delete that entry.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardSceneBinding;
import com.landario.iphomeiot.main.tabscene.AddSceneData;
import com.landario.iphomeiot.main.tabscene.AddSceneDetailActivity;
import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneSmartPlugVh extends SceneViewHolder {
    private CardSceneBinding binding;
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneSmartPlugVh(CardSceneBinding binding, boolean isCheckShow) {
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
        // Only "switchBinary" entries fill row 1, and a later one overwrites an earlier one. Rows
        // 2 and 3 are left with whatever visibility they already had.
        for (SceneSubDeviceData subItem : subDevices) {
            switch (subItem.subDeviceData.sort) {
                case "switchBinary":
                    SceneViewHolderData data1 = getHolderData(binding.includeLine1, subItem, pos);
                    setPower(context, data1);
                    break;
            }
        }
        // Captures this bind's pos for the delete call.
        binding.includeClose.ivClose.setOnClickListener(view -> onDeleteClicked(context, pos, view));
    }

    /**
     * The cast throws ClassCastException unless the Context is an AddSceneDetailActivity.
     */
    private static void onDeleteClicked(Context context, int pos, View view) {
        ((AddSceneDetailActivity) context).deleteList(pos);
    }
}
