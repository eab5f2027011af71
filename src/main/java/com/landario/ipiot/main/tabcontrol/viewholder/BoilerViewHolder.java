/*
 * Fills one control-list card for a boiler-type device from the current cursor row, picking one of
 * two panels in the same binding by communication type. bind loads a RootDeviceData from the row.
 * It then shows either the Zigbee panel, driven by a single sub-device, or the DS485 panel, driven
 * by all sub-devices of the root UUID; a Zigbee thermostat also uses the DS485 panel. Each show
 * method hides the other panel, writes the name, state and favorite, and attaches click listeners
 * that capture that call's data. Favorites are saved through RootDeviceData.updateFavorite, power
 * changes go out through sendSubDeviceControl, and the DS485 panel opens BoilerActivity for the
 * root UUID.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlBoilerBinding;
import com.landario.ipiot.main.tabcontrol.BoilerActivity;

import java.util.ArrayList;

/**
 * One binding holds both panels, so every path that fills a panel also sets the visibility of both
 * cards.
 */
public class BoilerViewHolder extends BaseViewHolder {
    private CardControlBoilerBinding binding;

    public BoilerViewHolder(CardControlBoilerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * comType is matched with exact case, so a value such as "zigbee" reaches the invalid-device
     * log. That path changes neither panel, and the card keeps whatever its previous bind showed.
     */
    public void bind(Context context, Cursor cursor) {
        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        // With a null comType the card is not filled. The display name goes to
        // handleMissingComType instead: the nickname, or landarioDevice when the nickname is null or
        // empty.
        if(rootDeviceData.comType != null) {
            if (rootDeviceData.comType.equals("Zigbee")) {
                // Zigbee 기기는 rootDevice 값에 따라 분기한다.
                if(rootDeviceData.rootDevice.equals("thermostat")) {
                    // thermostat은 ds485와 같은 화면으로 표시한다.
                    showDs485Device(context, rootDeviceData);
                } else if(rootDeviceData.rootDevice.equals("switch")) {
                    // Switch devices and every other Zigbee rootDevice both take the
                    // single-sub-device panel.
                    showZigbeeDevice(context, rootDeviceData);
                } else {
                    showZigbeeDevice(context, rootDeviceData);
                }
            } else if (rootDeviceData.comType.equals("DS485")) {
                showDs485Device(context, rootDeviceData);
            } else Log.e("invalid device");
        } else {
            String deviceName;
            if(rootDeviceData.nickName == null || rootDeviceData.nickName.isEmpty())
                deviceName = rootDeviceData.landarioDevice;
            else
                deviceName = rootDeviceData.nickName;

            handleMissingComType(context, deviceName);
        }
    }

    // com_type : zigbee
    private void showZigbeeDevice(Context context, final RootDeviceData rootDeviceData) {
        // Both visibilities are set on each call because a recycled holder may still show the
        // other panel.
        binding.cardMainZigbee.setVisibility(View.VISIBLE);
        binding.cardMainDs485.setVisibility(View.GONE);

        // Only one sub-device of the root is used, and its value is read as an on/off state. A
        // null result logs and returns after the panels are switched, leaving the name, state and
        // listeners from the previous bind.
        final SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDeviceData.rootUuid);
        if (subDeviceData == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (rootDeviceData.nickName == null || rootDeviceData.nickName.isEmpty()) {
            binding.tvDeviceNameZigbee.setText(rootDeviceData.landarioDevice);
        } else {
            binding.tvDeviceNameZigbee.setText(rootDeviceData.nickName);
        }

        // A null or empty value shows the unknown text and does not touch the power box, so the
        // box keeps its earlier state.
        if (subDeviceData.value == null || subDeviceData.value.isEmpty()) {
            binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_unknown));
        }
        else {
            // Matching ignores case, so "ON" checks the box. Any other non-empty value, for
            // example "standby", shows off and clears the box.
            if(subDeviceData.value.equalsIgnoreCase("on")) {
                binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_on));
                binding.includePower.checkPower.setChecked(true);
            } else {
                binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_off));
                binding.includePower.checkPower.setChecked(false);
            }
        }

        binding.checkFavoriteZigbee.setChecked(rootDeviceData.favorite);

        // setOnClickListener replaces the listener from any earlier bind, so each lambda acts on
        // the device and sub-device of this bind.
        binding.checkFavoriteZigbee.setOnClickListener(view -> toggleZigbeeFavorite(rootDeviceData, context, view));
        binding.includePower.checkPower.setOnClickListener(view -> togglePower(context, subDeviceData, rootDeviceData, view));
    }

    private void toggleZigbeeFavorite(RootDeviceData rootDeviceData, Context context, View view) {
        // The click has already flipped the check box, so its new state is saved as the favorite.
        // The box is then set to match the stored flag.
        rootDeviceData.favorite = binding.checkFavoriteZigbee.isChecked();
        RootDeviceData.updateFavorite(context, rootDeviceData);

        binding.checkFavoriteZigbee.setChecked(rootDeviceData.favorite);
    }

    /**
     * Runs after the click has flipped the power box. The label is updated from the new check
     * state before the command is sent.
     */
    private void togglePower(Context context, SubDeviceData subDeviceData, RootDeviceData rootDeviceData, View view) {
        if (binding.includePower.checkPower.isChecked()) {
            binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_on));
        } else {
            binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_off));
        }

        ArrayList<SubDeviceData> subDevices = new ArrayList<>();
        // Writes the new state into the same SubDeviceData object the listener captured, always as
        // lower-case "on" or "off". The list sent holds exactly that one entry.
        subDeviceData.value = binding.includePower.checkPower.isChecked() ? "on" : "off";
        subDevices.add(subDeviceData);

        sendSubDeviceControl(context, rootDeviceData, subDevices);
    }

    // com_type : ds485, zigbee thermostat
    private void showDs485Device(Context context, RootDeviceData rootDeviceData) {
        // Reverse of the Zigbee panel's visibility, for the same recycling reason.
        binding.cardMainZigbee.setVisibility(View.GONE);
        binding.cardMainDs485.setVisibility(View.VISIBLE);

        // Reads all sub-devices of the root; each one is matched below on its sort field.
        final SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if (subDeviceData == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (rootDeviceData.nickName == null || rootDeviceData.nickName.isEmpty()) {
            binding.tvDeviceNameDs485.setText(rootDeviceData.landarioDevice);
        } else {
            binding.tvDeviceNameDs485.setText(rootDeviceData.nickName);
        }

        // The temperature and away-mode rows are hidden first and shown only when a matching
        // sub-device is found. This keeps a recycled card from showing rows left over from a
        // device that has them.
        binding.llTemp.setVisibility(View.GONE);
        binding.llMode.setVisibility(View.GONE);
        for (SubDeviceData subData : subDeviceData) {
            if (subData.sort.equals("thermostatMode")) {
                // The constant comes first, so a null value shows off. Only "heat", in any case,
                // counts as on; "cool" or "off" both show off.
                if ("heat".equalsIgnoreCase(subData.value)) {
                    binding.tvValueDs485.setText(context.getString(R.string.sub_device_value_on));
                } else {
                    binding.tvValueDs485.setText(context.getString(R.string.sub_device_value_off));
                }
            }
            else if (subData.sort.equals("airTemperature")) {
                binding.llTemp.setVisibility(View.VISIBLE);
                // The raw value string goes into the celsius_str format as is, with no precision
                // scaling.
                binding.tvTemp.setText(String.format(context.getString(R.string.celsius_str), subData.value));
            }
            else if (subData.sort.equals("thermostatAwayMode")) {
                binding.llMode.setVisibility(View.VISIBLE);
                // Exact-case match: "awayon" or a null value shows away off.
                if("awayOn".equals(subData.value))
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_away_on));
                else
                    binding.tvMode.setText(context.getString(R.string.sub_device_value_away_off));
            }
        }

        binding.checkFavoriteDs485.setChecked(rootDeviceData.favorite);

        binding.checkFavoriteDs485.setOnClickListener(view -> toggleDs485Favorite(rootDeviceData, context, view));
        // The next button and the whole DS485 card both open BoilerActivity with the root UUID;
        // the Zigbee panel sets neither listener.
        binding.includeButtonNext.btnNext.setOnClickListener(view -> openBoilerFromButton(context, rootDeviceData, view));
        binding.cardMainDs485.setOnClickListener(view -> openBoilerFromCard(context, rootDeviceData, view));
    }

    private void toggleDs485Favorite(RootDeviceData rootDeviceData, Context context, View view) {
        // This uses the same store-then-set order as the Zigbee favorite.
        rootDeviceData.favorite = binding.checkFavoriteDs485.isChecked();
        RootDeviceData.updateFavorite(context, rootDeviceData);

        binding.checkFavoriteDs485.setChecked(rootDeviceData.favorite);
    }

    private void openBoilerFromButton(Context context, RootDeviceData rootDevice, View view) {
        startDeviceActivity(context, BoilerActivity.class, rootDevice.rootUuid);
    }

    private void openBoilerFromCard(Context context, RootDeviceData rootDevice, View view) {
        startDeviceActivity(context, BoilerActivity.class, rootDevice.rootUuid);
    }
}
