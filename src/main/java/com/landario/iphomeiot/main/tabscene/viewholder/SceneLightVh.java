/*
 * Binds one scene-editing card for a light device: it shows the device's nickname or, when that is
 * empty, data.landarioDevice, then fills rows from the sub-device list held by the AddSceneData
 * singleton at the same position. A switch shows only the power row. A dimmer hides the dimming
 * and sensor rows, then shows again only the ones its sub-devices need, and picks the dimming
 * dialog type from comType. Any other root device gets a not-supported text in the first row. The
 * close icon asks the hosting AddSceneDetailActivity to delete entry pos, so bind must receive
 * that activity as its Context.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landario.custom.app.dialog.CmxValueCtrlDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardSceneBinding;
import com.landario.iphomeiot.main.tabscene.AddSceneData;
import com.landario.iphomeiot.main.tabscene.AddSceneDetailActivity;
import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

/**
 * Implements SceneViewHolderListener with an empty setPowerUpdateView, so power updates sent
 * through that interface leave this card as it is.
 */
public class SceneLightVh extends SceneViewHolder implements SceneViewHolderListener {
    private CardSceneBinding binding;
    /**
     * Replaced on every bind by the shared list for the bound position; the empty initial list
     * only stands until the first bind.
     */
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();
    /**
     * Set only when a dimmer is bound, so after a switch bind it still holds the previous dimmer's
     * value.
     */
    private String comType;
    public SceneLightVh(CardSceneBinding binding, boolean isCheckShow) {
        super(binding.getRoot(), isCheckShow);
        this.binding = binding;
    }

    public void bind(Context context, RootDeviceData data, int pos) {
        if (TextUtils.isEmpty(data.nickName)) {
            binding.includeClose.tvDeviceName.setText(data.landarioDevice);
        } else {
            binding.includeClose.tvDeviceName.setText(data.nickName);
        }
        // The sub-devices come from the shared AddSceneData list at the same pos, not from data.
        subDevices = AddSceneData.getInstance().getDeviceList().get(pos).getSubDeviceData();

        // rootDevice must be non-null, and comType must be non-null for a dimmer, because equals
        // is called on them directly.
        if (data.rootDevice.equals("switch")) {
            // Rows 2 and 3 keep whatever visibility an earlier bind of this holder gave them, so
            // they are hidden before only the power row is filled.
            clearSubDevice(this);
            setPowerViews(context, pos);
        } else if (data.rootDevice.equals("dimmer")) {
            comType = data.comType;
            if (comType.equals("Zigbee")) {
                bindZigbeeDimmer(context, pos);
            } else if (comType.equals("DS485")) {
                bindDs485Dimmer(context, pos);
            } else {
                bindZigbeeDimmer(context, pos);
            }
        } else {
            binding.includeLine1.tvSubValue.setText(context.getString(R.string.not_support_device));
        }

        // The listener captures this bind's pos; each later bind replaces it with the new
        // position.
        binding.includeClose.ivClose.setOnClickListener(view -> onDeleteClicked(context, pos, view));
    }

    /**
     * The cast throws ClassCastException unless the Context is an AddSceneDetailActivity.
     */
    private static void onDeleteClicked(Context context, int pos, View view) {
        ((AddSceneDetailActivity) context).deleteList(pos);
    }

    private void setPowerViews(Context context, int pos) {
        // Only "switchBinary" sub-devices fill a row; if two are present, the later one overwrites
        // row 1.
        for (SceneSubDeviceData subItem : subDevices) {
            switch (subItem.subDeviceData.sort) {
                case "switchBinary":
                    SceneViewHolderData data = getHolderData(binding.includeLine1, subItem, pos);
                    setPower(context, data);
                    break;
            }
        }
    }

    /**
     * Hides the dimming and sensor rows, which only a dimmer's sub-devices show again.
     */
    private static void clearSubDevice(SceneLightVh holder) {
        holder.binding.includeLine2.main.setVisibility(View.GONE);
        holder.binding.includeLine3.main.setVisibility(View.GONE);
    }

    /**
     * Maps "switchBinary" to row 1, "switchDimmer" to row 2 and "switchBinarySensor" to row 3,
     * showing rows 2 and 3 only when a matching sub-device appears. For example, a list of
     * [switchBinary, switchDimmer] shows rows 1 and 2 and leaves row 3 hidden.
     */
    private void bindZigbeeDimmer(Context context, int pos) {
        clearSubDevice(this);

        for (SceneSubDeviceData subItem : subDevices) {
            switch (subItem.subDeviceData.sort) {
                case "switchBinary":
                    SceneViewHolderData data = getHolderData(binding.includeLine1, subItem, pos);
                    setPower(context, data);
                    break;
                case "switchDimmer":
                    binding.includeLine2.main.setVisibility(View.VISIBLE);

                    data = getHolderData(binding.includeLine2, subItem, pos);
                    setDimming(context, data, CmxValueCtrlDialog.Type.DIMMER_ZIGBEE);
                    break;
                case "switchBinarySensor":
                    binding.includeLine3.main.setVisibility(View.VISIBLE);
                    SceneViewHolderData sensorData = getHolderData(binding.includeLine3, subItem, pos);
                    setSensor(context, sensorData);
                    break;
            }
        }
    }

    /**
     * Like the Zigbee path, but it has no sensor row, sets the row 2 title to the dimming label
     * itself, and uses the DS485 dialog type.
     */
    private void bindDs485Dimmer(Context context, int pos) {
        clearSubDevice(this);

        for (SceneSubDeviceData subItem : subDevices) {
            switch (subItem.subDeviceData.sort) {
                case "switchBinary":
                    SceneViewHolderData data = getHolderData(binding.includeLine1, subItem, pos);
                    setPower(context, data);
                    break;
                case "switchDimmer":
                    binding.includeLine2.main.setVisibility(View.VISIBLE);
                    binding.includeLine2.tvSubDevice.setText(context.getString(R.string.sub_device_value_dimming));

                    SceneViewHolderData dimmerData = getHolderData(binding.includeLine2, subItem, pos);
                    setDimming(context, dimmerData, CmxValueCtrlDialog.Type.DIMMER_DS485);
                    break;
            }
        }
    }

    /**
     * Left empty, so this card does not react to power changes reported through the listener.
     */
    @Override
    public void setPowerUpdateView(boolean onOff) {
    }
}
