/*
 * Fills one gas-lock card in the add-scene list with a single open/close row. It labels the row
 * unconditionally and reads the sub-device list for the card's position from the AddSceneData
 * singleton. Any gasLock entry goes to the inherited setLock along with the row's checkbox and
 * value view. The close icon asks AddSceneDetailActivity to delete that position.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;
import android.view.View;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine1Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneGasLockVh extends SceneViewHolder {
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();
    private CardSceneLine1Binding binding;
    public SceneGasLockVh(CardSceneLine1Binding binding, boolean isEdit) {
        super(binding.getRoot(), isEdit);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData list, int position) {
        if(list.nickName != null && list.nickName.length() != 0){
            binding.includeClose.tvDeviceName.setText(list.nickName);
        }else{
            binding.includeClose.tvDeviceName.setText(list.landarioDevice);
        }
        // The label is set before the sub-device scan, so it shows even when no gasLock entry
        // exists.
        binding.tvSubDevice.setText(context.getString(R.string.device_value_open_close));

        subDevices = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(position)).getSubDeviceData();

        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
            // No comType check is made; only the gasLock sort is bound and a null sort throws
            // NullPointerException.
            if (sceneSubDeviceData.subDeviceData.sort.equals("gasLock")) {
                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox;
                sceneViewHolderData.tvValue = binding.tvSubValue;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setLock(context, sceneViewHolderData);
            }
        }

        // The captured position is passed to deleteList.
        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddSceneDetailActivity)context).deleteList(position);
            }
        });
    }
}
