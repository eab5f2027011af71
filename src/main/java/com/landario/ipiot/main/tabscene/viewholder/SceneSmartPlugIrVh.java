/*
 * Binds a one-line scene card for a smart plug with IR. bind shows the device name and reads the
 * sub-devices of the AddSceneSectionRow at the same position in the shared AddSceneData list. Each
 * "switchBinary" sub-device goes to setPower with the card's checkbox and value text. The close
 * icon asks AddSceneDetailActivity to delete that position.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;

import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine1Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneSmartPlugIrVh extends SceneViewHolder {
    private CardSceneLine1Binding binding;
    private ArrayList<SceneSubDeviceData> subDeviceList = new ArrayList<>();

    public SceneSmartPlugIrVh(CardSceneLine1Binding binding, boolean isCheckboxVisible) {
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
            // Only exact "switchBinary" matches are bound. More than one match would share the
            // same checkbox and text view.
            if (subDevice.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData powerData = new SceneViewHolderData();
                powerData.checkBox = binding.checkbox;
                powerData.tvValue = binding.tvSubValue;
                powerData.addSubData = subDevice;
                powerData.pos = pos;
                setPower(context, powerData);
            }
        }
        // context must be an AddSceneDetailActivity, and pos is fixed when bind runs.
        binding.includeClose.ivClose.setOnClickListener(view -> ((AddSceneDetailActivity) context).deleteList(pos));
    }
}
