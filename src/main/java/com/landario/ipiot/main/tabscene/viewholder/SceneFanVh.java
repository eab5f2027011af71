/*
 * Fills one fan card in the add-scene list on a four-row layout where each row appears only if the
 * device has the matching sub-device. All rows start hidden. Each recognised sort in the list read
 * from the AddSceneData singleton makes its row visible, labels it and hands a SceneViewHolderData
 * to the inherited setter: switchBinary to power, modeBinary to fan mode, fanSpeed to speed and
 * reservation to reservation. The close icon asks AddSceneDetailActivity to delete the card's
 * position.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;
import android.view.View;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine4Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneFanVh extends SceneViewHolder {
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();
    private CardSceneLine4Binding binding;
    public SceneFanVh(CardSceneLine4Binding binding, boolean isEdit) {
        super(binding.getRoot(), isEdit);
        this.binding = binding;

        // Rows start hidden so a freshly created holder shows nothing until bind finds matching
        // sub-devices.
        binding.rlLine1.setVisibility(View.GONE);
        binding.rlLine2.setVisibility(View.GONE);
        binding.rlLine3.setVisibility(View.GONE);
        binding.rlLine4.setVisibility(View.GONE);
    }

    public void bind(Context context, RootDeviceData list, int position) {
        if(list.nickName != null && !list.nickName.isEmpty()){
            binding.includeClose.tvDeviceName.setText(list.nickName);
        }else{
            binding.includeClose.tvDeviceName.setText(list.landarioDevice);
        }

        // Hidden again on every bind, so a row made visible for a device bound earlier to this
        // same holder does not stay shown for a device that lacks that sub-device.
        binding.rlLine1.setVisibility(View.GONE);
        binding.rlLine2.setVisibility(View.GONE);
        binding.rlLine3.setVisibility(View.GONE);
        binding.rlLine4.setVisibility(View.GONE);

        subDevices = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(position)).getSubDeviceData();

        // Example: sub-devices switchBinary and fanSpeed leave rows 1 and 3 visible and rows 2 and
        // 4 hidden; an empty list leaves all four rows hidden.
        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
            if (sceneSubDeviceData.subDeviceData.sort.equals("switchBinary")) {
                binding.rlLine1.setVisibility(View.VISIBLE);

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox1;
                sceneViewHolderData.tvValue = binding.tvSubValue1;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setPower(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("modeBinary")) {
                binding.rlLine2.setVisibility(View.VISIBLE);

                // Row 2 reuses the run-mode string resource as its label.
                binding.tvSubDevice2.setText(context.getString(R.string.sub_device_value_thermostat_run_mode));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox2;
                sceneViewHolderData.tvValue = binding.tvSubValue2;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setFanMode(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("fanSpeed")) {
                binding.rlLine3.setVisibility(View.VISIBLE);

                binding.tvSubDevice3.setText(context.getString(R.string.sub_device_value_thermostat_fan_speed));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox3;
                sceneViewHolderData.tvValue = binding.tvSubValue3;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setFanSpeed(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("reservation")) {
                // Each row's visibility is set before its setter runs, and a duplicate sort
                // rebinds the same row's views.
                binding.rlLine4.setVisibility(View.VISIBLE);

                binding.tvSubDevice4.setText(context.getString(R.string.sub_device_value_reservation));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox4;
                sceneViewHolderData.tvValue = binding.tvSubValue4;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = position;

                setFanReservation(context, sceneViewHolderData);
            }
        }

        // The listener captures position from this bind and passes it to deleteList; the context
        // must be an AddSceneDetailActivity.
        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddSceneDetailActivity)context).deleteList(position);
            }
        });
    }
}
