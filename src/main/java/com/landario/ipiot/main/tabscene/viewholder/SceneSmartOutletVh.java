/*
 * Binds a one-line scene card for a smart outlet. bind shows the device name, then reads the
 * sub-devices of the AddSceneSectionRow at the same position in the shared AddSceneData list. Only
 * a sub-device sorted "switchBinary_02" is handed to setPower with the card's checkbox and value
 * text. The close icon removes that position through the hosting AddSceneDetailActivity.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;
import android.view.View;

import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine1Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneSmartOutletVh extends SceneViewHolder {
    private CardSceneLine1Binding binding;
    private ArrayList<SceneSubDeviceData> subDeviceList = new ArrayList<>();

    public SceneSmartOutletVh(CardSceneLine1Binding binding, boolean isCheckboxVisible) {
        super(binding.getRoot(), isCheckboxVisible);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData data, int pos) {
        // The nickname is used only when it is non-null and non-empty; otherwise landarioDevice is
        // shown.
        if (data.nickName != null && data.nickName.length() != 0) {
            binding.includeClose.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeClose.tvDeviceName.setText(data.landarioDevice);
        }

        // data
        subDeviceList = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(pos)).getSubDeviceData();
        for (SceneSubDeviceData subDevice : subDeviceList) {
            // This card matches "switchBinary_02" exactly, so a sub-device sorted plain
            // "switchBinary" is not bound here.
            if (subDevice.subDeviceData.sort.equals("switchBinary_02")) {
                SceneViewHolderData powerData = new SceneViewHolderData();
                powerData.checkBox = binding.checkbox;
                powerData.tvValue = binding.tvSubValue;
                powerData.addSubData = subDevice;
                powerData.pos = pos;
                setPower(context, powerData);
            }
        }
        // The listener keeps this bind's pos, and context must be an AddSceneDetailActivity when
        // it is clicked.
        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddSceneDetailActivity) context).deleteList(pos);
            }
        });
    }
}
