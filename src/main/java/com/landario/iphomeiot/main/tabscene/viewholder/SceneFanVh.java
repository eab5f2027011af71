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

public class SceneFanVh extends SceneViewHolder {

    private CardSceneBinding binding;
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneFanVh(CardSceneBinding binding, boolean isNew) {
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

        subDevices = AddSceneData.getInstance().getDeviceList().get(position).getSubDeviceData();

        binding.includeLine2.main.setVisibility(View.GONE);
        binding.includeLine3.main.setVisibility(View.GONE);
        binding.includeLine4.main.setVisibility(View.GONE);
        for (SceneSubDeviceData subDeviceData : subDevices) {
            if (subDeviceData.subDeviceData.sort.equals("switchBinary")) {
                // Power has no isNew check, so it is bound even when its subOption is empty.
                setPower(context, getHolderData(binding.includeLine1, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("modeBinary")) {
                // For a new scene, an optional setting whose subOption is still empty is skipped,
                // leaving its line hidden.
                if (isNew && TextUtils.isEmpty(subDeviceData.subDeviceData.subOption)) {
                    continue;
                }
                binding.includeLine2.main.setVisibility(View.VISIBLE);
                setFanMode(context, getHolderData(binding.includeLine2, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("fanSpeed")) {
                if (isNew && TextUtils.isEmpty(subDeviceData.subDeviceData.subOption)) {
                    continue;
                }
                binding.includeLine3.main.setVisibility(View.VISIBLE);
                setFanSpeed(context, getHolderData(binding.includeLine3, subDeviceData, position));
            } else if (subDeviceData.subDeviceData.sort.equals("reservation")) {
                if (isNew && TextUtils.isEmpty(subDeviceData.subDeviceData.subOption)) {
                    continue;
                }
                binding.includeLine4.main.setVisibility(View.VISIBLE);
                setFanReservation(context, getHolderData(binding.includeLine4, subDeviceData, position));
            }
        }

        binding.includeClose.ivClose.setOnClickListener(v -> deleteItem(context, position, v));
    }

    private static void deleteItem(Context context, int position, View v) {
        ((AddSceneDetailActivity)context).deleteList(position);
    }
}
