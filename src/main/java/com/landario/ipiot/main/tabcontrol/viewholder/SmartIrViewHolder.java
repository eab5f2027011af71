/*
 * Binds a smart IR card. It reads the device row, loads its sub-devices, shows the setpoint or an
 * "unregistered" or "off" text, and wires the favorite, card and Next taps. Both the card tap and
 * the Next tap go through the overridden launchActivity. That method picks the registration screen
 * or the control screen from the setpoint row that the last bind stored in setpointData.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlSmartIrBinding;
import com.landario.ipiot.main.tabcontrol.smartir.SmartIrActivity;
import com.landario.ipiot.main.tabcontrol.smartir.SmartIrRegisterActivity;

public class SmartIrViewHolder extends BaseViewHolder {
    private CardControlSmartIrBinding binding;
    /**
     * Holds the thermostatSetpoint row from the latest bind, or null if there was none.
     * launchActivity reads it to choose the target screen.
     */
    private SubDeviceData setpointData;

    public SmartIrViewHolder(CardControlSmartIrBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        // A null or empty rootUuid ends the bind before any view is touched, so the card keeps its
        // earlier contents and listeners.
        if(data.rootUuid == null || data.rootUuid.length() == 0) {
            return;
        }

        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, data.rootUuid);
        if(subDeviceArray == null) {
            Log.e();
            return;
        }

        if(data.nickName == null || data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        }

        // Cleared before the scan, so a device with no setpoint row makes launchActivity report
        // the tap as unsupported.
        setpointData = null;
        for(SubDeviceData subDevice : subDeviceArray) {
            if(subDevice.sort.equals("thermostatSetpoint")) {
                setpointData = subDevice;
                // value must be non-null here, since equals is called on it. The value "unknown"
                // shows the unregistered text and hides the unit.
                if(subDevice.value.equals("unknown")) {
                    binding.tvValue.setText(context.getString(R.string.device_smart_ir_unregistered));
                    binding.tvValueUnit.setVisibility(View.GONE);
                }
                else {
                    binding.tvValue.setText(subDevice.value);
                    binding.tvValueUnit.setVisibility(View.VISIBLE);
                }
            } else if (subDevice.sort.equals("switchBinary")) {
                // The off text replaces the setpoint text only when the switch row comes after the
                // setpoint row in the array. If the setpoint row comes later, its text replaces
                // the off text.
                if(subDevice.value.equals("off")) {
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_off));
                    binding.tvValueUnit.setVisibility(View.GONE);
                }
            }
        }
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> onFavoriteClick(data, context, view));
        binding.cardView.setOnClickListener(view -> onCardClick(context, data, view));
        binding.includeButtonNext.btnNext.setOnClickListener(view -> onNextClick(context, data, view));
    }

    private void onFavoriteClick(final RootDeviceData data, final Context context, final View view) {
        data.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, data);
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
    }

    private void onCardClick(Context context, RootDeviceData data, View view) {
        // Passes null as the class because the override below ignores cls and picks the screen
        // itself.
        launchActivity(context, null, data.rootUuid);
    }

    private void onNextClick(Context context, RootDeviceData data, View view) {
        launchActivity(context, null, data.rootUuid);
    }

    @Override
    void launchActivity(Context context, Class<?> cls, String rootUuid) {
        if(setpointData == null) {
            notifyUnsupported(context);
            return;
        }

        Intent intent = null;
        if (setpointData.value.equals("unknown")) {
            intent = new Intent(context, SmartIrRegisterActivity.class);
        }
        else {
            intent = new Intent(context, SmartIrActivity.class);
        }
        intent.putExtra("EXTRA_ROOT_UUID", rootUuid);
        context.startActivity(intent);
    }
}
