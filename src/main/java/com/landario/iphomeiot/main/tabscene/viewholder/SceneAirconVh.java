/*
 * Binds one air-conditioner card in the scene editor. bind sets the name text and reads the
 * sub-device list for this card's position from the AddSceneData singleton. It then routes each
 * entry by its sort to one of four includeLine views, using the inherited setters: on/off mode,
 * setpoint, run mode and fan speed. The close icon removes the card through the hosting
 * AddSceneDetailActivity.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardSceneBinding;
import com.landario.iphomeiot.main.tabscene.AddSceneData;
import com.landario.iphomeiot.main.tabscene.AddSceneDetailActivity;
import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneAirconVh extends SceneViewHolder {

    private CardSceneBinding binding;
    /**
     * Replaced on every bind, so the initial empty list only matters before the first bind.
     */
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneAirconVh(CardSceneBinding binding, boolean isNew) {
        super(binding.getRoot(), isNew);
        this.binding = binding;
    }

    @Override
    public void bind(Context context, RootDeviceData deviceData, int position) {

        if (TextUtils.isEmpty(deviceData.nickName)) {
            binding.includeClose.tvDeviceName.setText(deviceData.landarioDevice);
        } else {
            binding.includeClose.tvDeviceName.setText(deviceData.nickName);
        }

        // Sub-devices come from the shared AddSceneData row at the same position, not from
        // deviceData.
        subDevices = AddSceneData.getInstance().getDeviceList().get(position).getSubDeviceData();

        // Unknown sorts are ignored. Lines 2-4 are hidden first and shown only for entries present. A
        // repeated sort rebinds the same line, so the last entry wins.
        binding.includeLine2.main.setVisibility(View.GONE);
        binding.includeLine3.main.setVisibility(View.GONE);
        binding.includeLine4.main.setVisibility(View.GONE);
        for (SceneSubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.subDeviceData.sort.equals("thermostatMode")) {
                // This method never hides includeLine1, so it stays visible even when no
                // thermostatMode entry exists.
                setPower(context, getHolderData(binding.includeLine1, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("thermostatSetpoint")) {
                binding.includeLine2.main.setVisibility(View.VISIBLE);
                setTemperature(context, getHolderData(binding.includeLine2, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("thermostatRunMode")) {
                // When isNew is true, a run-mode or fan-speed entry with a null or empty subOption
                // is skipped and its line stays hidden. The setpoint has no such check and shows
                // whenever its entry exists.
                if (isNew && TextUtils.isEmpty(subDeviceData.subDeviceData.subOption)) {
                    continue;
                }
                binding.includeLine3.main.setVisibility(View.VISIBLE);
                setRunAircon(context, getHolderData(binding.includeLine3, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("fanSpeed")) {
                if (isNew && TextUtils.isEmpty(subDeviceData.subDeviceData.subOption)) {
                    continue;
                }
                binding.includeLine4.main.setVisibility(View.VISIBLE);
                setFanSpeed(context, getHolderData(binding.includeLine4, subDeviceData, position));
            }
        }

        // The listener deletes the row at the position passed to this bind. The cast requires the
        // context to be an AddSceneDetailActivity, or a click throws ClassCastException.
        binding.includeClose.ivClose.setOnClickListener(v -> deleteItem(context, position, v));
    }

    private static void deleteItem(Context context, int position, View v) {
        ((AddSceneDetailActivity)context).deleteList(position);
    }
}
