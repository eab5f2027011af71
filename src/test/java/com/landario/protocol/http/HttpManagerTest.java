package com.landario.protocol.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.stubs.CloudServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Drives HttpManager against the stand-in cloud server on port 80; the vendor host names resolve
 * to 127.0.0.1 through stubs/hosts (surefire's argLine). A plain Application keeps the app's own
 * start-up out of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpManagerTest {
    /**
     * The bare Application context that HttpManager.getInstance is given.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final CloudServer server = new CloudServer();
    private HttpManager manager;
    private AccountData account;

    @Before
    public void setUp() throws Exception {
        // Started before each test, because every request goes to this server.
        server.start(80);
        manager = HttpManager.getInstance(context);
        account = AccountData.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginChecksPasswordAndTokenAndRefreshes() throws Exception {
        // A wrong password is delivered to the error listener as an AuthFailureError carrying the
        // 401 status.
        VolleyError error = (VolleyError) send(r -> manager.authorize("tester", "wrong", null, r));
        assertTrue(error instanceof AuthFailureError);
        assertEquals(401, error.networkResponse.statusCode);

        login();
        JSONObject gateways = (JSONObject) send(r -> manager.gatewayInfo(account, r));
        assertEquals("GW0001", gateways.getJSONObject("gateways").getJSONArray("gateway").getJSONObject(0).getString("gatewayNo"));
        JSONObject home = (JSONObject) send(r -> manager.userInfo(account, r));
        assertEquals("101", home.getJSONObject("home").getJSONObject("resources").getJSONArray("resource").getJSONObject(0).getJSONObject("address").getString("buildingNo"));

        String oldToken = account.accessToken;
        // The refresh reply is passed to refreshToken as a string, and afterwards the account
        // holds a different access token that the server accepts.
        account.refreshToken(((JSONObject) send(r -> manager.refreshToken(account, r))).toString());
        assertNotEquals(oldToken, account.accessToken);
        assertTrue(send(r -> manager.userInfo(account, r)) instanceof JSONObject);

        // Sending the pre-refresh token again is refused, so the refresh made the old token
        // invalid.
        account.authorization = "Bearer " + oldToken;
        assertTrue(send(r -> manager.userInfo(account, r)) instanceof AuthFailureError);
    }

    @Test
    public void controlRenameRemoveAndPairDevices() throws Exception {
        login();
        GatewayData gateway = GatewayData.getInstance();
        // Every gateway call below uses this gateway number.
        gateway.gatewayNo = "GW0001";
        JSONArray devices = ((JSONObject) send(r -> manager.gatewayDeviceInfo(account, gateway, r)))
                .getJSONObject("gateway").getJSONObject("devices").getJSONArray("object");
        // The device list returned matches the server's devices one for one.
        assertEquals(server.devices.size(), devices.length());

        RootDeviceData light = new RootDeviceData();
        light.rootUuid = "light-1";
        light.rootDevice = "switch";
        light.nickName = "Living light";
        SubDeviceData power = new SubDeviceData();
        power.subUuid = "light-1-1";
        power.type = "control";
        power.sort = "switchBinary";
        power.value = "off";
        ArrayList<SubDeviceData> subs = new ArrayList<>();
        subs.add(power);
        // The control body is built by setJson from one switchBinary sub device set to "off".
        send(r -> manager.deviceControl(account, gateway, light.setJson(subs), r));
        assertEquals("off", server.value("light-1", "light-1-1"));

        light.nickName = "Lamp";
        send(r -> manager.setNickName(account, gateway, light, r));
        // requestDevice returns the single device in the same nesting as the full list, showing
        // the new nickname and the value just set.
        JSONObject one = ((JSONObject) send(r -> manager.requestDevice(account, gateway, "light-1", r)))
                .getJSONObject("gateway").getJSONObject("devices").getJSONArray("object").getJSONObject(0);
        assertEquals("Lamp", one.getString("nickname"));
        assertEquals("off", one.getJSONArray("subDevice").getJSONObject(0).getString("value"));

        send(r -> manager.removeDevice(account, gateway, light, r));
        // Removal deletes the device from the server's map.
        assertNull(server.devices.get("light-1"));

        send(r -> manager.pairingDevice(account, gateway, r));
        // Pairing sets the server's pairing flag, and unpairing clears it.
        assertTrue(server.pairing);
        send(r -> manager.unpairingDevice(account, gateway, r));
        assertFalse(server.pairing);
    }

    @Test
    public void addEditAndRunScene() throws Exception {
        login();
        // Sends the nesting scene, actions, action list, object and subDevice list; landarioDevice
        // is put on the object.
        JSONObject sub = new JSONObject().put("subUuid", "plug-1-1").put("sort", "switchBinary").put("funcCommand", "set").put("value", "off");
        JSONObject object = new JSONObject().put("subDevice", new JSONArray().put(sub)).put("nickname", "TV plug")
                .put("rootUuid", "plug-1").put("rootDevice", "switch").put("landarioDevice", "smartPlug");
        JSONObject actions = new JSONObject().put("action", new JSONArray().put(new JSONObject().put("object", object).put("type", "1")));
        JSONObject scene = new JSONObject().put("name", "Night").put("type", "1").put("enabled", true).put("iconPath", "3").put("actions", actions);

        JSONObject body = new JSONObject().put("scene", scene);
        JSONObject added = (JSONObject) send(r -> manager.addScene(account, body, r));
        // The server assigns the scene id, and the edit, detail and run calls all use it.
        String id = added.getJSONObject("scene").getString("id");

        // body holds this same scene object, so the edit sends the new name.
        scene.put("name", "Late night");
        send(r -> manager.editScene(account, id, body, r));
        JSONObject detail = ((JSONObject) send(r -> manager.getSceneDetail(account, id, r))).getJSONObject("scene");
        assertEquals("Late night", detail.getString("name"));
        // The detail reply carries landarioDevice inside the first subDevice, although it was sent
        // on the object.
        assertEquals("smartPlug", detail.getJSONObject("actions").getJSONArray("action").getJSONObject(0)
                .getJSONObject("object").getJSONArray("subDevice").getJSONObject(0).getString("landarioDevice"));
        assertEquals(server.scenes.size(), ((JSONObject) send(r -> manager.getSceneList(account, r)))
                .getJSONObject("scenes").getJSONArray("scene").length());

        send(r -> manager.runScene(account, id, r));
        // Running the scene records its id on the server and applies its action, switching
        // plug-1-1 to "off".
        assertEquals(id, server.runningSceneId);
        assertEquals("off", server.value("plug-1", "plug-1-1"));

        account.fcmToken = "fcm-token";
        // Registration sends the account's fcmToken, and unregistering clears the server's
        // registered flag.
        send(r -> manager.pushUserRegister(account, r));
        assertEquals("fcm-token", server.fcmToken);
        send(r -> manager.pushUserUnregister(account, r));
        assertFalse(server.pushRegistered);
    }

    /** Logs in; the servers are set from the reply as AccountData.parser builds them (ssl "N"). */
    private void login() throws Exception {
        // Logs in with device uuid "uuid-1", which the reply echoes back under mobile.
        JSONObject reply = (JSONObject) send(r -> manager.authorize("tester", "test1234", "uuid-1", r));
        // The reply's tokens are stored in the account before the server addresses are set from
        // it.
        account.refreshToken(reply.toString());
        JSONObject servers = reply.getJSONObject("server");
        account.accessServer = "http://127.0.0.1:" + servers.getJSONObject("access").getInt("port");
        account.iotServer = "http://127.0.0.1:" + servers.getJSONObject("iot").getInt("port");
        assertEquals("uuid-1", reply.getJSONObject("mobile").getString("dvcUuid"));
        assertEquals(1883, servers.getJSONObject("mqtt").getInt("port"));
    }

    /** Sends one request and runs the main looper until its reply or error is delivered. */
    private Object send(Consumer<HttpResponse> request) throws Exception {
        // A one-element array, because the lambdas cannot assign a local variable.
        Object[] result = new Object[1];
        HttpResponse response = new HttpResponse();
        // Whichever listener fires first fills the slot and ends the wait below.
        response.listener = reply -> result[0] = reply;
        response.errorListener = error -> result[0] = error;
        request.accept(response);
        // Waits at most 10 seconds, and returns null if neither listener has fired by then.
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            // Delivered callbacks run only when the main looper is idled. The short sleep gives
            // the request thread time to finish; a reply arriving after 30 ms is picked up within
            // about four passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }
}
