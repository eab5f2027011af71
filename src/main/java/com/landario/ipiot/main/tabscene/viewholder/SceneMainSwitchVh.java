/*
 * Binds a one-line scene card for a main switch. bind shows the device name and takes the
 * sub-devices of the AddSceneSectionRow at the same position in the shared AddSceneData list. Each
 * "switchBinary" sub-device goes to setPower with the card's checkbox and value text. The close
 * icon deletes that position through the hosting AddSceneDetailActivity.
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

public class SceneMainSwitchVh extends SceneViewHolder {
    private CardSceneLine1Binding binding;
    private ArrayList<SceneSubDeviceData> subDeviceList = new ArrayList<>();

    public SceneMainSwitchVh(CardSceneLine1Binding binding, boolean isCheckboxVisible) {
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
            // Only exact "switchBinary" matches are bound and other sorts are skipped. Several
            // matches would all share one checkbox and text view.
            if (subDevice.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData mainSwitchData = new SceneViewHolderData();
                mainSwitchData.checkBox = binding.checkbox;
                mainSwitchData.tvValue = binding.tvSubValue;
                mainSwitchData.addSubData = subDevice;
                mainSwitchData.pos = pos;
                setPower(context, mainSwitchData);
            }
        }
        // The anonymous listener keeps pos from this bind call. context must be an
        // AddSceneDetailActivity or the cast throws on click.
        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddSceneDetailActivity) context).deleteList(pos);
            }
        });
    }
}
