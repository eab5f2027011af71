/*
 * Binds one light card from a cursor row. It shows either a switch layout or a dimmer layout,
 * chosen by the row's rootDevice value, and wires that layout's click handlers. bind reads a
 * RootDeviceData from the cursor and hands it to bindSwitch or bindDimmer. Each of those loads the
 * sub-device rows by rootUuid, fills the name and state views, and sets listeners that capture
 * that same data object. The switch layout sends power changes through requestControl, while the
 * dimmer layout opens a detail screen chosen by comType in openDeviceDetail. Favorites on either
 * layout are saved with RootDeviceData.updateFavorite.
 */
package com.landario.ipiot.main.tabcontrol.viewholder;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.CardControlLightBinding;
import com.landario.ipiot.main.tabcontrol.LightDimmerDs485Activity;
import com.landario.ipiot.main.tabcontrol.LightDimmerZigbeeActivity;

import java.util.ArrayList;

public class LightViewHolder extends BaseViewHolder {
    private CardControlLightBinding binding;

    public LightViewHolder(CardControlLightBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * rootDevice must be non-null, since equals is called on it. Only the exact strings "switch"
     * and "dimmer" are matched. Any other value only logs and leaves the card's views and
     * listeners as they already were.
     */
    public void bind(Context context, Cursor cursor) {
        RootDeviceData data = new RootDeviceData();
        data.setData(cursor);

        if(data.rootDevice.equals("switch")) {
            bindSwitch(context, data);
        }
        else if(data.rootDevice.equals("dimmer")) {
            bindDimmer(context, data);
        }
        else {
            Log.e("invalid device");
        }
    }
    /**
     * The switch layout is shown and the dimmer layout hidden before the sub-device lookup. If the
     * lookup returns null, the card still shows the switch layout, with whatever text it held
     * before.
     */
    private void bindSwitch(final Context context, final RootDeviceData data) {
        binding.cardMainSwitch.setVisibility(View.VISIBLE);
        binding.cardMainDimmer.setVisibility(View.GONE);

        final SubDeviceData subDevice = SubDeviceData.getSubDevice(context, data.rootUuid);
        if (subDevice == null) {
            Log.e("subDeviceData is null.");
            return;
        }
        // An empty or missing nickname falls back to landarioDevice.
        if(data.nickName == null || data.nickName.isEmpty()) {
            binding.tvDeviceNameSwitch.setText(data.landarioDevice);
        } else {
            binding.tvDeviceNameSwitch.setText(data.nickName);
        }
        // A null or empty value shows the unknown text and leaves the power box as it was. Any
        // other value that is not "on" in some letter case, such as "OFF" or "standby", is shown
        // as off.
        if(subDevice.value == null || subDevice.value.isEmpty()) {
            binding.tvValueSwitch.setText(context.getString(R.string.sub_device_value_unknown));
        }
        else {
            if (subDevice.value.equalsIgnoreCase("on")) {
                binding.tvValueSwitch.setText(context.getString(R.string.sub_device_value_on));
                binding.includeButtonPower.checkPower.setChecked(true);
            }
            else {
                binding.tvValueSwitch.setText(context.getString(R.string.sub_device_value_off));
                binding.includeButtonPower.checkPower.setChecked(false);
            }
        }
        binding.checkFavoriteSwitch.setChecked(data.favorite);
        binding.checkFavoriteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled when onClick runs, so isChecked gives the newly
                // chosen state, and that state is what gets stored.
                data.favorite = binding.checkFavoriteSwitch.isChecked();
                RootDeviceData.updateFavorite(context, data);
                // Set the box to match the stored flag.
                binding.checkFavoriteSwitch.setChecked(data.favorite);
            }
        });
        binding.includeButtonPower.checkPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ArrayList<SubDeviceData> subDeviceArrayList = new ArrayList<>();
                // The tapped state is written into the captured subDevice object before
                // requestControl is called. That object keeps the new value even though the box is
                // flipped back below.
                subDevice.value = binding.includeButtonPower.checkPower.isChecked() ? "on" : "off";
                subDeviceArrayList.add(subDevice);
                requestControl(context, data, subDeviceArrayList);
                // Flips the box back to its state before the tap, so the tap itself does not
                // change what the box shows.
                binding.includeButtonPower.checkPower.setChecked(!binding.includeButtonPower.checkPower.isChecked());
            }
        });

    }
    private void bindDimmer(final Context context, final RootDeviceData data) {
        binding.cardMainSwitch.setVisibility(View.GONE);
        binding.cardMainDimmer.setVisibility(View.VISIBLE);

        // This layout reads every sub-device of the root device, not just one, because the on/off
        // state and the level come from separate rows.
        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(context, data.rootUuid);
        if(subDeviceArray == null) {
            Log.e("subDeviceArray is null.");
            return;
        }
        if(data.nickName == null || data.nickName.isEmpty()) {
            binding.tvDeviceNameDimmer.setText(data.landarioDevice);
        } else {
            binding.tvDeviceNameDimmer.setText(data.nickName);
        }
        // Rows are matched by sort, and rows of other sorts are ignored. If several rows share a
        // sort, the last one in the array sets the text.
        for(SubDeviceData subDevice : subDeviceArray) {
            if(subDevice.sort.equals("switchBinary")) {
                // Comparing from the literal side keeps a null value from throwing; null is shown
                // as off.
                if("on".equalsIgnoreCase(subDevice.value)) {
                    binding.tvValueDimmer.setText(context.getString(R.string.sub_device_value_on));
                }
                else {
                    binding.tvValueDimmer.setText(context.getString(R.string.sub_device_value_off));
                }
            }
            else if(subDevice.sort.equals("switchDimmer")) {
                // setText with a null value shows empty text rather than throwing. The catch that
                // hides the level row therefore runs only if setText itself throws.
                try {
                    binding.tvLevel.setText(subDevice.value);
                } catch (Exception e) {
                    binding.llLevel.setVisibility(View.GONE);
                }
            }
        }
        binding.checkFavoriteDimmer.setChecked(data.favorite);
        // These lambdas capture this bind's data and context, so a tap acts on the device bound
        // most recently.
        binding.checkFavoriteDimmer.setOnClickListener(view -> onFavoriteDimmerClick(data, context, view));
        binding.includeButtonNext.btnNext.setOnClickListener(view -> onNextDimmerClick(context, data, view));
        binding.cardMainDimmer.setOnClickListener(view -> onDimmerCardClick(context, data, view));
    }

    private void onFavoriteDimmerClick(RootDeviceData data, Context context, View v) {
        data.favorite = binding.checkFavoriteDimmer.isChecked();
        RootDeviceData.updateFavorite(context, data);
        binding.checkFavoriteDimmer.setChecked(data.favorite);
    }

    /**
     * The Next button and a tap on the card body both open the same detail screen through
     * openDeviceDetail.
     */
    private void onNextDimmerClick(Context context, RootDeviceData data, View v) {
        openDeviceDetail(context, data);
    }

    private void onDimmerCardClick(Context context, RootDeviceData data, View v) {
        openDeviceDetail(context, data);
    }

    /**
     * comType must be non-null. "DS485" and "Zigbee" are matched exactly and case-sensitively, and
     * each passes rootUuid to launchActivity with its own activity class. Any other value goes to
     * notifyUnsupported.
     */
    private void openDeviceDetail(Context context, RootDeviceData data) {
        if (data.comType.equals("DS485")) launchActivity(context, LightDimmerDs485Activity.class, data.rootUuid);
        else if (data.comType.equals("Zigbee")) launchActivity(context, LightDimmerZigbeeActivity.class, data.rootUuid);
        else notifyUnsupported(context);
    }
}
