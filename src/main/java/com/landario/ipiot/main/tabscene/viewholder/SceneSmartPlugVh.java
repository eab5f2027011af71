/*
 * Binds a one-line scene card for a smart plug. bind shows the device name, then takes the
 * sub-devices of the AddSceneSectionRow at the same position in the shared AddSceneData list. Each
 * "switchBinary" sub-device goes to setPower with the card's checkbox and value text. Tapping
 * close deletes that position via the hosting AddSceneDetailActivity.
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

public class SceneSmartPlugVh extends SceneViewHolder {
    private CardSceneLine1Binding binding;
    private ArrayList<SceneSubDeviceData> subDeviceList = new ArrayList<>();

    public SceneSmartPlugVh(CardSceneLine1Binding binding, boolean isCheckboxVisible) {
        super(binding.getRoot(), isCheckboxVisible);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData data, int pos) {
        // The nickname is shown only when it is non-null and non-empty; otherwise landarioDevice is
        // used.
        if (data.nickName != null && data.nickName.length() != 0) {
            binding.includeClose.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeClose.tvDeviceName.setText(data.landarioDevice);
        }
        // data
        subDeviceList = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(pos)).getSubDeviceData();
        for (SceneSubDeviceData subDevice : subDeviceList) {
            // The compare is exact, so sort must be non-null and other sorts are ignored.
            if (subDevice.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData powerData = new SceneViewHolderData();
                powerData.checkBox = binding.checkbox;
                powerData.tvValue = binding.tvSubValue;
                powerData.addSubData = subDevice;
                powerData.pos = pos;
                setPower(context, powerData);
            }
        }
        // The anonymous listener captures pos, and its cast needs context to be an
        // AddSceneDetailActivity.
        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddSceneDetailActivity) context).deleteList(pos);
            }
        });
    }
}
