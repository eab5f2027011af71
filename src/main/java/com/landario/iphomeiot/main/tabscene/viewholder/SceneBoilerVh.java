/*
 * Binds a boiler card whose layout depends on the root device. A thermostat shows its mode on
 * includeLine1 and its setpoint on includeLine2. A switch shows its switchBinary power on
 * includeLine1. Anything else logs an error and writes the not-supported text into includeLine1.
 * Sub-devices come from the AddSceneData singleton at the card's position, and the close icon
 * deletes that row through AddSceneDetailActivity.
 */
package com.landario.iphomeiot.main.tabscene.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardSceneBinding;
import com.landario.iphomeiot.main.tabscene.AddSceneData;
import com.landario.iphomeiot.main.tabscene.AddSceneDetailActivity;
import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneBoilerVh extends SceneViewHolder {

    private CardSceneBinding binding;
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneBoilerVh(CardSceneBinding binding, boolean isNew) {
        super(binding.getRoot(), isNew);
        this.binding = binding;
    }

    @Override
    public void bind(Context context, RootDeviceData deviceData, int position) {

        // A null or empty nickname falls back to the device's landarioDevice name.
        if (TextUtils.isEmpty(deviceData.nickName)) {
            binding.includeClose.tvDeviceName.setText(deviceData.landarioDevice);
        } else {
            binding.includeClose.tvDeviceName.setText(deviceData.nickName);
        }

        subDevices = AddSceneData.getInstance().getDeviceList().get(position).getSubDeviceData();

        // Hidden before dispatching, so only bindThermostat, on finding a setpoint, can show it. A
        // switch boiler never shows includeLine2.
        binding.includeLine2.main.setVisibility(View.GONE);
        if (deviceData.rootDevice.equals("thermostat")) {
            bindThermostat(context, position);
        } else if (deviceData.rootDevice.equals("switch")) {
            bindSwitch(context, position);
        } else {
            Log.e("invalid device");
            binding.includeLine1.tvSubValue.setText(context.getString(R.string.not_support_device));
        }

        binding.includeClose.ivClose.setOnClickListener(v -> deleteItem(context, position, v));
    }

    private static void deleteItem(Context context, int position, View v) {
        ((AddSceneDetailActivity)context).deleteList(position);
    }

    /**
     * Only switchBinary sorts are bound, through setPower. Every other sort is ignored.
     */
    private void bindSwitch(Context context, int position) {
        for (SceneSubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.subDeviceData.sort.equals("switchBinary")) {
                setPower(context, getHolderData(binding.includeLine1, subDeviceData, position));
            }
        }
    }

    /**
     * Both sorts are optional. Without thermostatMode, includeLine1 is not written here; without
     * thermostatSetpoint, includeLine2 stays hidden.
     */
    private void bindThermostat(Context context, int position) {
        for (SceneSubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.subDeviceData.sort.equals("thermostatMode")) {
                setPower(context, getHolderData(binding.includeLine1, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("thermostatSetpoint")) {
                binding.includeLine2.main.setVisibility(View.VISIBLE);
                setTemperature(context, getHolderData(binding.includeLine2, subDeviceData, position));
            }
        }
    }
}
