/*
 * Fills one control-list card for a curtain device, picking the Zigbee or DS485 panel of a single
 * binding from the row's communication type. The Zigbee path reads all sub-devices and shows an
 * open/closed label from either a dimmer level or a binary switch, recording any switch it reaches
 * in switchSubDevice. Its card and next button later read that field to open either
 * CurtainDs485Activity or CurtainActivity. The DS485 path reads a single sub-device and opens
 * CurtainDs485Activity. Both paths save favorites through RootDeviceData.updateFavorite, and a
 * null comType hands the display name to handleMissingComType.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlCurtainBinding;
import com.landario.ipiot.main.tabcontrol.CurtainActivity;
import com.landario.ipiot.main.tabcontrol.CurtainDs485Activity;

public class CurtainViewHolder extends BaseViewHolder {
    private CardControlCurtainBinding binding;

    /**
     * Set when a Zigbee curtain has a switchBinary sub-device, and it chooses which screen opens.
     * It is cleared at the start of each Zigbee bind, so it reflects only the current device.
     */
    private SubDeviceData switchSubDevice;

    public CurtainViewHolder(CardControlCurtainBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public void bind(final Context context, Cursor cursor) {
        final RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        // comType is matched with exact case. An unknown value only logs, leaving both panels as
        // the previous bind left them.
        if(rootDeviceData.comType != null) {
            if (rootDeviceData.comType.equals("Zigbee")) {
                showZigbeeCurtain(context, rootDeviceData);
            } else if (rootDeviceData.comType.equals("DS485")) {
                showDs485Curtain(context, rootDeviceData);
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

    private void showZigbeeCurtain(Context context, final RootDeviceData rootDeviceData) {
        binding.cardMainZigbee.setVisibility(View.VISIBLE);
        binding.cardMainDs485.setVisibility(View.GONE);
        // Cleared before the null check, so an early return still drops the previous device's
        // switch.
        switchSubDevice = null;

        SubDeviceData[] subDeviceData = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if (subDeviceData == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (rootDeviceData.nickName == null || rootDeviceData.nickName.isEmpty())
            binding.tvDeviceNameZigbee.setText(rootDeviceData.landarioDevice);
        else
            binding.tvDeviceNameZigbee.setText(rootDeviceData.nickName);

        // Loop order decides both the label and the screen. For [switchBinary, switchDimmer], the
        // switch is recorded, then the dimmer overwrites the label, so CurtainDs485Activity opens.
        // For [switchDimmer, switchBinary], the break stops before the switch, so CurtainActivity
        // opens.
        for (SubDeviceData subData : subDeviceData) {
            if (subData.sort.equals("switchDimmer")) {
                // The dimmer value is parsed as an integer: 0 shows closed, and any other number,
                // for example 40, shows opened. A value that is not a whole number throws
                // NumberFormatException out of bind.
                if(Integer.parseInt(subData.value) == 0)
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_closed));
                else
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_opened));

                break;
            } else if (subData.sort.equals("switchBinary")) {
                switchSubDevice = subData;
                // Ignores case and accepts null, because the constant comes first; anything but
                // "on" shows closed.
                if("on".equalsIgnoreCase(subData.value))
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_opened));
                else
                    binding.tvValueZigbee.setText(context.getString(R.string.sub_device_value_closed));
            }
        }

        binding.checkFavoriteZigbee.setChecked(rootDeviceData.favorite);

        binding.checkFavoriteZigbee.setOnClickListener(view -> toggleZigbeeFavorite(rootDeviceData, context, view));
        // The card and the next button run the same choice, and both read switchSubDevice when
        // clicked, not when bound.
        binding.cardMainZigbee.setOnClickListener(view -> openCurtainFromCard(context, rootDeviceData, view));
        binding.includeButtonNextZigbee.btnNext.setOnClickListener(view -> openCurtainFromButton(context, rootDeviceData, view));
    }

    private void toggleZigbeeFavorite(RootDeviceData rootDeviceData, Context context, View view) {
        // This uses the same store-then-set order as the boiler favorite.
        rootDeviceData.favorite = binding.checkFavoriteZigbee.isChecked();
        RootDeviceData.updateFavorite(context, rootDeviceData);

        binding.checkFavoriteZigbee.setChecked(rootDeviceData.favorite);
    }

    /**
     * A recorded switchBinary sends this Zigbee curtain to the DS485 screen; otherwise
     * CurtainActivity opens.
     */
    private void openCurtainFromCard(Context context, RootDeviceData rootDevice, View view) {
        if(switchSubDevice != null)
            startDeviceActivity(context, CurtainDs485Activity.class, rootDevice.rootUuid);
        else
            startDeviceActivity(context, CurtainActivity.class, rootDevice.rootUuid);
    }

    private void openCurtainFromButton(Context context, RootDeviceData rootDevice, View view) {
        if(switchSubDevice != null)
            startDeviceActivity(context, CurtainDs485Activity.class, rootDevice.rootUuid);
        else
            startDeviceActivity(context, CurtainActivity.class, rootDevice.rootUuid);
    }

    private void showDs485Curtain(Context context, RootDeviceData rootDeviceData) {
        binding.cardMainZigbee.setVisibility(View.GONE);
        binding.cardMainDs485.setVisibility(View.VISIBLE);

        // Unlike the Zigbee path, only one sub-device is read here. A null result logs and returns
        // after the panels are switched.
        final SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDeviceData.rootUuid);
        if (subDeviceData == null) {
            Log.e("subDeviceData is null.");
            return;
        }

        if (rootDeviceData.nickName == null || rootDeviceData.nickName.isEmpty()) {
            binding.tvDeviceNameDs485.setText(rootDeviceData.landarioDevice);
        } else {
            binding.tvDeviceNameDs485.setText(rootDeviceData.nickName);
        }

        // Only a switchBinary sub-device sets the label; any other sort leaves tvValueDs485 with
        // its earlier text.
        if (subDeviceData.sort.equals("switchBinary")) {
            if("on".equalsIgnoreCase(subDeviceData.value)) {
                binding.tvValueDs485.setText(context.getString(R.string.sub_device_value_opened));
            } else {
                binding.tvValueDs485.setText(context.getString(R.string.sub_device_value_closed));
            }
        }

        binding.checkFavoriteDs485.setChecked(rootDeviceData.favorite);

        binding.checkFavoriteDs485.setOnClickListener(view -> toggleDs485Favorite(rootDeviceData, context, view));
        // These handlers ignore switchSubDevice, so a DS485 curtain opens CurtainDs485Activity
        // whatever a Zigbee bind left in the field.
        binding.cardMainDs485.setOnClickListener(view -> openDs485CurtainFromCard(context, rootDeviceData, view));
        binding.includeButtonNextDs485.btnNext.setOnClickListener(view -> openDs485CurtainFromButton(context, rootDeviceData, view));
    }

    /**
     * Same store-then-set order as the Zigbee favorite, applied to the DS485 check box.
     */
    private void toggleDs485Favorite(RootDeviceData rootDeviceData, Context context, View view) {
        rootDeviceData.favorite = binding.checkFavoriteDs485.isChecked();
        RootDeviceData.updateFavorite(context, rootDeviceData);

        binding.checkFavoriteDs485.setChecked(rootDeviceData.favorite);
    }

    private void openDs485CurtainFromCard(Context context, RootDeviceData rootDevice, View view) {
            startDeviceActivity(context, CurtainDs485Activity.class, rootDevice.rootUuid);
    }

    private void openDs485CurtainFromButton(Context context, RootDeviceData rootDevice, View view) {
            startDeviceActivity(context, CurtainDs485Activity.class, rootDevice.rootUuid);
    }
}
