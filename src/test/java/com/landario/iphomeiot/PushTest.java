/*
 * Drives the app's push handling under Robolectric. Before each test a local CloudServer starts on
 * port 80, and an AppHost starts the app, delivers push data and reports screens and activities. A
 * push is a map with one "mps" key holding JSON built by mps, and the fields of its ext.object
 * (reason, emergencyReason, nickname) choose what the app does. Results are read back through
 * Robolectric shadows: posted notifications, created media players, the vibrator, saved pending
 * intents and wake locks. The cases are the foreground alarm screen, the background full-screen
 * notification, the low-battery notice, an ignored reason, and push token registration and
 * refresh.
 */
package com.landario.iphomeiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.landario.custom.CmxDialogActivity;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.emergency.EmergencyActivity;
import com.landario.protocol.push.FcmService;
import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Push messages (FcmService) and the emergency alarm screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushTest {
    private final CloudServer server = new CloudServer();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's notification manager, queried by notification id to see what the
     * app posted or cancelled; JUnit builds a new test instance per test, so each test gets fresh
     * fields.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // Started before every test so the app's requests reach it; tearDown stops it so the port
        // is free for the next test.
        server.start(80);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fireEmergencyOpensTheAlarmScreenWithItsTextAndStartsTheSound() {
        // With no credentials the start ends on the login screen, so the app is in the foreground
        // when the push arrives.
        host.runUser(null);
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from here on, so the last one in the list is the sound
        // the push started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        // Carries both a reason and an emergencyReason; the fire texts checked below follow from
        // emergencyReason "fireEvent".
        host.push(mps("{\"ext\":{\"object\":{\"reason\":\"Event\",\"emergencyReason\":\"fireEvent\"}}}"));

        Activity alarm = host.top();
        assertTrue(alarm instanceof EmergencyActivity);
        String screen = host.screens.get(host.screens.size() - 1);
        assertTrue(screen, screen.contains(context.getString(R.string.emergency_fire)));
        assertTrue(screen, screen.contains(context.getString(R.string.emergency_alarm_msg)));
        ShadowMediaPlayer sound = shadowOf(players.get(players.size() - 1));
        assertEquals(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.emergency_alarm),
                sound.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        assertTrue(players.get(players.size() - 1).isLooping());
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // In the foreground the alarm also posts notification 1301 with the fire title; confirming
        // the alarm removes it again.
        assertEquals(context.getString(R.string.emergency_fire),
                notifications.getNotification(1301).extras.getString(Notification.EXTRA_TITLE));

        // Back must not close the alarm screen; only the OK button below ends it.
        alarm.onBackPressed();
        host.settle();
        assertFalse(alarm.isFinishing());

        // OK ends everything the alarm started: the screen leaves the top, the player reaches END,
        // vibration stops and notification 1301 is cancelled.
        host.press(alarm, "btn_ok");
        host.settle();
        assertFalse(host.top() instanceof EmergencyActivity);
        assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertNull(notifications.getNotification(1301));
    }

    @Test
    public void inTheBackgroundTheFullScreenNotificationIsPostedInstead() throws Exception {
        // wake() without logging in leaves no activity on top, which is the background case.
        host.wake();
        host.push(mps("{\"ext\":{\"object\":{\"emergencyReason\":\"fireEvent\"}}}"));

        assertNull(host.top());
        // With no activity the app posts notification 1303, whose full-screen intent targets
        // EmergencyActivity and carries the reason as an extra.
        PendingIntent fullScreen = notifications.getNotification(1303).fullScreenIntent;
        Intent alarm = shadowOf(fullScreen).getSavedIntent();
        assertEquals(EmergencyActivity.class.getName(), alarm.getComponent().getClassName());
        assertEquals("fireEvent", alarm.getStringExtra("emergencyReason"));

        // Sending the intent as the system would opens the alarm screen, and the notification is
        // then gone.
        fullScreen.send();
        host.settle();
        assertTrue(host.top() instanceof EmergencyActivity);
        assertNull(notifications.getNotification(1303));
        // Confirms the alarm so its sound and vibration stop before the test ends.
        host.press(host.top(), "btn_ok");
        host.settle();
    }

    @Test
    public void lowBatteryMessagePostsItsNotification() {
        host.wake();
        // The nickname fills the %s of both the notification title and the dialog message formats.
        host.push(mps("{\"ext\":{\"object\":{\"reason\":\"lowBattery\",\"nickname\":\"Door sensor\"}}}"));

        Notification notification = notifications.getNotification(1312);
        assertEquals(String.format(context.getString(R.string.emergency_low_battery_noti_title), "Door sensor"),
                notification.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification would open CmxDialogActivity with the message in EXTRA_MESSAGE;
        // nothing opens by itself, so top stays null.
        Intent dialog = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CmxDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(String.format(context.getString(R.string.emergency_low_battery_msg), "Door sensor"),
                dialog.getStringExtra("EXTRA_MESSAGE"));
        assertNull(host.top());
    }

    @Test
    public void unknownReasonDoesNothing() {
        host.wake();
        // "smokeEvent" is not handled: no screen, no notification, and the latest wake lock is not
        // held afterwards.
        host.push(mps("{\"ext\":{\"object\":{\"emergencyReason\":\"smokeEvent\"}}}"));

        assertNull(host.top());
        assertEquals(0, notifications.size());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void loginRegistersTheTokenAtTheStandInAndANewTokenIsKept() {
        // Logging in registers the push token at the CloudServer, which keeps it; AccountData's
        // instance holds the same value.
        host.runUser("tester:test1234");
        assertTrue(server.pushRegistered);
        assertTrue(server.fcmToken.length() > 0);
        assertEquals(server.fcmToken, AccountData.getInstance().fcmToken);

        // Builds the service directly and calls onNewToken as the platform does when the token is
        // refreshed.
        Robolectric.buildService(FcmService.class).create().get().onNewToken("refreshed-token");

        // Reads the account table through the content provider, so the new token must be stored,
        // not only held in memory.
        try (Cursor cursor = context.getContentResolver().query(AccountData.Columns.CONTENT_URI, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("refreshed-token", cursor.getString(cursor.getColumnIndex(AccountData.Columns.FCM_TOKEN)));
        }
    }

    /**
     * Wraps the JSON as the only "mps" entry of a push data map, the shape host.push hands to the
     * app.
     */
    private static Map<String, String> mps(String json) {
        return Collections.singletonMap("mps", json);
    }
}
