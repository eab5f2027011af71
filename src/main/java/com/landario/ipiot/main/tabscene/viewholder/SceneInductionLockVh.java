/*
 * Binds one scene card for a device with an induction lock. bind shows the device name and sets
 * the sub-device label to the power string. It then reads the sub-devices of the row at the same
 * position in the shared AddSceneData list. Each "inductionLock" sub-device goes to
 * setInductionLock, together with the card's single checkbox and value text. The close icon asks
 * the hosting AddSceneDetailActivity to delete that position.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine1Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneInductionLockVh extends SceneViewHolder {
    private CardSceneLine1Binding binding;
    private ArrayList<SceneSubDeviceData> subDeviceList = new ArrayList<>();

    public SceneInductionLockVh(CardSceneLine1Binding binding, boolean isCheckboxVisible) {
        super(binding.getRoot(), isCheckboxVisible);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData data, int pos) {
        // A nickname is shown only when it is non-null and non-empty; otherwise landarioDevice is
        // used.
        if (data.nickName != null && data.nickName.length() != 0) {
            binding.includeClose.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeClose.tvDeviceName.setText(data.landarioDevice);
        }
        binding.tvSubDevice.setText(context.getString(R.string.sub_device_value_power));
        // data
        subDeviceList = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(pos)).getSubDeviceData();
        for (SceneSubDeviceData subDevice : subDeviceList) {
            // Matching is an exact string compare, so each sub-device's sort must be non-null. If
            // two entries are sorted "inductionLock", both are handed the same checkbox and text
            // view.
            if (subDevice.subDeviceData.sort.equals("inductionLock")) {
                SceneViewHolderData inductionLockData = new SceneViewHolderData();
                inductionLockData.checkBox = binding.checkbox;
                inductionLockData.tvValue = binding.tvSubValue;
                inductionLockData.addSubData = subDevice;
                inductionLockData.pos = pos;
                setInductionLock(context, inductionLockData);
            }
        }
        // The lambda keeps the pos of this bind call. It casts context on click, so bind must
        // receive an AddSceneDetailActivity as its context.
        binding.includeClose.ivClose.setOnClickListener(view -> ((AddSceneDetailActivity) context).deleteList(pos));
    }
}
