/*
 * Shows an induction-lock card from the current cursor row and lets the user lock it from its
 * switch. bind stores the inductionLock sub-device found among those fetched by rootUuid. It sets
 * the switch checked for unlock, with a power-supply label, or unchecked for lock, with a
 * power-cutoff label. onInductionLockClick reads that stored sub-device, so it depends on bind
 * having run for the current row.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlInductionLockBinding;

import java.util.ArrayList;

public class InductionLockViewHolder extends BaseDeviceViewHolder {
    private CardControlInductionLockBinding binding;
    /**
     * Cleared first thing in bind, so a reused card never acts on the previous row's sub-device;
     * it stays null when the row has none.
     */
    private SubDeviceData inductionLockDevice;

    public InductionLockViewHolder(CardControlInductionLockBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        inductionLockDevice = null;
        RootDeviceData rootData = new RootDeviceData();
        rootData.setData(cursor);

        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootData.rootUuid);
        if (subDeviceData == null) {
            Log.e("subDeviceData is null");
            return;
        }

        if (TextUtils.isEmpty(rootData.nickName)) {
            binding.includeFavorite.tvDeviceName.setText(rootData.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(rootData.nickName);
        }

        for (SubDeviceData device : subDeviceData) {
            if (device.sort.equals("inductionLock")) {
                inductionLockDevice = device;
                // Matching ignores case; any other value leaves the switch off and shows the
                // unknown label.
                if (device.value.equalsIgnoreCase("lock")) {
                    binding.includeInduction.checkGas.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_power_cutoff));
                } else if (device.value.equalsIgnoreCase("unlock")) {
                    binding.includeInduction.checkGas.setChecked(true);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_power_supply));
                } else {
                    binding.includeInduction.checkGas.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_unknown));
                }
            }
        }

        bindFavorite(context, binding.includeFavorite, rootData);

        // The listener captures this bind's rootData, so the control goes out for the row now
        // shown.
        binding.includeInduction.checkGas.setOnClickListener(v -> onInductionLockClick(context, rootData, v));
    }

    private void onInductionLockClick(Context context, RootDeviceData rootData, View v) {
        // Only locking is sent from here; a toggle to unlocked is undone and a notice is shown
        if (binding.includeInduction.checkGas.isChecked()) {
            binding.includeInduction.checkGas.setChecked(false);
            new CmxDialog(context).setMessage(context.getString(R.string.control_notice_induction_lock))
                                  .setOkButton(DialogInterface::dismiss).show();
        } else {
            // Without an inductionLock sub-device, nothing reaches applyControl and the switch
            // stays off.
            if (inductionLockDevice == null) {
                return;
            }
            ArrayList<SubDeviceData> control = new ArrayList<>();
            // Changes the held object in place to "lock" and passes it as the only item to
            // applyControl.
            inductionLockDevice.value = "lock";
            control.add(inductionLockDevice);
            applyControl(context, rootData, control);
        }
    }
}
