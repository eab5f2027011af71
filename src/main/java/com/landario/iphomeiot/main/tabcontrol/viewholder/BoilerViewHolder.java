/*
 * Renders a boiler card in one of two layouts chosen by the root device type. "thermostat" gets
 * the DS485 text panel through showDs485State, and every other type, including "switch", gets the
 * Zigbee power toggle through showZigbeeState. The Zigbee path reads a single sub-device and sends
 * on/off changes through the base class's applyControl. The DS485 path reads all sub-devices to
 * show heat mode, temperature and away mode, and opens BoilerActivity on tap.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlBoilerBinding;
import com.landario.iphomeiot.main.tabcontrol.BoilerActivity;

import java.util.ArrayList;

public class BoilerViewHolder extends BaseDeviceViewHolder
{
    private CardControlBoilerBinding binding;

    public BoilerViewHolder(@NonNull CardControlBoilerBinding binding)
    {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Context context, Cursor cursor)
    {
        RootDeviceData rootDevice = new RootDeviceData();
        rootDevice.setData(cursor);

        // rootDevice must be non-null because equals is called on it. Any value other than
        // "thermostat", including an empty one, takes the Zigbee path.
        if (rootDevice.rootDevice.equals("thermostat"))
            showDs485State(context, rootDevice);
        else if (rootDevice.rootDevice.equals("switch"))
            showZigbeeState(context, rootDevice);
        else
            showZigbeeState(context, rootDevice);
    }

    //ZIGBEE SWITCH => show switch button
    private void showZigbeeState(Context context, RootDeviceData rootDevice)
    {
        binding.cardMainZigbee.setVisibility(View.VISIBLE);
        binding.cardMainDs485.setVisibility(View.GONE);

        // An empty type reaches this check through bind's fallback branch. It stops here with the
        // invalid-device state.
        if (TextUtils.isEmpty(rootDevice.rootDevice))
        {
            showInvalidDeviceDialog(context, rootDevice, binding.tvValueZigbee);
            return;
        }
        // Only one sub-device is fetched. Its value drives both the state label and the power
        // checkbox.
        SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDevice.rootUuid);
        if (subDeviceData == null)
        {
            Log.e("subDeviceData is null.");
            return;
        }

        if (TextUtils.isEmpty(rootDevice.nickName))
            binding.includeFavoriteZigbee.tvDeviceName.setText(rootDevice.landarioDevice);
        else
            binding.includeFavoriteZigbee.tvDeviceName.setText(rootDevice.nickName);

        // An empty value shows unknown and leaves the checkbox as it was. "on", in any letter
        // case, checks it, and any other value reads as off.
        if (TextUtils.isEmpty(subDeviceData.value))
            binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_unknown));
        else if (subDeviceData.value.equalsIgnoreCase("on"))
        {
            binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_on));
            binding.includePower.checkPower.setChecked(true);
        } else
        {
            binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_off));
            binding.includePower.checkPower.setChecked(false);
        }

        bindFavorite(context, binding.includeFavoriteZigbee, rootDevice);

        // The listener captures this bind's sub-device object, so the toggle handler changes and
        // sends that same instance.
        binding.includePower.checkPower.setOnClickListener((View view) ->
                onPowerToggled(context, subDeviceData, rootDevice, view)
        );
    }

    /**
     * Runs after the checkbox has already flipped, so isChecked returns the new state. The label
     * updates at once, and the sub-device value is overwritten before being sent as a one-item
     * list. For example, going from unchecked to checked sends value "on".
     */
    private void onPowerToggled(Context context, SubDeviceData subDeviceData, RootDeviceData rootDevice, View view)
    {
        if (binding.includePower.checkPower.isChecked())
        {
            binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_on));
        } else
            binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_off));

        ArrayList<SubDeviceData> subDeviceDataList = new ArrayList<>();
        subDeviceData.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDeviceDataList.add(subDeviceData);
        applyControl(context, rootDevice, subDeviceDataList);
    }

    //boiler => show text
    private void showDs485State(Context context, RootDeviceData rootDevice)
    {
        // Only the DS485 panel stays visible on this path.
        binding.cardMainZigbee.setVisibility(View.GONE);
        binding.cardMainDs485.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(rootDevice.rootDevice))
        {
            showInvalidDeviceDialog(context, rootDevice, binding.tvValueZigbee);
            return;
        }
        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDevice.rootUuid);
        if (subDeviceData == null)
        {
            Log.e("subDeviceData is null.");
            return;
        }

        if (TextUtils.isEmpty(rootDevice.nickName))
            binding.includeFavoriteDs485.tvDeviceName.setText(rootDevice.landarioDevice);
        else
            binding.includeFavoriteDs485.tvDeviceName.setText(rootDevice.nickName);

        // The temperature and away-mode rows are hidden first and reappear only when a matching
        // sub-device is found in the loop below. This keeps a recycled card from showing rows from
        // another device.
        binding.llTemp.setVisibility(View.GONE);
        binding.llMode.setVisibility(View.GONE);

        for (SubDeviceData item : subDeviceData)
        {
            if (item.sort.equals("thermostatMode"))
            {
                // Only "heat", in any letter case, shows on; every other mode shows off. The value
                // must be non-null.
                if (item.value.equalsIgnoreCase("heat"))
                    binding.tvValueDs485.setText(context.getString(R.string.sub_device_value_on));
                else
                    binding.tvValueDs485.setText(context.getString(R.string.sub_device_value_off));

            } else if (item.sort.equals("airTemperature"))
            {
                binding.llTemp.setVisibility(View.VISIBLE);
                // celsius_str is a format string that receives the raw value. For example, "23"
                // fills its placeholder with 23.
                binding.tvTemp.setText(String.format(context.getString(R.string.celsius_str), item.value));
            } else if (item.sort.equals("thermostatAwayMode"))
            {
                binding.llMode.setVisibility(View.VISIBLE);
                // Case-sensitive match on "awayOn"; any other value shows away off.
                if (item.value.equals("awayOn"))
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_away_on));
                else
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_away_off));
            }
        }

        bindFavorite(context, binding.includeFavoriteDs485, rootDevice);

        // Both the next button and the card open BoilerActivity for this row's UUID.
        binding.includeButtonNext.btnNext.setOnClickListener((View view) ->
                onNextClicked(context, rootDevice, view)
        );

        binding.cardMainDs485.setOnClickListener((View view) -> onCardClicked(context, rootDevice, view));
    }

    private void onNextClicked(Context context, RootDeviceData rootDevice, View view)
    {
        openActivity(context, BoilerActivity.class, rootDevice.rootUuid);
    }

    private void onCardClicked(Context context, RootDeviceData rootDevice, View view)
    {
        openActivity(context, BoilerActivity.class, rootDevice.rootUuid);
    }
}
