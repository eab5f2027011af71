/*
 * Fills one dimmer card in the add-scene list on a two-row layout. Row 1 holds power from a
 * switchBinary entry and row 2 holds the dimming level from a switchDimmer entry. The sub-device
 * list comes from the AddSceneData singleton at the card's position. Each recognised entry is
 * packed into a SceneViewHolderData with its row's views and passed to the inherited setter, and
 * the close icon asks AddSceneDetailActivity to delete that position.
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

public class SceneDimmerVh extends SceneViewHolder {
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();
    private CardSceneLine2Binding binding;
    public SceneDimmerVh(CardSceneLine2Binding binding, boolean isEdit) {
        super(binding.getRoot(), isEdit);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData list, int pos) {
        // A null or empty nickname falls back to landarioDevice.
        if(list.nickName != null && list.nickName.length() != 0){
            binding.includeClose.tvDeviceName.setText(list.nickName);
        }else{
            binding.includeClose.tvDeviceName.setText(list.landarioDevice);
        }

        // The entry at pos must be an AddSceneSectionRow, otherwise the cast throws
        // ClassCastException.
        subDevices = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(pos)).getSubDeviceData();
        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
            // No comType check is made here; matching is by sort alone, and unrecognised sorts are
            // skipped.
            if (sceneSubDeviceData.subDeviceData.sort.equals("switchBinary")) {
                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox1;
                sceneViewHolderData.tvValue = binding.tvSubValue1;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = pos;

                setPower(context, sceneViewHolderData);
            } else if (sceneSubDeviceData.subDeviceData.sort.equals("switchDimmer")) {
                // Row 2's label is set only when a switchDimmer entry is present.
                binding.tvSubDevice2.setText(context.getString(R.string.sub_device_value_dimming));

                SceneViewHolderData sceneViewHolderData = new SceneViewHolderData();
                sceneViewHolderData.checkBox = binding.checkbox2;
                sceneViewHolderData.tvValue = binding.tvSubValue2;
                sceneViewHolderData.addSubData = sceneSubDeviceData;
                sceneViewHolderData.pos = pos;

                setDimming(context, sceneViewHolderData);
            }
        }

        binding.includeClose.ivClose.setOnClickListener(view -> deleteListEntry(context, pos, view));
    }

    /**
     * The cast requires the bind context to be an AddSceneDetailActivity; position is the index
     * captured when bind ran.
     */
    private static void deleteListEntry(Context context, int position, View view) {
        ((AddSceneDetailActivity)context).deleteList(position);
    }
}
