/*
 * Shows a gas-lock card from the current cursor row and lets the user lock it from its switch.
 * bind reads the root row, finds the gasLock sub-device among those fetched by rootUuid and keeps
 * it in a field. The switch is checked for unlock and unchecked for lock or unknown.
 * onGasLockClick then uses that field: turning the switch on is reverted with a notice, and
 * turning it off passes the stored sub-device, set to "lock", to applyControl.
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
import com.landario.iphomeiot.databinding.CardControlGasLockBinding;

import java.util.ArrayList;

public class GasLockViewHolder extends BaseDeviceViewHolder {
    private CardControlGasLockBinding binding;
    /**
     * The gasLock sub-device from the latest bind. It is null until one is found and is cleared at
     * the start of every bind, so a click never uses a previous row's device.
     */
    private SubDeviceData gasLockDevice;

    public GasLockViewHolder(CardControlGasLockBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * If no sub-device array comes back, it logs and returns with the field still null.
     */
    public void bind(Context context, Cursor cursor) {
        RootDeviceData rootData = new RootDeviceData();
        rootData.setData(cursor);
        gasLockDevice = null;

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

        if (rootData.batteryEvent.equals("low")) {
            binding.includeFavorite.ivLowBattery.setVisibility(View.VISIBLE);
        } else {
            binding.includeFavorite.ivLowBattery.setVisibility(View.GONE);
        }

        for (SubDeviceData device : subDeviceData) {
            if (device.sort.equals("gasLock")) {
                gasLockDevice = device;
                // Values are compared ignoring case; anything other than lock or unlock leaves the
                // switch off with the unknown label.
                if (device.value.equalsIgnoreCase("lock")) {
                    binding.includeGas.checkGas.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_locked));
                } else if (device.value.equalsIgnoreCase("unlock")) {
                    binding.includeGas.checkGas.setChecked(true);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_unlocked));
                } else {
                    binding.includeGas.checkGas.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_unknown));
                }
            }
        }

        bindFavorite(context, binding.includeFavorite, rootData);

        binding.includeGas.checkGas.setOnClickListener(v -> onGasLockClick(context, rootData, v));
    }

    private void onGasLockClick(Context context, RootDeviceData rootData, View v) {
        // Only locking is sent from here; a toggle to unlocked is undone and a notice is shown
        if (binding.includeGas.checkGas.isChecked()) {
            binding.includeGas.checkGas.setChecked(false);
            new CmxDialog(context).setMessage(context.getString(R.string.control_notice_gas_lock))
                                  .setOkButton(new CmxDialog.OnOkClickListener() {
                @Override
                public void onOkClick(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }
            }).show();
        } else if (gasLockDevice != null) {
            ArrayList<SubDeviceData> control = new ArrayList<>();
            // The held sub-device object itself is changed to "lock" before it goes into the
            // one-item list, so its value stays "lock" until the next bind replaces it.
            gasLockDevice.value = "lock";
            control.add(gasLockDevice);
            applyControl(context, rootData, control);
        }
    }
}
