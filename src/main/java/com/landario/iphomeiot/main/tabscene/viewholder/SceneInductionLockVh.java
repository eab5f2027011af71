/*
 * Binds an induction-lock card in the same shape as the gas-lock one. inductionLock entries go to
 * includeLine1 through setInductionLock, other sorts are skipped, and the close icon deletes the
 * row at the bound position through AddSceneDetailActivity.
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

public class SceneInductionLockVh extends SceneViewHolder {

    private CardSceneBinding binding;
    private ArrayList<SceneSubDeviceData> subDevices = new ArrayList<>();

    public SceneInductionLockVh(CardSceneBinding binding, boolean isNew) {
        super(binding.getRoot(), isNew);
        this.binding = binding;
    }

    @Override
    public void bind(final Context context, RootDeviceData deviceData, int position) {

        // TextUtils.isEmpty treats null and "" alike, so either one shows landarioDevice instead.
        if (TextUtils.isEmpty(deviceData.nickName)) {
            binding.includeClose.tvDeviceName.setText(deviceData.landarioDevice);
        } else {
            binding.includeClose.tvDeviceName.setText(deviceData.nickName);
        }

        // Sub-devices come from the AddSceneData row at this position.
        subDevices = AddSceneData.getInstance().getDeviceList().get(position).getSubDeviceData();

        for (SceneSubDeviceData subDeviceData : subDevices) {
            // A duplicate inductionLock entry rebinds includeLine1, so the last one wins. With
            // none, this bind does not write to includeLine1.
            if (subDeviceData.subDeviceData.sort.equals("inductionLock")) {
                setInductionLock(context, getHolderData(binding.includeLine1, subDeviceData, position));
            }
        }

        binding.includeClose.ivClose.setOnClickListener(v -> deleteItem(context, position, v));
    }

    /**
     * Static, and uses only its arguments. The cast means any host other than
     * AddSceneDetailActivity throws ClassCastException on click.
     */
    private static void deleteItem(Context context, int position, View v) {
        ((AddSceneDetailActivity)context).deleteList(position);
    }
}
