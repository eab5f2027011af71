/*
 * Checks how the logged-in app reacts to messages that MqttGateway publishes. A device report
 * updates the sub-device table and the on-screen row, and an added device closes
 * AddDeviceActivity. A delToken message logs out and empties the root device table, while
 * malformed messages are ignored. setUp only picks a free broker port; the gateway is started by
 * login or by the test itself, which lets one test log in while the broker is down and watch the
 * retry. Stored state is read back through the content provider with value and count, and the
 * screen through host.look().
 */
package com.landario.iphomeiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.login.LoginActivity;
import com.landario.iphomeiot.main.MainActivity;
import com.landario.iphomeiot.main.PasswordDoorActivity;
import com.landario.iphomeiot.main.tabapps.monitoring.CctvActivity;
import com.landario.iphomeiot.main.tabcontrol.editdevice.AddDeviceActivity;
import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;
import com.landario.stubs.MqttGateway;
import com.landario.stubs.ShadowAllLinkClientSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;
import java.time.Duration;

/**
 * Live updates over MQTT: device reports, the add-device event, the CCTV list, forced logout, and
 * the retry when the broker cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveUpdateTest {
    private final CloudServer server = new CloudServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();
    private MqttGateway gateway;

    @Before
    public void setUp() throws Exception {
        server.start(80);
        // a broker of its own per test: clients of an earlier test's app cannot reach it
        try (ServerSocket socket = new ServerSocket(0)) {
            server.mqttPort = socket.getLocalPort();
        }
        // Built but not started here: login starts it, and the broker-down test starts it only
        // after login has failed to reach the broker.
        gateway = new MqttGateway(server);
    }

    private void login() throws Exception {
        gateway.start();
        host.runUser("tester:test1234");
        assertTrue(host.top() instanceof MainActivity);
    }

    @After
    public void tearDown() {
        gateway.stop();
        server.stop();
    }

    @Test
    public void deviceReportChangesTheRowAndTheCard() throws Exception {
        login();
        // host.look() gives the visible texts in brackets; Living light's row shows its name, its
        // favorite box and its state.
        assertTrue(host.look().contains("[Living light] [Favorite] [On]"));
        // switched off at the wallpad: the gateway reports the device
        server.subDevice("light-1", "light-1-1").addProperty("value", "off");
        gateway.publish(gateway.cgp("report", server.devices.get("light-1")));
        host.settle();

        assertEquals("off", value("light-1-1"));
        assertTrue(host.look().contains("[Living light] [Favorite] [Off]"));
    }

    @Test
    public void addReportClosesAddDevice() throws Exception {
        login();
        // Opening AddDeviceActivity directly must still start pairing at CloudServer.
        assertTrue(host.launch(new Intent(context, AddDeviceActivity.class)) instanceof AddDeviceActivity);
        assertTrue(server.pairing);

        // the gateway finds a device while pairing
        JsonObject light = new JsonObject();
        // The new device's one sub-device starts on, so both the stored value and its row must
        // read On after the screen closes.
        light.addProperty("rootUuid", "light-9");
        light.addProperty("rootDevice", "switch");
        light.addProperty("landarioDevice", "light");
        light.addProperty("nickname", "Porch light");
        light.add("subDevice", subDevice("light-9-1", "on"));
        server.addDevice(light);
        host.settle();

        assertTrue(host.top() instanceof MainActivity);
        assertEquals("on", value("light-9-1"));
        assertTrue(host.look().contains("[Porch light] [Favorite] [On]"));
    }

    @Test
    public void cctvListFillsTheCctvScreenBySection() throws Exception {
        login();
        Activity cctv = host.launch(new Intent(context, CctvActivity.class));
        assertTrue(cctv instanceof CctvActivity);
        String screen = host.look();
        // The CCTV section header and its two cameras must come first, then the door section and
        // its camera, in that order.
        assertTrue(screen, screen.contains("[" + context.getString(R.string.cctv) + "] [Parking lot] [Playground] ["
                + context.getString(R.string.cctv_door) + "] [Lobby door]"));
    }

    @Test
    public void doorCameraDoorButtonSendsThePinAndTheRightPinOpens() throws Exception {
        login();
        // Settles up to ten times, stopping early once ShadowAllLinkClientSdk reports it is
        // registered.
        for (int i = 0; i < 10 && !ShadowAllLinkClientSdk.isRegistered(); i++) {
            host.settle();
        }
        // The PIN the door station accepts is 4711, which is then typed one digit per field.
        ShadowAllLinkClientSdk.doorPin = "4711";
        Activity cctv = host.launch(new Intent(context, CctvActivity.class));
        host.pressText(cctv, "Lobby door");
        host.settle();
        // the door camera's picture is shown, and with it the door button
        assertTrue(host.look(), cctv.findViewById(R.id.cctv_remote_view).getVisibility() == View.VISIBLE);
        host.pressText(cctv, "Open door");
        host.settle();
        Activity pin = host.top();
        assertTrue(pin instanceof PasswordDoorActivity);

        for (int i = 0; i < 4; i++) {
            // Fields et_pass1 to et_pass4 get the digits of 4711 in order.
            host.type(pin, "et_pass" + (i + 1), "4711".substring(i, i + 1));
        }
        host.settle();
        // the door station's openDoorReturn OK closes the PIN screen on the door camera
        assertTrue(pin.isFinishing() || pin.isDestroyed());
        assertTrue(host.top() == cctv);
    }

    @Test
    public void forcedLogoutReturnsToLogin() throws Exception {
        login();
        // delToken with an empty body must log out and leave no root devices stored.
        gateway.publish(gateway.cgp("delToken", new JsonObject()));
        host.settle();

        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(0, count());
    }

    @Test
    public void malformedMessagesChangeNothing() throws Exception {
        login();
        // Each of these must be ignored: text that is not JSON, a bare array, and a delToken
        // wrapped under an apiCode of other. So must a report whose subDevice is not an array, a
        // report and an addReport with no rootUuid, and run and mod commands with nothing usable
        // in them.
        JsonObject notArray = new JsonObject();
        notArray.addProperty("rootUuid", "light-1");
        notArray.addProperty("subDevice", "off");
        JsonObject noRoot = new JsonObject();
        noRoot.add("subDevice", subDevice("light-1-1", "off"));
        JsonObject wrapped = new JsonObject();
        wrapped.addProperty("apiCode", "other");
        wrapped.addProperty("cgp", "{\"command\":\"delToken\"}");
        for (String message : new String[] {"not json", "[]", wrapped.toString(),
                gateway.cgp("report", notArray), gateway.cgp("report", noRoot), gateway.cgp("addReport", noRoot),
                gateway.cgp("run", new JsonObject()), gateway.cgp("mod", noRoot)}) {
            gateway.publish(message);
        }
        // a good report after them is still applied
        server.subDevice("dimmer-1", "dimmer-1-1").addProperty("value", "off");
        gateway.publish(gateway.cgp("report", server.devices.get("dimmer-1")));
        host.settle();

        assertTrue(host.top() instanceof MainActivity);
        assertEquals("off", value("dimmer-1-1"));
        assertEquals("on", value("light-1-1"));
        // The root device count must still match CloudServer, so none of the messages added or
        // removed a device.
        assertEquals(server.devices.size(), count());
        assertTrue(host.look().contains("[Living light] [Favorite] [On]"));
    }

    @Test
    public void brokerDownAtLoginIsRetriedThroughTheWorker() throws Exception {
        // The gateway is not started yet, so login cannot reach the broker and notification 1101
        // must be posted.
        host.runUser("tester:test1234");
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(1101));

        gateway.start();
        // MqttManagerWorker asks for the connection check 60 s after the failure
        for (int i = 0; i < 3 && shadowOf(notifications).getNotification(1101) != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            host.settle();
        }
        assertNull(shadowOf(notifications).getNotification(1101));

        // A report after the retry must be applied, which shows the new connection is receiving
        // messages.
        server.subDevice("light-1", "light-1-1").addProperty("value", "off");
        gateway.publish(gateway.cgp("report", server.devices.get("light-1")));
        host.settle();
        assertEquals("off", value("light-1-1"));
    }

    /**
     * A one-element subDevice array holding a control switchBinary with the given value, the shape
     * used for both report and addReport bodies here.
     */
    private static JsonArray subDevice(String subUuid, String value) {
        JsonObject sub = new JsonObject();
        sub.addProperty("subUuid", subUuid);
        sub.addProperty("type", "control");
        sub.addProperty("sort", "switchBinary");
        sub.addProperty("value", value);
        JsonArray array = new JsonArray();
        array.add(sub);
        return array;
    }

    /**
     * Reads the stored value for one sub-device, or null when no row has that subUuid.
     */
    private String value(String subUuid) {
        try (Cursor cursor = context.getContentResolver().query(SubDeviceData.Columns.CONTENT_URI, new String[] {"value"},
                "subUuid=?", new String[] {subUuid}, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Counts all root devices in the app's table; it is 0 after logout and CloudServer's device
     * count while logged in.
     */
    private int count() {
        try (Cursor cursor = context.getContentResolver().query(RootDeviceData.Columns.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
