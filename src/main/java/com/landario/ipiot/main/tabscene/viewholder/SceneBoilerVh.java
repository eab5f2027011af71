/*
 * Fills one boiler card in the add-scene list on a three-row layout, choosing the rows by the
 * device's comType. The sub-device list for the card's position comes from the AddSceneData
 * singleton. It is stored in subDevices before either layout helper runs, since both helpers read
 * that field. Zigbee boilers use only row 1, a power switch. DS485 boilers use row 1 for
 * thermostatMode power and row 2 for the setpoint temperature, with row 3 hidden. Tapping the
 * close icon asks AddSceneDetailActivity to delete that position.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine3Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneBoilerVh extends SceneViewHolder {
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();
    private CardSceneLine3Binding binding;
    public SceneBoilerVh(CardSceneLine3Binding binding, boolean isEdit) {
        super(binding.getRoot(), isEdit);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData list, int position) {
        if(list.nickName != null && list.nickName.length() != 0){
            binding.includeClose.tvDeviceName.setText(list.nickName);
        }else{
            binding.includeClose.tvDeviceName.setText(list.landarioDevice);
        }

        // Must run before bindZigbeeLayout or bindDs485Layout, which iterate this field rather
        // than taking the list as a parameter.
        subDevices = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(position)).getSubDeviceData();
        // comType is compared exactly and must be non-null; any other value binds no rows and only
        // calls Log.e().
        if (list.comType.equals("Zigbee")) {
            bindZigbeeLayout(context, position);
        } else if (list.comType.equals("DS485")) {
            bindDs485Layout(context, position);
        } else {
            Log.e();
        }

        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddSceneDetailActivity)context).deleteList(position);
            }
        });
    }

    private void bindZigbeeLayout(Context context, int pos) {
        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
            // On Zigbee the power row is driven by switchBinary, whereas DS485 drives the same row
            // from thermostatMode.
            if (sceneSubDeviceData.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox1;
                sceneViewHolderData.tvValue = binding.tvSubValue1;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = pos;

                setPower(context, sceneViewHolderData);
            }
        }

        // Rows 2 and 3 have no Zigbee data, so they are hidden.
        binding.checkbox2.setVisibility(View.GONE);
        binding.tvSubDevice2.setVisibility(View.GONE);
        binding.tvSubValue2.setVisibility(View.GONE);
        binding.checkbox3.setVisibility(View.GONE);
        binding.tvSubDevice3.setVisibility(View.GONE);
        binding.tvSubValue3.setVisibility(View.GONE);
    }

    private void bindDs485Layout(Context context, int pos) {
        // Only row 3 is hidden; rows 1 and 2 carry the DS485 controls.
        binding.checkbox3.setVisibility(View.GONE);
        binding.tvSubDevice3.setVisibility(View.GONE);
        binding.tvSubValue3.setVisibility(View.GONE);

        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
            // Entries with other sorts are ignored; a null sort throws NullPointerException.
            if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatMode")) {
                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox1;
                sceneViewHolderData.tvValue = binding.tvSubValue1;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = pos;

                setPower(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatSetpoint")) {
                // Row 2's label is only set when a setpoint entry exists.
                binding.tvSubDevice2.setText(context.getString(R.string.device_value_temperature));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox2;
                sceneViewHolderData.tvValue = binding.tvSubValue2;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = pos;

                setTemperature(context, sceneViewHolderData);
            }
        }
    }
}
