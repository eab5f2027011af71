/*
 * Shows a smart IR card whose main text is the thermostat setpoint, or an unregistered or off
 * label, taken from the row's sub devices. The thermostatSetpoint entry found during bind is kept
 * in a field. The card and its next button both route through the overridden openActivity. It
 * reads that field at click time to open either the registration screen or the control screen.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlSmartIrBinding;
import com.landario.iphomeiot.main.tabcontrol.smartir.SmartIrActivity;
import com.landario.iphomeiot.main.tabcontrol.smartir.SmartIrRegisterActivity;

public class SmartIrViewHolder extends BaseDeviceViewHolder {

    private CardControlSmartIrBinding binding;
    private SubDeviceData thermostatData;

    public SmartIrViewHolder(final CardControlSmartIrBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, final Cursor cursor) {
        final RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        // An empty rootUuid returns before any view or field is updated. rootUuid must be non-null
        // for length to be called.
        if(rootDeviceData.rootUuid.length() == 0){
            return;
        }

        final SubDeviceData[] subDeviceDataArray = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if(subDeviceDataArray == null){
            Log.e("subDeviceArray is null");
            return;
        }

        if(TextUtils.isEmpty(rootDeviceData.nickName)){
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.landarioDevice);
        }else {
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.nickName);
        }

        if(rootDeviceData.batteryEvent.equals("low")){
            binding.includeFavorite.ivLowBattery.setVisibility(View.VISIBLE);
        }else {
            binding.includeFavorite.ivLowBattery.setVisibility(View.GONE);
        }

        // Cleared before the loop, so for a row without a setpoint a click shows the
        // invalid-device notice rather than reusing the previous row's entry.
        thermostatData = null;
        for(final SubDeviceData subDeviceData : subDeviceDataArray){
            if(subDeviceData.sort.equals("thermostatSetpoint")){
                thermostatData = subDeviceData;

                // An exact "unknown" replaces the number with the unregistered label and hides the
                // unit. Any other value, such as "24", is shown with the unit.
                if(subDeviceData.value.equals("unknown")){
                    binding.tvValue.setText(context.getString(R.string.device_smart_ir_unregistered));
                    binding.tvValueUnit.setVisibility(View.GONE);
                }else {
                    binding.tvValue.setText(subDeviceData.value);
                    binding.tvValueUnit.setVisibility(View.VISIBLE);
                }

            }else if(subDeviceData.sort.equals("switchBinary")){
                // Only an exact "off" replaces the text and hides the unit. Both sorts write
                // tvValue, so array order decides the result: an off switch listed before the
                // setpoint is overwritten by it.
                if(subDeviceData.value.equals("off")){
                    binding.tvValue.setText(context.getString(R.string.sub_device_value_off));
                    binding.tvValueUnit.setVisibility(View.GONE);
                }
            }
        }

        bindFavorite(context, binding.includeFavorite, rootDeviceData);
        binding.cardView.setOnClickListener(view -> onCardClick(context, rootDeviceData, view));
        binding.includeButtonNext.btnNext.setOnClickListener(view -> onNextClick(context, rootDeviceData, view));
    }

    private void onCardClick(final Context context, final RootDeviceData rootDeviceData, final View view) {
        openActivity(context, null, rootDeviceData.rootUuid);
    }

    private void onNextClick(final Context context, final RootDeviceData rootDeviceData, final View view) {
        openActivity(context, null, rootDeviceData.rootUuid);
    }

    /**
     * The cls argument is ignored, since both callers pass null. The target is chosen from
     * thermostatData.value as it stands at click time.
     */
    @Override
    void openActivity(Context context, Class<?> cls, String rootUuid) {
        if(thermostatData == null){
            showInvalidDevice(context);
        }else {
            final Intent intent;
            if (thermostatData.value.equals("unknown")) {
                // 등록
                intent = new Intent(context, SmartIrRegisterActivity.class);
            } else {
                // 제어
                intent = new Intent(context, SmartIrActivity.class);
            }
            // The chosen screen receives rootUuid under the extra key "EXTRA_ROOT_UUID".
            intent.putExtra("EXTRA_ROOT_UUID", rootUuid);
            context.startActivity(intent);
        }
    }

}
