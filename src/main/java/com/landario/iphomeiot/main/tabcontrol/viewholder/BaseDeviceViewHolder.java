/*
 * Shared helpers for the control-tab device cards. Subclasses build a RootDeviceData and its
 * sub-devices from the database, then call these methods to send changed sub-devices to the
 * DeviceControl singleton, wire the favorite check box, report an invalid device, open a detail
 * activity by root UUID, or turn a raw integer reading into a decimal string. The holder keeps no
 * state of its own, so one instance can be rebound to different devices as the list recycles it.
 */
package com.landario.iphomeiot.main.tabcontrol.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.CardControlFavoriteBinding;
import com.landario.iphomeiot.main.tabcontrol.DeviceControl;

import java.util.ArrayList;

class BaseDeviceViewHolder extends RecyclerView.ViewHolder {

    BaseDeviceViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Callers pass only the sub-devices whose value they have just changed, and the singleton
     * receives the context, the root record and that list as given.
     */
    void applyControl(Context context, RootDeviceData rootDevice, ArrayList<SubDeviceData> subDeviceList) {
        DeviceControl.getInstance().set(context, rootDevice, subDeviceList);
    }

    void bindFavorite(Context context, CardControlFavoriteBinding binding, RootDeviceData rootDevice) {
        binding.checkFavorite.setChecked(rootDevice.favorite);

        // setOnClickListener replaces any listener from an earlier bind, so after recycling a
        // click always acts on the rootDevice captured here.
        binding.checkFavorite.setOnClickListener(v ->
                toggleFavorite(rootDevice, binding, context, v));
    }

    /**
     * By the time this runs, the click has toggled the box. The stored flag takes that new state,
     * and then the box is set to match the stored flag.
     */
    private static void toggleFavorite(RootDeviceData rootDevice, CardControlFavoriteBinding binding, Context context, View v) {
        rootDevice.favorite = binding.checkFavorite.isChecked();
        RootDeviceData.updateFavorite(context, rootDevice);
        binding.checkFavorite.setChecked(rootDevice.favorite);

    }

    void showInvalidDevice(Context context) {
        // The cast requires context to be an Activity, and any other Context throws
        // ClassCastException; the next two methods reach the same cast.
        DeviceControl.getInstance().showInvalidDevice((Activity) context);
    }

    void showInvalidDeviceMessage(Context context, String name) {
        DeviceControl.getInstance().showInvalidDevice((Activity) context, name);
    }

    void showInvalidDeviceName(Context context, RootDeviceData rootDevice) {
        showInvalidDeviceMessage(context, TextUtils.isEmpty(rootDevice.nickName) ? rootDevice.landarioDevice : rootDevice.nickName);
    }

    /**
     * Puts the same formatted text into the given text view and into a dialog whose OK button only
     * dismisses it. The name is nickName, or landarioDevice when nickName is null or empty.
     */
    void showInvalidDeviceDialog(Context context, RootDeviceData rootDevice, AppCompatTextView binding) {
        String name = TextUtils.isEmpty(rootDevice.nickName) ? rootDevice.landarioDevice : rootDevice.nickName;
        binding.setText(String.format(context.getString(R.string.device_invalid_name), name));
        CmxDialog dialog = new CmxDialog(context);
        dialog.setOkButton(DialogInterface::dismiss)
                .setMessage(String.format(context.getString(R.string.device_invalid_name), name))
                .setCancelableEx(false)
                .show();
    }

    void openActivity(Context context, Class<?> cls, String rootUuid) {
        Intent intent = new Intent(context, cls);
        // The receiving activity must read the UUID under this same key.
        intent.putExtra("EXTRA_ROOT_UUID", rootUuid);
        context.startActivity(intent);
    }

    /**
     * Divides the integer in s by 10 to the power precision. For example, precision "2" and s
     * "1234" give 1234 / 100 = 12.34, and s "1200" gives "12.0" because the double is printed with
     * %s. A zero or negative precision returns s as is. A parse failure logs a warning and returns
     * s unchanged, since s is reassigned only after both parses succeed.
     */
    String scaleValue(String precision, String s) {
        int digits = 0;
        try {
            digits = Integer.parseInt(precision);

            if(digits <= 0) {
                return s;
            } else {
                int value = Integer.parseInt(s);

                int mul = (int) Math.pow((double)10, (double)digits);

                //transform value to correct value
                double correctValue = (double)value / (double)mul;

                s = String.format("%s", correctValue);

                return s;
            }
        }catch (NumberFormatException | NullPointerException e) {
            Log.w(e.toString());
        }

        return s;
    }
}
