/*
 * Sends a control command for a root device and its sub-devices. setControl stores the caller's
 * listener and posts rootDevice.setJson(subDevices) with the shared account and gateway data
 * through HttpManager. It then shows a progress indicator keyed by the first sub-device's subUuid.
 * Responses and errors are forwarded to the listener and logged. The callbacks read the listener
 * field when they fire, so a later setControl call also redirects results from earlier pending
 * requests.
 */
package com.landario.ipiot.main;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.GatewayData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class DeviceControl {

    private Context context;
    private RootDeviceData rootDevice;
    private ArrayList<SubDeviceData> subDevices;
    private DeviceControl.OnResponseListener listener;

    public DeviceControl(Context context, RootDeviceData rootDevice,
                         ArrayList<SubDeviceData> subDevices) {
        this.context = context;
        this.rootDevice = rootDevice;
        this.subDevices = subDevices;
    }

    public void setControl(DeviceControl.OnResponseListener listener) {
        this.listener = listener;

        HttpResponse r = createResponse();
        HttpManager.getInstance(context).deviceControl(AccountData.getInstance(),
                GatewayData.getInstance(), rootDevice.setJson(subDevices), r);

        // context must be an Activity and subDevices must be non-empty, or the cast or get(0)
        // throws after the request has already been sent.
        CmxProgressCgp.getInstance().show((Activity) context, subDevices.get(0).subUuid);
    }

    private HttpResponse createResponse() {
        HttpResponse r = new HttpResponse();
        r.listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject obj) {
                // The listener is notified before the JSON is logged, so an exception thrown by
                // the listener skips the log.
                listener.onResponse(obj);
                Log.json(obj.toString());
            }
        };
        r.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(error);
                Log.e(error);
            }
        };

        return r;
    }

    /**
     * Callback that receives either the parsed JSON response or the Volley error from a control
     * request.
     */
    public interface OnResponseListener {
        void onResponse(JSONObject response);
        void onError(VolleyError error);
    }
}
