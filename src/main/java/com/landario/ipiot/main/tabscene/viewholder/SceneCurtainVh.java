/*
 * Fills one curtain card in the add-scene list with a single open/close row. After reading the
 * sub-device list for the card's position from the AddSceneData singleton, it labels the row and
 * picks a helper by comType. Zigbee curtains accept either a switchDimmer entry, through
 * setZigbeeCurtainOpen, or a switchBinary entry, through setOpen. DS485 curtains accept only
 * switchBinary. Both helpers write into the same checkbox and value view, and the close icon asks
 * AddSceneDetailActivity to delete the position.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine1Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneCurtainVh extends SceneViewHolder {
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();
    private CardSceneLine1Binding binding;
    public SceneCurtainVh(CardSceneLine1Binding binding, boolean isEdit) {
        super(binding.getRoot(), isEdit);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData list, int position) {
        if(list.nickName != null && list.nickName.length() != 0){
            binding.includeClose.tvDeviceName.setText(list.nickName);
        }else{
            binding.includeClose.tvDeviceName.setText(list.landarioDevice);
        }

        // Stored in the field because both control helpers iterate subDevices.
        subDevices = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(position)).getSubDeviceData();
        // comType must be non-null; a value other than Zigbee or DS485 leaves the row label and
        // value unset and only calls Log.e().
        if (list.comType.equals("Zigbee")) {
            binding.tvSubDevice.setText(context.getString(R.string.device_value_open_close));

            bindZigbeeControls(context, position);
        } else if (list.comType.equals("DS485")) {
            binding.tvSubDevice.setText(context.getString(R.string.device_value_open_close));

            bindDs485Controls(context, position);
        } else {
            Log.e();
        }

        // The index passed to deleteList is the position captured at this bind.
        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddSceneDetailActivity)context).deleteList(position);
            }
        });
    }

    private void bindZigbeeControls(Context context, int pos) {
        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
            // Both branches share one row, so when a device has both switchDimmer and switchBinary
            // entries, whichever comes later in the list is applied last to the same views.
            if (sceneSubDeviceData.subDeviceData.sort.equals("switchDimmer")) {
                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox;
                sceneViewHolderData.tvValue = binding.tvSubValue;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = pos;

                setZigbeeCurtainOpen(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox;
                sceneViewHolderData.tvValue = binding.tvSubValue;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = pos;

                setOpen(context, sceneViewHolderData);
            }
        }
    }

    private void bindDs485Controls(Context context, int pos) {
        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
            // DS485 ignores switchDimmer, so a DS485 curtain with only a dimmer entry gets its
            // label but no bound value.
            if (sceneSubDeviceData.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox;
                sceneViewHolderData.tvValue = binding.tvSubValue;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = pos;

                setOpen(context, sceneViewHolderData);
            }
        }
    }
}
