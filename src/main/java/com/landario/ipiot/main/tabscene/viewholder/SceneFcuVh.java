/*
 * Fills one FCU card in the add-scene list on a six-row layout, mapping each thermostat sub-device
 * to a fixed row. The sub-device list comes from the AddSceneData singleton at the card's
 * position. For each recognised sort, a SceneViewHolderData holding that row's checkbox, value
 * view, the entry and the position goes to the inherited setter. Rows are never hidden or shown
 * here, only labelled and filled, so rows without a matching entry keep whatever the layout
 * displays. The close icon asks AddSceneDetailActivity to delete that position.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;
import android.view.View;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine6Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneFcuVh extends SceneViewHolder {
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();
    private CardSceneLine6Binding binding;
    public SceneFcuVh(CardSceneLine6Binding binding, boolean isEdit) {
        super(binding.getRoot(), isEdit);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData list, int position) {
        // A null or empty nickname falls back to landarioDevice.
        if(list.nickName != null && !list.nickName.isEmpty()){
            binding.includeClose.tvDeviceName.setText(list.nickName);
        }else{
            binding.includeClose.tvDeviceName.setText(list.landarioDevice);
        }

        // The cast requires the entry at position to be an AddSceneSectionRow.
        subDevices = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(position)).getSubDeviceData();

        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
            // Row mapping: thermostatMode to row 1, away mode to row 2, run mode to row 3, cooling
            // point to row 4, heating point to row 5, fanSpeed to row 6; other sorts are skipped
            // and a null sort throws NullPointerException.
            if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatMode")) {
                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox1;
                sceneViewHolderData.tvValue = binding.tvSubValue1;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                // thermostatMode is shown through the power setter rather than a dedicated mode
                // setter.
                setPower(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatAwayMode")) {
                // Labels for rows 2 to 6 are set only when their entry is present; row 1's label
                // is never set here.
                binding.tvSubDevice2.setText(context.getString(R.string.sub_device_value_thermostat_away_mode));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox2;
                sceneViewHolderData.tvValue = binding.tvSubValue2;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setAway(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatRunMode")) {
                binding.tvSubDevice3.setText(context.getString(R.string.sub_device_value_thermostat_run_mode));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox3;
                sceneViewHolderData.tvValue = binding.tvSubValue3;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                // Run mode uses setRunFcu, not the setRunAircon used by the aircon card.
                setRunFcu(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatSetCoolingpoint")) {
                binding.tvSubDevice4.setText(context.getString(R.string.sub_device_value_cool_temp));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox4;
                sceneViewHolderData.tvValue = binding.tvSubValue4;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                // Cooling and heating points share setTemperature; only the views in the bundle
                // tell the two rows apart.
                setTemperature(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("thermostatSetHeatingpoint")) {
                binding.tvSubDevice5.setText(context.getString(R.string.sub_device_value_heat_temp));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox5;
                sceneViewHolderData.tvValue = binding.tvSubValue5;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setTemperature(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("fanSpeed")) {
                binding.tvSubDevice6.setText(context.getString(R.string.sub_device_value_thermostat_fan_speed));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox6;
                sceneViewHolderData.tvValue = binding.tvSubValue6;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                // Row 6's label uses the thermostat fan-speed string, the same resource as the fan
                // card's speed row.
                setFanSpeed(context, sceneViewHolderData);
            }
        }

        // deleteList receives the position captured at this bind.
        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddSceneDetailActivity)context).deleteList(position);
            }
        });
    }
}
