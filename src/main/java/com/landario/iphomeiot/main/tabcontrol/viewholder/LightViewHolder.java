/*
 * Renders one light card from a cursor row as a switch card or a dimmer card, chosen by the row's
 * rootDevice value, and shows only the matching half of the layout. Both paths look up sub devices
 * by rootUuid, show the nickname or fall back to landarioDevice, and leave the favourite control
 * to bindFavorite. The switch path sends power changes through applyControl. The dimmer path only
 * opens a detail screen, whose activity openDeviceScreen picks from rootDevice and comType.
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
import com.landario.iphomeiot.databinding.CardControlLightBinding;
import com.landario.iphomeiot.main.tabcontrol.LightDimmerDs485Activity;
import com.landario.iphomeiot.main.tabcontrol.LightDimmerZigbeeActivity;

import java.util.ArrayList;

public class LightViewHolder extends BaseDeviceViewHolder {

    private CardControlLightBinding binding;

    public LightViewHolder(final CardControlLightBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * rootDevice must be non-null because equals is called on it. The match is exact and
     * case-sensitive, so a value such as "Switch" or an empty one takes the fallback branch and is
     * drawn as a switch card.
     */
    public void bind(final Context context, final Cursor cursor) {
        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.setData(cursor);

        if(rootDeviceData.rootDevice.equals("switch")) {
            bindSwitch(context, rootDeviceData);
        }else if(rootDeviceData.rootDevice.equals("dimmer")) {
            bindDimmer(context, rootDeviceData);
        }else {
            Log.e("invalid device");
            bindSwitch(context, rootDeviceData);
        }
    }

    private void bindSwitch(final Context context, final RootDeviceData rootDeviceData){
        // Both card halves live in one holder, so each bind path sets both visibilities; otherwise
        // a recycled holder could show the other row's layout.
        binding.cardMainSwitch.setVisibility(View.VISIBLE);
        binding.cardMainDimmer.setVisibility(View.GONE);

        // check valid
        if(TextUtils.isEmpty(rootDeviceData.rootDevice)){
            // invalid device
            onDimmerClick(context, rootDeviceData, binding.tvValueSwitch);
            // An empty rootDevice reaches here only through bind's fallback branch. The call above
            // then runs openDeviceScreen while binding, and because neither name matches it ends
            // in showInvalidDevice.
            return;
        }

        final SubDeviceData subDeviceData = SubDeviceData.getSubDevice(context, rootDeviceData.rootUuid);
        if(subDeviceData == null){
            Log.e("subDeviceData is null.");
            return;
        }

        if(TextUtils.isEmpty(rootDeviceData.nickName)){
            binding.includeFavoriteSwitch.tvDeviceName.setText(rootDeviceData.landarioDevice);
        }else {
            binding.includeFavoriteSwitch.tvDeviceName.setText(rootDeviceData.nickName);
        }

        // "on" in any case checks the power box. Any other non-empty value, such as "off" or "1",
        // shows off and unchecks it. An empty value shows unknown and leaves the box as it was.
        if(TextUtils.isEmpty(subDeviceData.value)){
            binding.tvValueSwitch.setText(context.getString(R.string.sub_device_value_unknown));
        }else {
            if(subDeviceData.value.equalsIgnoreCase("on")) {
                binding.tvValueSwitch.setText(context.getString(R.string.sub_device_value_on));
                binding.includeButtonPower.checkPower.setChecked(true);
            } else {
                binding.tvValueSwitch.setText(context.getString(R.string.sub_device_value_off));
                binding.includeButtonPower.checkPower.setChecked(false);
            }
        }

        bindFavorite(context, binding.includeFavoriteSwitch, rootDeviceData);
        // The listener captures this bind's subDeviceData, so a click controls the sub device of
        // the row last bound to this holder.
        binding.includeButtonPower.checkPower.setOnClickListener(view -> togglePower(subDeviceData, context, rootDeviceData, view));
    }

    private void togglePower(final SubDeviceData subDeviceData, final Context context, final RootDeviceData rootDeviceData, final View view) {
        final ArrayList<SubDeviceData> subDeviceDataArrayList = new ArrayList<>();
        // CompoundButton flips its checked state before the click listener runs, so isChecked is
        // already the requested state. The cached object's value is overwritten in place and sent
        // as a one-element list.
        subDeviceData.value = binding.includeButtonPower.checkPower.isChecked() ? "on" : "off";
        subDeviceDataArrayList.add(subDeviceData);

        applyControl(context, rootDeviceData, subDeviceDataArrayList);
    }

    private void bindDimmer(final Context context, final RootDeviceData rootDeviceData){
        binding.cardMainSwitch.setVisibility(View.GONE);
        binding.cardMainDimmer.setVisibility(View.VISIBLE);

        // check valid
        if(TextUtils.isEmpty(rootDeviceData.rootDevice)){
            // invalid device
            onDimmerClick(context, rootDeviceData, binding.tvValueDimmer);
            return;
        }

        final SubDeviceData[] subDeviceDataArray = SubDeviceData.getSubDevices(context, rootDeviceData.rootUuid);
        if(subDeviceDataArray == null){
            Log.e("subDeviceArray is null.");
            return;
        }

        if(TextUtils.isEmpty(rootDeviceData.nickName)){
            binding.includeFavoriteDimmer.tvDeviceName.setText(rootDeviceData.landarioDevice);
        }else {
            binding.includeFavoriteDimmer.tvDeviceName.setText(rootDeviceData.nickName);
        }

        // switchBinary entries set the on/off text and switchDimmer entries set the level text to
        // the raw value. Other sorts are ignored, and when two entries share a sort the later one
        // wins.
        for(final SubDeviceData subDevice : subDeviceDataArray){
            if(subDevice.sort.equals("switchBinary")){
                if(subDevice.value.equalsIgnoreCase("on")){
                    binding.tvValueDimmer.setText(context.getString(R.string.sub_device_value_on));
                }else {
                    binding.tvValueDimmer.setText(context.getString(R.string.sub_device_value_off));
                }

            }else if(subDevice.sort.equals("switchDimmer")){
                // If setting the level throws a NullPointerException, the level row is hidden
                // instead.
                try {
                    binding.tvLevel.setText(subDevice.value);
                }catch (NullPointerException e){
                    binding.llLevel.setVisibility(View.GONE);
                }
            }
        }

        bindFavorite(context, binding.includeFavoriteDimmer, rootDeviceData);
        binding.includeButtonNext.btnNext.setOnClickListener(view -> onNextClick(context, rootDeviceData, view));
        binding.cardMainDimmer.setOnClickListener(view -> onDimmerClick(context, rootDeviceData, view));
    }

    private void onNextClick(final Context context, final RootDeviceData rootDeviceData, final View view) {
        openDeviceScreen(context, rootDeviceData);
    }

    private void onDimmerClick(final Context context, final RootDeviceData rootDeviceData, final View view) {
        openDeviceScreen(context, rootDeviceData);
    }

    private void openDeviceScreen(final Context context, final RootDeviceData rootDeviceData) {
        // "switch" opens the Zigbee screen. "dimmer" opens the DS485 screen only when comType is
        // exactly "DS485", and the Zigbee screen for any other or empty comType. Any other
        // rootDevice shows the invalid-device notice. Every activity branch passes rootUuid.
        if(rootDeviceData.rootDevice.equals("switch")){
            // light or switch
            openActivity(context, LightDimmerZigbeeActivity.class, rootDeviceData.rootUuid);
        }else if(rootDeviceData.rootDevice.equals("dimmer")){
            // dimmer

            if(!TextUtils.isEmpty(rootDeviceData.comType)){
                if(rootDeviceData.comType.equals("DS485")){
                    // ds485
                    openActivity(context, LightDimmerDs485Activity.class, rootDeviceData.rootUuid);
                }else {
                    // zigbee default
                    openActivity(context, LightDimmerZigbeeActivity.class, rootDeviceData.rootUuid);
                }
            }else {
                // zigbee default
                openActivity(context, LightDimmerZigbeeActivity.class, rootDeviceData.rootUuid);
            }
        }else {
            showInvalidDevice(context);
        }
    }
}
