/*
 * Shows a main-switch card by fetching the row's sub devices and keeping the switchBinary and
 * lockDetect entries in fields. The switchBinary state is shown as on, off or unknown. The power
 * checkbox sends the new state of the kept switchBinary entry through applyControl.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlMainSwitchBinding;

import java.util.ArrayList;

public class MainSwitchViewHolder extends BaseDeviceViewHolder {

    private CardControlMainSwitchBinding binding;
    private SubDeviceData switchData;
    private SubDeviceData lockDetectData;

    public MainSwitchViewHolder(final CardControlMainSwitchBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, final Cursor cursor) {
        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        final SubDeviceData[] subDeviceDataArray = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        // A null array returns before the fields below are cleared, so they still hold whatever
        // the previous bind stored.
        if(subDeviceDataArray == null){
            Log.e("subDeviceArray is null.");
            return;
        }

        // The fields are cleared first and assigned only when a matching sort is found, so a
        // reused holder does not keep the previous row's sub device.
        switchData = null;
        lockDetectData = null;
        // When several entries share a sort, the last one in the array is kept.
        for(final SubDeviceData subDeviceData : subDeviceDataArray){
            if(subDeviceData.sort.equals("switchBinary")){
                switchData = subDeviceData;
            }else if(subDeviceData.sort.equals("lockDetect")){
                lockDetectData = subDeviceData;
            }
        }

        if(TextUtils.isEmpty(rootDeviceData.nickName)){
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.landarioDevice);
        }else {
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.nickName);
        }

        // "on" in any case checks the box and any other non-empty value unchecks it. A missing
        // entry or an empty value shows unknown and leaves the box unchanged.
        if(switchData != null && !TextUtils.isEmpty(switchData.value)){
            if(switchData.value.equalsIgnoreCase("on")) {
                binding.tvText.setText(context.getString(R.string.sub_device_value_on));
                binding.includePower.checkPower.setChecked(true);
            } else {
                binding.tvText.setText(context.getString(R.string.sub_device_value_off));
                binding.includePower.checkPower.setChecked(false);
            }
        }else {
            binding.tvText.setText(context.getString(R.string.sub_device_value_unknown));
        }

        bindFavorite(context, binding.includeFavorite, rootDeviceData);
        // The listener reads switchData when clicked, not at bind time, so it acts on whatever
        // entry the field holds then.
        binding.includePower.checkPower.setOnClickListener(view -> togglePower(context, rootDeviceData, view));
    }

    private void togglePower(final Context context, final RootDeviceData rootDeviceData, final View view) {
        // Without a switchBinary entry there is nothing to control, so the click only logs.
        if(switchData == null){
            Log.e("switchData is null.");
            return;
        }
        final ArrayList<SubDeviceData> subDeviceDataArrayList = new ArrayList<>();
        // isChecked already reflects the toggle, since CompoundButton flips its state before the
        // click listener runs. The entry is changed in place and sent alone.
        switchData.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDeviceDataArrayList.add(switchData);

        applyControl(context, rootDeviceData, subDeviceDataArrayList);
    }

}
