/*
 * Binds a smart outlet card. It loads the sub-devices by rootUuid, sets the power box from the
 * switchBinary_02 row, and shows two meter readings: electricMeter_01 in tvPowerAlways and
 * electricMeter_02 in tvPowerCutoff. A meter value can arrive as a scaled integer with a
 * precision. In that case bind divides the value by ten to the power of that precision before
 * showing it. The power listener acts on the switch row stored in powerData.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlSmartOutletBinding;

import java.util.ArrayList;

public class SmartOutletViewHolder extends BaseViewHolder {
    private CardControlSmartOutletBinding binding;
    /**
     * The switchBinary_02 row from the latest bind, or null when the device has none.
     */
    private SubDeviceData powerData;

    public SmartOutletViewHolder(CardControlSmartOutletBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, data.rootUuid);
        if (subDeviceArray == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if(data.nickName == null || data.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(data.landarioDevice);
        } else {
            binding.includeFavorite.tvDeviceName.setText(data.nickName);
        }

        // Reset before the scan, so a device without a switch row cannot send a row left from an
        // earlier bind.
        powerData = null;
        for (SubDeviceData subDevice : subDeviceArray) {
            if(subDevice.sort.equals("switchBinary_02")) {
                powerData = subDevice;
                // A null value is shown as off, since the comparison starts from the literal.
                if ("on".equalsIgnoreCase(subDevice.value)) {
                    binding.includePower.checkPower.setChecked(true);
                }
                else {
                    binding.includePower.checkPower.setChecked(false);
                }
            }
            else if (subDevice.sort.equals("electricMeter_01")) {
                // A null or non-numeric precision makes parseInt throw NumberFormatException. The
                // outer catch then shows the raw value.
                try{
                    // 정수등록이 되어 있지 않는 경우 앱에서 Calculation
                    int nPrecision = Integer.parseInt(subDevice.precision);
                    // A precision of zero or less means the value is shown unchanged.
                    if (nPrecision <= 0) {
                        binding.tvPowerAlways.setText(subDevice.value);
                    }
                    else {
                        // Example: precision "2" and value "1234" give nPow 100 and dResult 12.34,
                        // shown as "12.34". A value that is not an integer, such as "12.5", fails
                        // parseInt, and the raw text is shown instead.
                        int nValue = Integer.parseInt(subDevice.value);
                        int nPow = (int) Math.pow(10.0, nPrecision);
                        // Multiplying by 1.0d makes this a floating-point division, so 1234 over
                        // 100 gives 12.34 rather than 12.
                        Double dResult = (nValue * 1.0d) / (nPow * 1.0d);
                        try{
                            // Double 타입 값 String 변환 오류가 나는 경우 고려
                            binding.tvPowerAlways.setText(String.format("%s", dResult));
                        }
                        catch (Exception e) {
                            binding.tvPowerAlways.setText(subDevice.value);
                        }
                    }
                }
                catch (Exception e) {
                    binding.tvPowerAlways.setText(subDevice.value);
                }
            }
            else if (subDevice.sort.equals("electricMeter_02")) {
                try{
                    // 정수등록이 되어 있지 않는 경우 앱에서 Calculation
                    int nPrecision = Integer.parseInt(subDevice.precision);
                    if (nPrecision <= 0) {
                        binding.tvPowerCutoff.setText(subDevice.value);
                    }
                    else {
                        int nValue = Integer.parseInt(subDevice.value);
                        int nPow = (int) Math.pow(10.0, nPrecision);
                        Double dResult = (nValue * 1.0d) / (nPow * 1.0d);
                        try{
                            // Double 타입 값 String 변환 오류가 나는 경우 고려
                            binding.tvPowerCutoff.setText(String.format("%s", dResult));
                        }
                        catch (Exception e) {
                            binding.tvPowerCutoff.setText(subDevice.value);
                        }
                    }
                }
                catch (Exception e) {
                    binding.tvPowerCutoff.setText(subDevice.value);
                }
            }
        }
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> onFavoriteClick(data, context, view));
        binding.includePower.checkPower.setOnClickListener(view -> onPowerClick(context, data, view));
    }

    private void onFavoriteClick(RootDeviceData data, Context context, View view){
        // The box has already toggled when this runs, so isChecked is the new favorite choice to
        // save.
        data.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, data);
        // Set the box to match the saved favorite.
        binding.includeFavorite.checkFavorite.setChecked(data.favorite);
    }

    private void onPowerClick(final Context context, final RootDeviceData data, final View view) {
        final ArrayList<SubDeviceData> subDeviceArrayList = new ArrayList<>();
        // Without a switch row, the tap is undone and nothing is sent.
        if (powerData == null) {
            binding.includePower.checkPower.setChecked(!binding.includePower.checkPower.isChecked());
            return;
        }
        // The state after the tap becomes the requested value, and the box is flipped back
        // afterwards.
        powerData.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDeviceArrayList.add(powerData);
        requestControl(context, data, subDeviceArrayList);
        binding.includePower.checkPower.setChecked(!binding.includePower.checkPower.isChecked());
    }
}
