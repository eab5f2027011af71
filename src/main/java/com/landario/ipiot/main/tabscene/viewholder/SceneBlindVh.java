/*
 * Fills one blind card in the add-scene list with a single open/close row. The sub-device list is
 * read from the AddSceneData singleton at the card's position. Only Zigbee devices get their
 * switchBinary entry wired to the row through setOpen. The close icon asks AddSceneDetailActivity
 * to delete that position.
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

public class SceneBlindVh extends SceneViewHolder {
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();
    private CardSceneLine1Binding binding;
    public SceneBlindVh(CardSceneLine1Binding binding, boolean isEdit) {
        super(binding.getRoot(), isEdit);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData list, int position) {
        if(list.nickName != null && list.nickName.length() != 0){
            binding.includeClose.tvDeviceName.setText(list.nickName);
        }else{
            binding.includeClose.tvDeviceName.setText(list.landarioDevice);
        }

        subDevices = ((AddSceneSectionRow) AddSceneData.getInstance().getDeviceList().get(position)).getSubDeviceData();

        // comType must be non-null; any value other than exactly Zigbee leaves the row label and
        // value unset and only calls Log.e().
        if (list.comType.equals("Zigbee")) {
            binding.tvSubDevice.setText(context.getString(R.string.device_value_open_close));
            applyOpenState(context, position);
        } else {
            Log.e();
        }

        binding.includeClose.ivClose.setOnClickListener(view -> deleteListEntry(context, position, view));
    }

    /**
     * The cast throws ClassCastException at tap time if bind was given any other kind of Context;
     * position is the index captured when bind ran.
     */
    private static void deleteListEntry(Context context, int position, View view) {
        ((AddSceneDetailActivity)context).deleteList(position);
    }

    private void applyOpenState(Context context, int pos) {
        // Only switchBinary entries are bound; if several exist, each calls setOpen on the same
        // checkbox and value view in list order.
        for (SceneSubDeviceData sceneSubDeviceData : subDevices) {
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
