package com.landario.iphomeiot.main.tabscene.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.CardSceneBinding;
import com.landario.iphomeiot.main.tabscene.AddSceneData;
import com.landario.iphomeiot.main.tabscene.AddSceneDetailActivity;
import com.landario.iphomeiot.main.tabscene.SceneSubDeviceData;

import java.util.ArrayList;

public class SceneFcuVh extends SceneViewHolder {

    private CardSceneBinding binding;
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneFcuVh(CardSceneBinding binding, boolean isNew) {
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

        // The sub-devices of the AddSceneData row at this position, not deviceData, decide which
        // lines show.
        subDevices = AddSceneData.getInstance().getDeviceList().get(position).getSubDeviceData();


        // Without these resets, a line made visible by an earlier bind of this holder would stay
        // visible for a unit that lacks that setting.
        binding.includeLine2.main.setVisibility(View.GONE);
        binding.includeLine3.main.setVisibility(View.GONE);
        binding.includeLine4.main.setVisibility(View.GONE);
        binding.includeLine5.main.setVisibility(View.GONE);
        binding.includeLine6.main.setVisibility(View.GONE);

        for (SceneSubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.subDeviceData.sort.equals("thermostatMode")) {
                setPower(context, getHolderData(binding.includeLine1, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("thermostatAwayMode")) {
                binding.includeLine2.main.setVisibility(View.VISIBLE);
                setAway(context, getHolderData(binding.includeLine2, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("thermostatRunMode")) {
                if (isNew && TextUtils.isEmpty(subDeviceData.subDeviceData.subOption)) {
                    continue;
                }
                binding.includeLine3.main.setVisibility(View.VISIBLE);
                setRunFcu(context, getHolderData(binding.includeLine3, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("thermostatSetCoolingpoint")) {
                // Both setpoints share setTemperature, and the label written afterwards is what
                // tells includeLine4 from includeLine5. Writing it last means it replaces any text
                // the setter put in tvSubDevice.
                binding.includeLine4.main.setVisibility(View.VISIBLE);
                setTemperature(context, getHolderData(binding.includeLine4, subDeviceData, position));
                binding.includeLine4.tvSubDevice.setText(context.getString(R.string.sub_device_value_cool_temp));
            } else if (subDeviceData.subDeviceData.sort.equals("thermostatSetHeatingpoint")) {
                binding.includeLine5.main.setVisibility(View.VISIBLE);
                setTemperature(context, getHolderData(binding.includeLine5, subDeviceData, position));
                binding.includeLine5.tvSubDevice.setText(context.getString(R.string.sub_device_value_heat_temp));
            } else if (subDeviceData.subDeviceData.sort.equals("fanSpeed")) {
                if (isNew && TextUtils.isEmpty(subDeviceData.subDeviceData.subOption)) {
                    continue;
                }
                binding.includeLine6.main.setVisibility(View.VISIBLE);
                setFanSpeed(context, getHolderData(binding.includeLine6, subDeviceData, position));
            }
        }

        // The listener captures the position given to this bind and casts the context to
        // AddSceneDetailActivity, so any other host throws ClassCastException on click.
        binding.includeClose.ivClose.setOnClickListener(v -> deleteItem(context, position, v));
    }

    private static void deleteItem(Context context, int position, View v) {
        ((AddSceneDetailActivity)context).deleteList(position);
    }
}
