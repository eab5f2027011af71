/*
 * Shows and operates an induction lock card from one cursor row. bind loads the row's sub-devices
 * and keeps the inductionLock one in inductionLockDevice. It shows power cutoff for lock and power
 * supply for unlock, and the switch is checked only for unlock. Switch clicks go to toggleLock.
 * That method refuses to restore power and shows a notice instead. Otherwise it builds a lock
 * request from inductionLockDevice and passes it to sendControl. The favorite box saves through
 * toggleFavorite.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlInductionLockBinding;

import java.util.ArrayList;

public class InductionLockViewHolder extends BaseViewHolder {

    private CardControlInductionLockBinding binding;
    /**
     * Set when bind finds an inductionLock sub-device, otherwise null.
     * toggleLock mutates and sends this object.
     */
    private SubDeviceData inductionLockDevice;

    public InductionLockViewHolder(CardControlInductionLockBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, Cursor cursor) {
        final RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        SubDeviceData[] subDeviceDataList = SubDeviceData.getSubDevices(context, data.rootUuid);
        // A null list logs and returns before the name is set, so the card keeps the previous
        // bind's text, switch and listeners.
        if (subDeviceDataList == null) {
            Log.e();
            return;
        }

        if (data.nickName != null && !data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        }

        // Reset before the scan so that toggleLock never sends the previous device's sub-device.
        // If no inductionLock sort is present, the switch and text keep what the view already
        // held.
        inductionLockDevice = null;
        for (SubDeviceData subDeviceData : subDeviceDataList) {
            if (subDeviceData.sort.equals("inductionLock")) {
                inductionLockDevice = subDeviceData;
                // value must be non-null because equalsIgnoreCase is called on it. Any value other
                // than lock or unlock leaves the switch unchecked and shows the unknown text.
                if (subDeviceData.value.equalsIgnoreCase("lock")) {
                    binding.includeInduction.checkGas.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_power_cutoff));
                } else if(subDeviceData.value.equalsIgnoreCase("unlock")) {
                    binding.includeInduction.checkGas.setChecked(true);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_power_supply));
                } else {
                    binding.includeInduction.checkGas.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_unknown));
                }
            }
        }

        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(v -> toggleFavorite(data, context, v));
        // Both listeners capture this bind's data and context. toggleLock also reads
        // inductionLockDevice, which the next bind replaces.
        binding.includeInduction.checkGas.setOnClickListener(v -> toggleLock(context, data, v));

    }

    /**
     * The saved flag is the checkbox state after the click, and the box is then set to match it.
     */
    private void toggleFavorite(RootDeviceData data, Context context, View v) {
        data.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, data);

        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
    }

    private void toggleLock(Context context, RootDeviceData data, View v) {
        // Checked after the click means an attempt to restore power. The attempt is undone at once
        // and nothing is sent. The dialog's OK button only dismisses it.
        if (binding.includeInduction.checkGas.isChecked()) {
            binding.includeInduction.checkGas.setChecked(false);
            new CmxDialog(context)
                    .setMessage(context.getString(R.string.control_notice_induction_lock))
                    .setOkButton(DialogInterface::dismiss)
                    .show();
        } else if (inductionLockDevice == null) {
            // The box is unchecked in this branch, so the flip puts it back to checked and no
            // request is built.
            binding.includeInduction.checkGas.setChecked(!binding.includeInduction.checkGas.isChecked());
        } else {
            ArrayList<SubDeviceData> subDevice = new ArrayList<>();
            // Changes the kept sub-device in place, so its value stays lock until bind loads a
            // fresh object.
            inductionLockDevice.value = "lock";
            subDevice.add(inductionLockDevice);

            sendControl(context, data, subDevice);
            // The box was unchecked, so this sets it back to checked. The card keeps showing the
            // previous switch position until a later bind reads the stored value.
            binding.includeInduction.checkGas.setChecked(!binding.includeInduction.checkGas.isChecked());
        }
    }
}
