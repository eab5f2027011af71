/*
 * Fills a standby-power control card from one cursor row. It loads the root device from the row,
 * fetches that device's sub-devices by root UUID, and sets the name, run mode and meter reading
 * from them. It then wires the favorite checkbox, and gives both the next button and the whole
 * card a listener that opens StandbyPowerActivity for the same root UUID. Each listener captures
 * the RootDeviceData built in that bind call, so a rebind replaces them with ones for the new row.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlStandbyPowerBinding;
import com.landario.ipiot.main.tabcontrol.StandbyPowerActivity;

public class StandbyPowerViewHolder extends BaseViewHolder {

    private CardControlStandbyPowerBinding binding;

    public StandbyPowerViewHolder(CardControlStandbyPowerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor) {
        RootDeviceData deviceData = new RootDeviceData();
        deviceData.setData(cursor);
        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, deviceData.rootUuid);

        // On a null lookup the method returns before touching any view, so the card keeps whatever
        // text, checkbox state and listeners it already had.
        if (subDeviceData == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (deviceData.nickName != null && !deviceData.nickName.isEmpty()) {
            binding.includeFavorite.tvDeviceName.setText(deviceData.nickName);
        } else {
            binding.includeFavorite.tvDeviceName.setText(deviceData.landarioDevice);
        }

        // Only modeBinary and electricMeter entries change the card and other sorts are skipped;
        // if a sort appears twice, the later entry's text wins.
        for (SubDeviceData data : subDeviceData) {
            if (data.sort.equals("modeBinary")) {
                // Any value other than auto, in any letter case, shows the manual label.
                if (data.value.equalsIgnoreCase("auto")) {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_auto));
                } else {
                    binding.tvRunMode.setText(context.getString(R.string.sub_device_value_manual));
                }
            } else if (data.sort.equals("electricMeter")) {
                try {
                    // A precision or value that is not a plain integer throws here or below, and
                    // the catch then shows the raw value string.
                    int precision = Integer.parseInt(data.precision);

                    if (precision <= 0) {
                        binding.tvValue.setText(data.value);
                        continue;
                    }

                    // The raw value is an integer scaled by 10^precision
                    int value = Integer.parseInt(data.value);
                    double div = Math.pow(10, precision);
                    // Example: value 1234 with precision 2 gives div 100.0, cast to 100, and
                    // 1234.0 / 100 = 12.34. Casting value to double keeps the division from
                    // truncating.
                    double result = (double) value / (int) div;
                    // %s prints the double's default text, so 500 with precision 2 shows 5.0.
                    binding.tvValue.setText(String.format("%s", result));
                } catch (Exception e) {
                    binding.tvValue.setText(data.value);
                }
            }
        }

        // setChecked does not fire an OnClickListener, so restoring the stored state here never
        // writes it back.
        binding.includeFavorite.checkFavorite.setChecked(deviceData.favorite);
        binding.includeFavorite.checkFavorite.setOnClickListener(view -> toggleFavorite(deviceData, context, view));
        binding.includeButtonNext.btnNext.setOnClickListener(view -> onNextClicked(context, deviceData, view));
        binding.cardView.setOnClickListener(view -> onCardClicked(context, deviceData, view));
    }

    /**
     * The box has already flipped when this runs; that new state is saved, then the box is set to
     * match the stored flag.
     */
    private void toggleFavorite(RootDeviceData deviceData, Context context, View view) {
        deviceData.favorite = binding.includeFavorite.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, deviceData);
        binding.includeFavorite.checkFavorite.setChecked(deviceData.favorite);
    }

    private void onNextClicked(Context context, RootDeviceData deviceData, View view) {
        startDetailActivity(context, StandbyPowerActivity.class, deviceData.rootUuid);
    }

    private void onCardClicked(Context context, RootDeviceData deviceData, View view) {
        startDetailActivity(context, StandbyPowerActivity.class, deviceData.rootUuid);
    }
}
