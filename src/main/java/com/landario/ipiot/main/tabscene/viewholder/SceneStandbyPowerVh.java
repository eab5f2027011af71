/*
 * Binds a two-line scene card for a standby-power device. After the name, the AddSceneSectionRow
 * at the same position in AddSceneData supplies the sub-devices. "switchBinary" fills the first
 * row through setPower. "modeBinary" fills the second row through setRunAuto, after its label is
 * set to the thermostat run-mode string. Sub-devices of other sorts are skipped. The close icon
 * deletes the position through AddSceneDetailActivity.
 */
package com.landario.ipiot.main.tabscene.viewholder;

import android.content.Context;
import android.view.View;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.databinding.CardSceneLine2Binding;
import com.landario.ipiot.main.tabscene.AddSceneData;
import com.landario.ipiot.main.tabscene.AddSceneDetailActivity;
import com.landario.ipiot.main.tabscene.AddSceneSectionRow;
import com.landario.ipiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneStandbyPowerVh extends SceneViewHolder {
    private CardSceneLine2Binding binding;
    private ArrayList<SceneSubDeviceData> subDeviceList = new ArrayList<>();

    public SceneStandbyPowerVh(CardSceneLine2Binding binding, boolean isCheckboxVisible) {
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
            // Each branch builds its own SceneViewHolderData, so the two rows never share a
            // checkbox or text view.
            if (subDevice.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData mainSwitchData = new SceneViewHolderData();
                mainSwitchData.checkBox = binding.checkbox1;
                mainSwitchData.tvValue = binding.tvSubValue1;
                mainSwitchData.addSubData = subDevice;
                mainSwitchData.pos = pos;
                setPower(context, mainSwitchData);
            } else if (subDevice.subDeviceData.sort.equals("modeBinary")) {
                // The second-row label is set only when a "modeBinary" sub-device exists.
                binding.tvSubDevice2.setText(context.getString(R.string.sub_device_value_thermostat_run_mode));
                SceneViewHolderData mainSwitchData = new SceneViewHolderData();
                mainSwitchData.checkBox = binding.checkbox2;
                mainSwitchData.tvValue = binding.tvSubValue2;
                mainSwitchData.addSubData = subDevice;
                mainSwitchData.pos = pos;
                setRunAuto(context, mainSwitchData);
            }
        }
        // The listener keeps pos from this bind call, and context must be an
        // AddSceneDetailActivity for the click cast.
        binding.includeClose.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AddSceneDetailActivity) context).deleteList(pos);
            }
        });
    }
}
