/*
 * Sends device control requests over HTTP and reports the results through one shared instance.
 * Each set overload first checks the network and shows a retry dialog when it is down. It then
 * builds the request body from the root device and the chosen sub devices and hands it to the HTTP
 * manager, optionally showing a progress view keyed by the first sub device's subUuid. Responses
 * to requests built by createResponse go to the single stored listener, which every set call
 * clears and only the listener overload sets again. The class also fetches one root device for
 * parsing, checks sub option strings and shows invalid-device dialogs.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

public class DeviceControl {
    private static final DeviceControl instance = new DeviceControl();
    public static DeviceControl getInstance() {
        return instance;
    }
    public static final boolean USE_DEVICE_CONTROL = true;

    private DeviceControl() {}

    public interface OnResponseListener {
        void onResponse(JSONObject response);
        void onError(VolleyError error);
    }

    /**
     * Shared by all requests: a response is handed to whatever listener is stored when it arrives,
     * so a later set call replaces or clears it for any request still pending.
     */
    private OnResponseListener listener;

    /**
     * Shows the progress view unless the activity is finishing; context must be an Activity for
     * that cast, and subDevicesData must hold at least one entry.
     */
    public void set(Context context, RootDeviceData rootDevice, ArrayList<SubDeviceData> subDevicesData) {
        listener = null;
        if(!Utils.isNetworkAvailable(context)) {
            new CmxDialog(context)
                    .setMessage(context.getString(R.string.network_error_no_internet) + "\n" + context.getString(R.string.please_retry))
                    .setOkButton((dialogInterface) -> { dialogInterface.dismiss(); })
                    .show();
            return;
        }
        HttpManager httpManager = HttpManager.getInstance(context);
        HttpResponse response = createResponse();
        // setJson builds the request body from this root device and the given sub devices.
        httpManager.deviceControl(AccountData.getInstance(), GatewayData.getInstance(), rootDevice.setJson(subDevicesData), response);

       if(!((Activity)context).isFinishing()) {
           CmxProgressCgp progressCgp = CmxProgressCgp.getInstance();
           progressCgp.show((Activity) context, subDevicesData.get(0).subUuid);
       }
    }

    /**
     * Works like the three-argument version, but the progress view appears only when isUseProgress
     * is true.
     */
    public void set(Context context, RootDeviceData rootDevice, ArrayList<SubDeviceData> subDevicesData, boolean isUseProgress) {
        listener = null;
        if(!Utils.isNetworkAvailable(context)) {
            new CmxDialog(context)
                    .setMessage(context.getString(R.string.network_error_no_internet) + "\n" + context.getString(R.string.please_retry))
                    .setOkButton((dialogInterface) -> { dialogInterface.dismiss(); })
                    .show();
            return;
        }
        HttpManager httpManager = HttpManager.getInstance(context);
        HttpResponse response = createResponse();
        httpManager.deviceControl(AccountData.getInstance(), GatewayData.getInstance(), rootDevice.setJson(subDevicesData), response);

        if(isUseProgress && !((Activity)context).isFinishing()) {
            CmxProgressCgp progressCgp = CmxProgressCgp.getInstance();
            progressCgp.show((Activity) context, subDevicesData.get(0).subUuid);
        }
    }

    /**
     * Returns false without sending when the network is down, leaving the listener null; when it
     * returns true, the listener receives the response or the error through createResponse.
     */
    public boolean set(Context context, RootDeviceData rootDevice, ArrayList<SubDeviceData> subDevicesData, boolean isUseProgress, OnResponseListener onResponseListener) {
        listener = null;
        if(!Utils.isNetworkAvailable(context)) {
            new CmxDialog(context)
                    .setMessage(context.getString(R.string.network_error_no_internet) + "\n" + context.getString(R.string.please_retry))
                    .setOkButton((dialogInterface) -> { dialogInterface.dismiss(); })
                    .show();
            return false;
        }
        // Stored only after the network check, so a failed check never reaches the caller's
        // listener.
        listener = onResponseListener;
        HttpManager httpManager = HttpManager.getInstance(context);
        HttpResponse response = createResponse();
        httpManager.deviceControl(AccountData.getInstance(), GatewayData.getInstance(), rootDevice.setJson(subDevicesData), response);

        if(isUseProgress && !((Activity)context).isFinishing()) {
            CmxProgressCgp progressCgp = CmxProgressCgp.getInstance();
            progressCgp.show((Activity) context, subDevicesData.get(0).subUuid);
        }
        return true;
    }

    /**
     * The caller's own HttpResponse handles the result, so notifyResponse and notifyError are not
     * involved and the stored listener stays null.
     */
    public boolean set(Context context, RootDeviceData rootDevice, ArrayList<SubDeviceData> subDevicesData, boolean isUseProgress, HttpResponse response) {
        listener = null;
        if(!Utils.isNetworkAvailable(context)) {
            new CmxDialog(context)
                    .setMessage(context.getString(R.string.network_error_no_internet) + "\n" + context.getString(R.string.please_retry))
                    .setOkButton((dialogInterface) -> { dialogInterface.dismiss(); })
                    .show();
            return false;
        }
        HttpManager httpManager = HttpManager.getInstance(context);
        httpManager.deviceControl(AccountData.getInstance(), GatewayData.getInstance(), rootDevice.setJson(subDevicesData), response);

        if(isUseProgress && !((Activity)context).isFinishing()) {
            CmxProgressCgp progressCgp = CmxProgressCgp.getInstance();
            progressCgp.show((Activity) context, subDevicesData.get(0).subUuid);
        }
        return true;
    }

    /**
     * Results are passed to handleDeviceInfo; errors are only logged.
     */
    public void getRootDevice(Context context, String uuid) {
        Log.v();
        HttpResponse response = new HttpResponse();
        response.listener = (JSONObject jsonObject) -> {
            handleDeviceInfo(context, jsonObject);
        };
        response.errorListener = (e) -> {
            Log.e(e);
        };
        HttpManager manager = HttpManager.getInstance(context);
        manager.requestDevice(AccountData.getInstance(), GatewayData.getInstance(), uuid, response);
    }

    private static void handleDeviceInfo(Context context, JSONObject response) {
        Log.i("Device Info success");
        Log.json(response.toString());
        RootDeviceData rootDevice = new RootDeviceData();
        // The parsed object is not returned; this method only hands the JSON and the context to
        // parseHttp.
        rootDevice.parseHttp(context, response);
    }

    /**
     * Returns true when the string is null or has fewer than two comma-separated parts: "a,b" is
     * valid, while "a" and "a," are not, because split drops trailing empty strings and leaves one
     * part.
     */
    public boolean isInvalidSubOption(String subOption) {
        try {
            String[] logicData = subOption.split(",");
            if (logicData.length < 2) {
                return true;
            }
        } catch(PatternSyntaxException | NullPointerException e) {
            Log.e(e);
            return true;
        }
        return false;
    }

    public void showInvalidDevice(Activity activity) {
        new CmxDialog(activity)
                .setOkButton((dialogInterface) -> { dialogInterface.dismiss(); })
                .setMessage(activity.getString(R.string.device_invalid))
                .setCancelableEx(false)
                .show();
    }

    public interface OnDialogListener {
        void onOkClickListener();
    }

    /**
     * Unlike the other variants, the OK handler does not dismiss the dialog itself; it only calls
     * the listener when one is given.
     */
    public void showInvalidDevice(Activity activity, OnDialogListener listener) {
        new CmxDialog(activity)
                .setOkButton(dialogInterface -> {
                    if (listener != null) {
                        listener.onOkClickListener();
                    }
                })
                .setMessage(activity.getString(R.string.device_invalid))
                .setCancelableEx(false)
                .show();
    }

    /**
     * nickName is inserted into the device_invalid_name format string by String.format.
     */
    public void showInvalidDevice(Activity activity, String nickName) {
        new CmxDialog(activity)
                .setOkButton((dialogInterface) -> { dialogInterface.dismiss(); })
                .setMessage(String.format(activity.getString(R.string.device_invalid_name), nickName))
                .setCancelableEx(false)
                .show();
    }

    /**
     * Both callbacks read the listener field when they run rather than capturing a listener, which
     * ties results to the shared field.
     */
    private HttpResponse createResponse() {
        HttpResponse response = new HttpResponse();
        response.listener = (JSONObject jsonObject) -> {
            notifyResponse(jsonObject);
        };
        response.errorListener = (VolleyError e) -> {
            notifyError(e);
        };
        return response;
    }

    private void notifyResponse(JSONObject jsonObject) {
        if (listener != null) {
            listener.onResponse(jsonObject);
        }
        // The response is logged after the listener runs, whether or not a listener is set.
        Log.json(jsonObject.toString());
    }

    private void notifyError(VolleyError e) {
        if (listener != null) {
            listener.onError(e);
        }
        Log.e(e);
    }

}
