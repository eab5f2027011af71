/*
 * Shared base for the device control screens: it sends a command for a root device, builds logging
 * HTTP callbacks, and offers two invalid-device notices.
 */
package com.landario.ipiot.main.tabcontrol;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.GatewayData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class BaseControlActivity extends BaseActivity {

    /**
     * Builds the request JSON from the given sub devices through setJson and sends it with the
     * account and gateway singletons and a fresh response(). The progress indicator is then tagged
     * with the first sub device's subUuid, so the list must be non-empty and context must be an
     * Activity for the cast.
     */
    public void deviceControl(Context context, RootDeviceData rootDeviceData, ArrayList<SubDeviceData> subDeviceArrayList) {
        HttpManager.getInstance(context).deviceControl(AccountData.getInstance(),
                GatewayData.getInstance(),
                rootDeviceData.setJson(subDeviceArrayList),
                response());
        CmxProgressCgp.getInstance().show((Activity) context, subDeviceArrayList.get(0).subUuid);
    }

    /**
     * Both callbacks only log, the JSON body on success and the error on failure; BlindActivity
     * overrides this to react to the result.
     */
    public HttpResponse response() {
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                logResponse((JSONObject) response);
            }

            private void logResponse(JSONObject response) {
                Log.json(response.toString());
            }
        };
        httpResponse.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(error);
            }
        };
        return httpResponse;
    }

    /**
     * Non-cancelable notice whose OK closes the whole screen.
     */
    public void showInvalidDevice() {
        new CmxDialog(this)
                .setOkButton((dialog) -> {
                    finish();
                })
                .setMessage(getString(R.string.device_invalid))
                .setCancelableEx(false)
                .show();
    }

    /**
     * Same notice with the device name filled in, but OK only dismisses the dialog and the screen
     * stays open.
     */
    public void showInvalidDevice(String deviceName) {
        new CmxDialog(this)
                .setOkButton((dialog) -> {
                    dialog.dismiss();
                })
                .setMessage(String.format(getString(R.string.device_invalid_name), deviceName))
                .setCancelableEx(false)
                .show();
    }
}
