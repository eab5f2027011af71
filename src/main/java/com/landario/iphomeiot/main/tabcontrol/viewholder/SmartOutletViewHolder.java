/*
 * Shows a smart outlet card with a power toggle and two power readings. bind keeps the
 * switchBinary_02 entry for togglePower and shows its state on the checkbox. It writes the
 * electricMeter_01 and electricMeter_02 readings, scaled by their precision, into separate text
 * views.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import com.landario.common.Log;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlSmartOutletBinding;

import java.util.ArrayList;

public class SmartOutletViewHolder extends BaseDeviceViewHolder {

    private CardControlSmartOutletBinding binding;
    private SubDeviceData switchData;

    public SmartOutletViewHolder(final CardControlSmartOutletBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final Context context, final Cursor cursor) {
        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        // Cleared before fetching, so even the null-array return below leaves togglePower no entry
        // from a previous row.
        switchData = null;
        final SubDeviceData[] subDeviceDataArray = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if(subDeviceDataArray == null){
            Log.e("subDeviceData is null.");
            // With the listener removed, a click on this card does nothing until the next
            // successful bind.
            binding.includePower.checkPower.setOnClickListener(null);
            return;
        }

        if(TextUtils.isEmpty(rootDeviceData.nickName)){
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.landarioDevice);
        }else {
            binding.includeFavorite.tvDeviceName.setText(rootDeviceData.nickName);
        }

        for(final SubDeviceData subDeviceData : subDeviceDataArray){
            if(subDeviceData.sort.equals("switchBinary_02")){
                switchData = subDeviceData;
                // "on" in any case checks the box, and every other value unchecks it.
                if(subDeviceData.value.equalsIgnoreCase("on")){
                    binding.includePower.checkPower.setChecked(true);
                }else {
                    binding.includePower.checkPower.setChecked(false);
                }

            }else if(subDeviceData.sort.equals("electricMeter_01")){
                try {
                    // The integer value is divided by 10 to the power of precision. Value "12345"
                    // with precision "2" gives 12345 / 100.0 = 123.45, shown as "123.45", and
                    // "100" with precision "2" shows "1.0". A precision of 0 or less shows the
                    // value as stored.
                    int precision = Integer.parseInt(subDeviceData.precision);
                    if(precision > 0){
                        double tmp = Integer.parseInt(subDeviceData.value) / (double) (int) Math.pow(10.0, precision);
                        binding.tvPowerAlways.setText(String.format("%s", tmp));
                    }else {
                        binding.tvPowerAlways.setText(subDeviceData.value);
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    // When precision or value does not parse as an integer, for example a value of
                    // "12.5", the stored value is shown as is.
                    binding.tvPowerAlways.setText(subDeviceData.value);
                }

            }else if(subDeviceData.sort.equals("electricMeter_02")){
                // Same scaling as electricMeter_01, written to the cutoff reading.
                try {
                    int precision = Integer.parseInt(subDeviceData.precision);
                    if(precision > 0){
                        double tmp = Integer.parseInt(subDeviceData.value) / (double) (int) Math.pow(10.0, precision);
                        binding.tvPowerCutoff.setText(String.format("%s", tmp));
                    }else {
                        binding.tvPowerCutoff.setText(subDeviceData.value);
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    binding.tvPowerCutoff.setText(subDeviceData.value);
                }
            }
        }

        bindFavorite(context, binding.includeFavorite, rootDeviceData);
        binding.includePower.checkPower.setOnClickListener(view -> togglePower(context, rootDeviceData, view));
    }

    /**
     * isChecked already holds the toggled state. switchData is the switchBinary_02 entry kept from
     * the most recent bind of this holder, or null when that device has none.
     */
    private void togglePower(final Context context, final RootDeviceData rootDeviceData, final View view) {
        if(switchData == null){
            return;
        }
        final ArrayList<SubDeviceData> subDeviceDataArrayList = new ArrayList<>();
        // The value of the cached entry from bind is overwritten in place with the new state, and
        // the entry is sent alone through applyControl.
        switchData.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDeviceDataArrayList.add(switchData);

        applyControl(context, rootDeviceData, subDeviceDataArrayList);
    }

}
