/*
 * A lazily created singleton owns one started Volley RequestQueue. Each public method builds a URL
 * from the server fields of AccountData and passes it, with an optional JSON body, to send().
 * send() adds the Authorization header when AccountData is given and queues a request that is not
 * retried. No method returns anything: results come back only through the two listeners of
 * HttpResponse.
 */
package com.landario.protocol.http;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.landario.common.Log;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.RootDeviceData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * REST calls to the cloud server, sent with Volley. Login goes to AUTH_SERVER; every later call
 * goes to the access or iot server named in the login reply (AccountData) and carries its
 * authorization header.
 */
public class HttpManager {
    private static final String AUTH_SERVER = "http://iot.vendor.example";

    /**
     * The field is volatile so that double-checked locking cannot hand another thread a half-built
     * instance.
     */
    private static volatile HttpManager instance = null;

    private final RequestQueue requestQueue;

    public static HttpManager getInstance(Context context) {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from building two queues.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    private HttpManager() {
        // Volley.newRequestQueue builds the same queue, but it also names the legacy Apache client,
        // which a plain JVM (Robolectric) cannot load. Replies are not cached.
        requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // start() launches the queue's dispatcher threads; without it, queued requests would never
        // be sent.
        requestQueue.start();
    }

    /*****************************************************************************
     * 인증
     *****************************************************************************/
    public void authorize(String id, String pw, String deviceUuid, HttpResponse response) {
        JSONObject body = new JSONObject();
        try {
            body.put("grant_type", "password");
            body.put("username", id);
            body.put("password", pw);
            // A null deviceUuid leaves the dvcUuid key out of the body.
            if (deviceUuid != null) {
                body.put("dvcUuid", deviceUuid);
            }
        } catch (JSONException e) {
            Log.e(e);
        }
        // Passing null for AccountData means no Authorization header.
        send(Request.Method.POST, AUTH_SERVER + "/oauth/token", null, body, response);
    }

    public void refreshToken(AccountData accountData, HttpResponse response) {
        JSONObject body = new JSONObject();
        try {
            body.put("grant_type", "refresh_token");
            body.put("refresh_token", accountData.refreshToken);
        } catch (JSONException e) {
            Log.e(e);
        }
        // A token refresh goes to the accessServer from the login reply, not to AUTH_SERVER.
        send(Request.Method.POST, accountData.accessServer + "/oauth/token", null, body, response);
    }

    /*****************************************************************************
     * 게이트웨이, 사용자, 장치
     *****************************************************************************/
    public void gatewayInfo(AccountData accountData, HttpResponse response) {
        send(Request.Method.GET, accountData.iotServer + "/v1/gateways", accountData, null, response);
    }

    public void userInfo(AccountData accountData, HttpResponse response) {
        send(Request.Method.GET, accountData.iotServer + "/v1/home", accountData, null, response);
    }

    public void gatewayDeviceInfo(AccountData accountData, GatewayData gatewayData, HttpResponse response) {
        send(Request.Method.GET, devicesUrl(accountData, gatewayData), accountData, null, response);
    }

    public void requestDevice(AccountData accountData, GatewayData gatewayData, String rootUuid, HttpResponse response) {
        // Uri.encode keeps the id one path segment; a rootUuid "a/b" becomes "a%2Fb".
        send(Request.Method.GET, devicesUrl(accountData, gatewayData) + "/" + Uri.encode(rootUuid), accountData, null, response);
    }

    /**
     * device is RootDeviceData.setJson: rootUuid, rootDevice, nickname and the sub devices to set.
     */
    public void deviceControl(AccountData accountData, GatewayData gatewayData, JSONObject device, HttpResponse response) {
        // The target id is read from the body's rootUuid. When it is missing, optString gives ""
        // and the PUT goes to ".../devices/".
        send(Request.Method.PUT, devicesUrl(accountData, gatewayData) + "/" + Uri.encode(device.optString(RootDeviceData.Columns.ROOT_UUID)), accountData, device, response);
    }

    public void setNickName(AccountData accountData, GatewayData gatewayData, RootDeviceData rootDevice, HttpResponse response) {
        // A nickname change is the same PUT as a device control, with an empty list passed to
        // setJson.
        deviceControl(accountData, gatewayData, rootDevice.setJson(new ArrayList<>()), response);
    }

    public void removeDevice(AccountData accountData, GatewayData gatewayData, RootDeviceData rootDevice, HttpResponse response) {
        send(Request.Method.DELETE, devicesUrl(accountData, gatewayData) + "/" + Uri.encode(rootDevice.rootUuid), accountData, null, response);
    }

    public void pairingDevice(AccountData accountData, GatewayData gatewayData, HttpResponse response) {
        // Pairing is a POST with an empty JSON object as its body, not with a null body.
        send(Request.Method.POST, pairingUrl(accountData, gatewayData), accountData, new JSONObject(), response);
    }

    public void unpairingDevice(AccountData accountData, GatewayData gatewayData, HttpResponse response) {
        // Unpairing sends DELETE to the same pairing URL that pairing POSTs to.
        send(Request.Method.DELETE, pairingUrl(accountData, gatewayData), accountData, null, response);
    }

    /*****************************************************************************
     * 씬
     *****************************************************************************/
    public void getSceneList(AccountData accountData, HttpResponse response) {
        send(Request.Method.GET, accountData.iotServer + "/v1/scenes", accountData, null, response);
    }

    public void getSceneDetail(AccountData accountData, String sceneId, HttpResponse response) {
        send(Request.Method.GET, sceneUrl(accountData, sceneId), accountData, null, response);
    }

    public void runScene(AccountData accountData, String sceneId, HttpResponse response) {
        // Running a scene is a POST to "/v1/scenes/{id}/run" with an empty JSON body.
        send(Request.Method.POST, sceneUrl(accountData, sceneId) + "/run", accountData, new JSONObject(), response);
    }

    /**
     * scene is SceneData.setScene: {"scene":{name, type, enabled, iconPath, triggers, actions}}.
     */
    public void addScene(AccountData accountData, JSONObject scene, HttpResponse response) {
        send(Request.Method.POST, accountData.iotServer + "/v1/scenes", accountData, scene, response);
    }

    public void editScene(AccountData accountData, String sceneId, JSONObject scene, HttpResponse response) {
        send(Request.Method.PUT, sceneUrl(accountData, sceneId), accountData, scene, response);
    }

    /*****************************************************************************
     * 푸시
     *****************************************************************************/
    public void pushUserRegister(AccountData accountData, HttpResponse response) {
        JSONObject body = new JSONObject();
        try {
            body.put("fcmToken", accountData.fcmToken);
            body.put("dvcUuid", accountData.devUuid);
        } catch (JSONException e) {
            Log.e(e);
        }
        // Push registration and unregistration go to accessServer; scenes and devices go to
        // iotServer.
        send(Request.Method.POST, accountData.accessServer + "/v1/push", accountData, body, response);
    }

    public void pushUserUnregister(AccountData accountData, HttpResponse response) {
        send(Request.Method.DELETE, accountData.accessServer + "/v1/push", accountData, null, response);
    }

    /**
     * The gateway number is encoded here, so callers pass the raw value.
     */
    private static String devicesUrl(AccountData accountData, GatewayData gatewayData) {
        return accountData.iotServer + "/v1/gateways/" + Uri.encode(gatewayData.gatewayNo) + "/devices";
    }

    private static String pairingUrl(AccountData accountData, GatewayData gatewayData) {
        return accountData.iotServer + "/v1/gateways/" + Uri.encode(gatewayData.gatewayNo) + "/pairing";
    }

    private static String sceneUrl(AccountData accountData, String sceneId) {
        return accountData.iotServer + "/v1/scenes/" + Uri.encode(sceneId);
    }

    /**
     * accountData null sends no authorization header (login and token refresh). Requests are not
     * retried, so a slow reply never makes a control or a new scene run twice.
     */
    private void send(int method, String url, final AccountData accountData, JSONObject body, HttpResponse response) {
        Log.d(url);
        // Volley calls getHeaders when it carries out the request, so the header holds
        // accountData.authorization as it is at that moment, not as it was when the request was
        // built.
        JsonObjectRequest request = new JsonObjectRequest(method, url, body, response.listener, response.errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (accountData != null) {
                    headers.put("Authorization", accountData.authorization);
                }
                return headers;
            }
        };
        // The timeout is 10000 ms with 0 retries and a backoff of 1f, so the first timeout ends
        // the request and goes to errorListener.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        requestQueue.add(request);
    }
}
