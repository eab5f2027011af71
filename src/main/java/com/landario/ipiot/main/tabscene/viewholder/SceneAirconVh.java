/*
 * Fills one aircon card in the add-scene list. It shows the device name, then reads the
 * sub-devices stored for the same position in the AddSceneData singleton. Each recognised
 * sub-device goes to one of the three fixed rows of a three-line card. Each row gets its own
 * SceneViewHolderData bundle of checkbox, value text, sub-device and position, which the inherited
 * setter uses. The close icon hands the position back to AddSceneDetailActivity for removal, so
 * the context passed to bind must be that activity.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;
import android.view.View;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine3Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneAirconVh extends SceneViewHolder {
    /**
     * Replaced on every bind by the list held in AddSceneData; the initial empty list only stands
     * until then.
     */
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();
    private CardSceneLine3Binding binding;
    public SceneAirconVh(CardSceneLine3Binding binding, boolean isEdit) {
        super(binding.getRoot(), isEdit);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData list, int position) {
        // Shows the nickname when set; a null or empty nickname falls back to landarioDevice.
        if(list.nickName != null && !list.nickName.isEmpty()){
            binding.includeClose.tvDeviceName.setText(list.nickName);
        }else{
            binding.includeClose.tvDeviceName.setText(list.landarioDevice);
        }

        // The position must index an AddSceneSectionRow in AddSceneData's device list; for any
        // other entry type the cast throws ClassCastException.
        subDevices = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(position)).getSubDeviceData();

        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
            // Sort names are matched exactly and case-sensitively; a sort that matches none of the
            // three branches is skipped, and a null sort throws NullPointerException.
            if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatMode")) {
                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox1;
                sceneViewHolderData.tvValue = binding.tvSubValue1;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setPower(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatSetpoint")) {
                // Only rows 2 and 3 get labels in this method, and each only when its entry is
                // present; row 1's label is never set here.
                binding.tvSubDevice2.setText(context.getString(R.string.device_value_temperature));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox2;
                sceneViewHolderData.tvValue = binding.tvSubValue2;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setTemperature(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatRunMode")) {
                binding.tvSubDevice3.setText(context.getString(R.string.sub_device_value_thermostat_run_mode));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox3;
                sceneViewHolderData.tvValue = binding.tvSubValue3;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setRunAircon(context, sceneViewHolderData);
            }
        }

        // The listener captures position from this bind, so deleteList gets that index when the
        // icon is tapped.
        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddSceneDetailActivity)context).deleteList(position);
            }
        });
    }
}
