/*
 * Binds a two-line scene card for a smart IR device. After the name is set, the AddSceneSectionRow
 * at the same position in AddSceneData supplies the sub-devices. "switchBinary" fills the first
 * row through setPower. "thermostatSetpoint" fills the second row through setTemperature, after
 * its label is set to the set-temperature string. Sub-devices of any other sort are skipped, and
 * tapping close deletes the position via AddSceneDetailActivity.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine2Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneSmartIrVh extends SceneViewHolder {
    private CardSceneLine2Binding binding;
    private ArrayList<SceneSubDeviceData> subDeviceList = new ArrayList<>();

    public SceneSmartIrVh(CardSceneLine2Binding binding, boolean isCheckboxVisible) {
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
            if (subDevice.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData powerData = new SceneViewHolderData();
                powerData.checkBox = binding.checkbox1;
                powerData.tvValue = binding.tvSubValue1;
                powerData.addSubData = subDevice;
                powerData.pos = pos;
                setPower(context, powerData);
            } else if (subDevice.subDeviceData.sort.equals("thermostatSetpoint")) {
                binding.tvSubDevice2.setText(context.getString(R.string.device_smart_ir_set_temperature));
                SceneViewHolderData temperatureData = new SceneViewHolderData();
                temperatureData.checkBox = binding.checkbox2;
                temperatureData.tvValue = binding.tvSubValue2;
                temperatureData.addSubData = subDevice;
                temperatureData.pos = pos;
                setTemperature(context, temperatureData);
            }
        }
        // The lambda captures pos, and context must be an AddSceneDetailActivity for the click
        // cast to succeed.
        binding.includeClose.ivClose.setOnClickListener(view -> ((AddSceneDetailActivity) context).deleteList(pos));
    }
}
