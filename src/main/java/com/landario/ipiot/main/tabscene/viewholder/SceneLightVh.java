/*
 * Binds a two-line scene card for a light, choosing its rows from data.rootDevice. A "switch"
 * fills only the first row with its switchBinary sub-device and hides the second row's views. A
 * "dimmer" puts switchBinary in the first row and switchDimmer in the second. It also passes this
 * holder to setListener, which makes setPowerUpdateView the ISceneViewHolderListener callback.
 * Sub-devices come from the AddSceneSectionRow at the same position in the shared AddSceneData
 * list. setPowerUpdateView depends on dimmerData, which only the dimmer binding assigns.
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

public class SceneLightVh extends SceneViewHolder implements ISceneViewHolderListener {
    private CardSceneLine2Binding binding;
    private ArrayList<SceneSubDeviceData> subDeviceList = new ArrayList<>();

    /**
     * Assigned only when bindSwitchOrDimmer meets a "switchDimmer" sub-device. setPowerUpdateView
     * reads its checkbox, text view, sub-device and position.
     */
    private SceneViewHolderData dimmerData;

    public SceneLightVh(CardSceneLine2Binding binding, boolean isCheckboxVisible) {
        super(binding.getRoot(), isCheckboxVisible);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData data, int pos) {
        // The name falls back to landarioDevice when nickName is null or empty.
        if (data.nickName != null && data.nickName.length() != 0) {
            binding.includeClose.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeClose.tvDeviceName.setText(data.landarioDevice);
        }
        // data
        subDeviceList = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(pos)).getSubDeviceData();
        // A rootDevice other than "switch" or "dimmer" binds no sub-device rows; only the name and
        // close action are set.
        if (data.rootDevice.equals("switch")) {
            bindPower(context, pos);
        } else if (data.rootDevice.equals("dimmer")) {
            bindSwitchOrDimmer(context, pos);
        }
        binding.includeClose.ivClose.setOnClickListener(view -> ((AddSceneDetailActivity) context).deleteList(pos));
    }

    private void bindPower(Context context, int pos) {
        for (SceneSubDeviceData subDevice : subDeviceList) {
            if (subDevice.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData powerData = new SceneViewHolderData();
                powerData.checkBox = binding.checkbox1;
                powerData.tvValue = binding.tvSubValue1;
                powerData.addSubData = subDevice;
                powerData.pos = pos;
                setPower(context, powerData);
            }
        }
        // A plain switch has no dimming row, so the second checkbox, label and value are hidden.
        binding.checkbox2.setVisibility(View.GONE);
        binding.tvSubDevice2.setVisibility(View.GONE);
        binding.tvSubValue2.setVisibility(View.GONE);

    }

    private void bindSwitchOrDimmer(Context context, int pos) {
        // This holder is registered as the listener before any row is bound.
        setListener(this);
        for (SceneSubDeviceData subDevice : subDeviceList) {
            if (subDevice.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData powerData = new SceneViewHolderData();
                powerData.checkBox = binding.checkbox1;
                powerData.tvValue = binding.tvSubValue1;
                powerData.addSubData = subDevice;
                powerData.pos = pos;
                setPower(context, powerData);
            } else if (subDevice.subDeviceData.sort.equals("switchDimmer")) {
                // The second-row label is written only when a dimmer sub-device is present.
                binding.tvSubDevice2.setText(context.getString(R.string.sub_device_value_dimming));
                dimmerData = new SceneViewHolderData();
                dimmerData.checkBox = binding.checkbox2;
                dimmerData.tvValue = binding.tvSubValue2;
                dimmerData.addSubData = subDevice;
                dimmerData.pos = pos;
                setDimming(context, dimmerData);
            }
        }
    }

    @Override
    public void setPowerUpdateView(boolean powerState) {
        // powerState true hides the whole second line (rlLine2), and false shows it again.
        if (powerState) {
            binding.rlLine2.setVisibility(View.GONE);
        } else {
            binding.rlLine2.setVisibility(View.VISIBLE);
        }
        // In either case the dimming choice is reset: the checkbox is unchecked, the value cleared
        // and the sub-device's checked flag set to false. The AddSceneData row at dimmerData.pos
        // is also marked unchecked.
        dimmerData.checkBox.setChecked(false);
        dimmerData.tvValue.setText("");
        dimmerData.addSubData.checked = false;
        ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(dimmerData.pos)).setRootDeviceChecked(false);
    }
}
