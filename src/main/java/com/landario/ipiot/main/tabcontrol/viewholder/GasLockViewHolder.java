/*
 * Shows and operates a gas lock card from one cursor row. bind turns the row into RootDeviceData,
 * loads its sub-devices and keeps the gasLock one in gasLockDevice. It sets the switch checked for
 * unlock and unchecked for lock or any other value. The switch listener then reads gasLockDevice.
 * Turning the switch on only shows a notice dialog and reverts the switch. Turning it off writes
 * "lock" into that sub-device and passes it to sendControl. The card can request locking but never
 * sends an unlock.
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
import com.landario.ipiot.databinding.CardControlGasLockBinding;

import java.util.ArrayList;

public class GasLockViewHolder extends BaseViewHolder{

    private CardControlGasLockBinding binding;
    /**
     * Set by bind to the gasLock sub-device, or null when there is none. The
     * switch handler mutates and sends this object.
     */
    private SubDeviceData gasLockDevice;

    public GasLockViewHolder(CardControlGasLockBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, Cursor cursor) {
        final RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        // A null list logs and returns before the name is set, so the card keeps the previous
        // bind's text, switch and listeners.
        SubDeviceData[] subDeviceDataList = SubDeviceData.getSubDevices(context, data.rootUuid);
        if (subDeviceDataList == null) {
            Log.e();
            return;
        }

        if (data.nickName != null && !data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        }

        // Cleared before the scan so that a reused holder doesn't send through the previous
        // device's sub-device when this device has none. If none is found, the switch and value
        // text keep what the view already held.
        gasLockDevice = null;
        for (SubDeviceData subDeviceData : subDeviceDataList) {
            if (subDeviceData.sort.equals("gasLock")) {
                gasLockDevice = subDeviceData;
                // value must be non-null because equalsIgnoreCase is called on it. Any value other
                // than lock or unlock, for example "open", leaves the switch off and shows the
                // unknown text.
                if (subDeviceData.value.equalsIgnoreCase("lock")) {
                    binding.includeGas.checkGas.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_locked));
                } else if(subDeviceData.value.equalsIgnoreCase("unlock")) {
                    binding.includeGas.checkGas.setChecked(true);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_unlocked));
                } else {
                    binding.includeGas.checkGas.setChecked(false);
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_unknown));
                }
            }
        }
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved flag is the checkbox state after the click, and the box is then
                // set to match it.
                data.favorite = binding.includeFavorite.checkFavorite.isChecked();
                RootDeviceData.updateFavorite(context, data);

                binding.includeFavorite.checkFavorite.setChecked(data.favorite);
            }
        });

        binding.includeGas.checkGas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already flipped the box, so checked here means an attempt to
                // unlock from the locked state. That attempt is refused: the box is put back, and
                // a notice dialog opens whose OK button only dismisses it. Nothing is sent.
                if (binding.includeGas.checkGas.isChecked()) {
                    binding.includeGas.checkGas.setChecked(false);
                    new CmxDialog(context)
                            .setMessage(context.getString(R.string.control_notice_gas_lock))
                            .setOkButton(new CmxDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    // With no gasLock sub-device there is nothing to send, so the box goes back to
                    // checked and the click is dropped.
                    if (gasLockDevice == null) {
                        binding.includeGas.checkGas.setChecked(true);
                        return;
                    }
                    ArrayList<SubDeviceData> subDevice = new ArrayList<>();
                    // The sub-device object kept by bind is changed in place, so its value stays
                    // lock for later clicks until the next bind replaces the object.
                    gasLockDevice.value = "lock";
                    subDevice.add(gasLockDevice);

                    GasLockViewHolder.this.sendControl(context, data, subDevice);
                    // The box is unchecked in this branch, so the flip sets it back to checked.
                    // The switch moves to match the stored value only when bind runs again.
                    binding.includeGas.checkGas.setChecked(!binding.includeGas.checkGas.isChecked());
                }
            }
        });
    }
}
