/*
 * Drives the app's video intercom through AppHost against a CloudServer on port 80. Each test logs
 * in as tester, then rings the app from the door through ShadowAllLinkClientSdk.ring. It then
 * checks the screens, the call log database and the notices that follow. The helpers find views by
 * their resource id names as strings, so a renamed layout id only shows up here when a test runs.
 * setUp must have run before each test, and tearDown closes the call log database so every test
 * starts with an empty log.
 */
package com.landario.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.britedor.alllink.AllLinkConfiguration;
import com.landario.sample.R;
import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;
import com.landario.stubs.ShadowAllLinkClientSdk;
import com.landario.uc.act.UCCallActivity;
import com.landario.uc.act.UCCallLogActivity;
import com.landario.uc.act.UCPasswordActivity;
import com.landario.uc.database.UcCallDBManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The video intercom: UC registration, a call from the door, its door PIN, the call log. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UcIntercomTest {
    /**
     * Started in setUp and stopped in tearDown; JUnit runs tearDown even when a test fails, so no
     * server outlives its test.
     */
    private final CloudServer server = new CloudServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        server.start(80);
        host = new AppHost();
        // runUser splits the argument at the colon into the id and password it types on the login
        // screen, after accepting the permission screen.
        host.runUser("tester:test1234");
        // Registration can trail the login, so the app gets up to ten more settle rounds; the loop
        // stops as soon as the SDK reports registered, and only the first test asserts the
        // outcome.
        for (int i = 0; i < 10 && !ShadowAllLinkClientSdk.isRegistered(); i++) {
            host.settle();
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // the call log database of this process (the next test is a new install)
        if (UcCallDBManager.instance() != null) {
            UcCallDBManager.instance().close();
        }
    }

    @Test
    public void loginRegistersTheUcIdAndTheSdkReachesRegistered() {
        String ucId = UCAgent.getUcId(context);
        // The UC id itself is the failure message, so a wrong id shows in the report.
        assertTrue(ucId, ucId.endsWith("_101_202_IPIOT_M"));
        assertTrue(server.ucUsers.containsKey(ucId));
        assertTrue(ShadowAllLinkClientSdk.isRegistered());
        assertEquals(ucId, ShadowAllLinkClientSdk.config(AllLinkConfiguration.KeySipPrivateUri));
        assertEquals("sips:" + server.ucCallServer + ";lr", ShadowAllLinkClientSdk.config(AllLinkConfiguration.KeySipOutboundProxy));
    }

    @Test
    public void callFromTheDoorOpensTheCallScreenWithTheDoorButtonOnceAnswered() {
        Activity call = ring("Door");
        assertEquals("Door", text(call, "tv_caller_name"));
        assertTrue(shown(call, "btn_call_accept") && shown(call, "btn_call_cancel"));
        // Before the call is answered, the door button stays hidden.
        assertTrue(!shown(call, "btn_door_open"));

        host.press(call, "btn_call_accept");
        host.settle();
        assertEquals(context.getString(R.string.uc_call_call_incall), text(call, "tv_call_state"));
        assertTrue(shown(call, "btn_door_open") && shown(call, "btn_call_end"));
    }

    @Test
    public void answeredThenEndedCallIsLoggedAsReceivedAndTheCallLogShowsIt() {
        Activity call = ring("Door");
        host.press(call, "btn_call_accept");
        host.settle();
        host.press(call, "btn_call_end");
        host.settle();
        // Ending the call finishes the call screen, and settle then destroys it.
        assertTrue(call.isDestroyed());

        List<UcCallDBManager.CallLog> logs = UcCallDBManager.instance().getCallAllLogs();
        assertEquals(1, logs.size());
        assertEquals(UcCallDBManager.CallLog.TYPE_RECEIVED, logs.get(0).type);
        assertEquals("Door", logs.get(0).name);

        host.pressText(host.top(), "Apps");
        host.pressText(host.top(), context.getString(com.landario.iphomeiot.R.string.apps_call_list));
        host.settle();
        assertTrue(host.top() instanceof UCCallLogActivity);
        // The last entry in host.screens is the call log as AppHost.show printed it, each visible
        // text in brackets, so the caller's name appears as [Door].
        assertTrue(host.screens.get(host.screens.size() - 1).contains("[Door]"));
    }

    @Test
    public void doorPinGetsTheDoorsAnswer() {
        // The PIN this test sets for the door to accept, so 1111 must be refused and 4711 opens
        // it.
        ShadowAllLinkClientSdk.doorPin = "4711";
        Activity call = ring("Door");
        host.press(call, "btn_call_accept");
        host.settle();
        host.press(call, "btn_door_open");
        host.settle();
        Activity pin = host.top();
        assertTrue(pin instanceof UCPasswordActivity);

        typePin(pin, "1111");
        assertTrue(shown(pin, "tv_pw_incorrect"));
        // A wrong PIN leaves the PIN screen on top with its error text shown.
        assertTrue(host.top() == pin);

        typePin(pin, "4711");
        assertEquals(context.getString(R.string.uc_call_door_open), ShadowToast.getTextOfLatestToast());
        // The right PIN closes the PIN screen, leaving the call screen on top.
        assertTrue(host.top() == call);
    }

    @Test
    public void callNotAnsweredBeforeTheDoorGivesUpIsLoggedAsMissed() {
        Activity call = ring("Door");
        // Advances the main looper by the SDK's ring timeout with no answer, so the door gives up
        // and the call ends unanswered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ShadowAllLinkClientSdk.ringTimeoutMillis));
        host.settle();
        assertTrue(call.isDestroyed());

        List<UcCallDBManager.CallLog> logs = UcCallDBManager.instance().getCallAllLogs();
        assertEquals(1, logs.size());
        assertEquals(UcCallDBManager.CallLog.TYPE_MISSED, logs.get(0).type);

        // the missed-call notice opens the call log on its missed calls
        NotificationManager notices = context.getSystemService(NotificationManager.class);
        Notification missed = shadowOf(notices).getNotification(90002);
        assertEquals(context.getString(R.string.uc_call_missed_call), shadowOf(missed).getContentText());
        try {
            // Sending the content intent does what a tap on the notice does; a cancelled intent
            // turns into a test failure.
            missed.contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        host.settle();
        assertTrue(host.top() instanceof UCCallLogActivity);
        assertTrue(host.screens.get(host.screens.size() - 1).contains("[Door]"));
    }

    @Test
    public void callWhileNoScreenOfTheAppIsOpenComesAsTheIncomingCallNotice() {
        // Finishes screens until none is left; each settle pops the finishing one from the host's
        // stack and resumes the one below.
        while (host.top() != null) {
            host.top().finish();
            host.settle();
        }
        assertTrue(ShadowAllLinkClientSdk.ring("Door") > 0);
        host.settle();
        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(90003));
    }

    /**
     * Rings as the given caller and returns the call screen, failing when it is not what ends on
     * top.
     */
    private Activity ring(String caller) {
        assertTrue(ShadowAllLinkClientSdk.ring(caller) > 0);
        host.settle();
        assertTrue(host.top() instanceof UCCallActivity);
        return host.top();
    }

    private void typePin(Activity pin, String digits) {
        // Types one digit into each of et_pass1 to et_pass4, so "4711" puts 4, 7, 1 and 1 into
        // them in turn; digits needs at least four characters or substring throws.
        for (int i = 0; i < 4; i++) {
            host.type(pin, "et_pass" + (i + 1), digits.substring(i, i + 1));
        }
        host.settle();
    }

    /**
     * getIdentifier returns 0 for an id name the package does not define.
     */
    private static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    private static boolean shown(Activity activity, String idName) {
        return view(activity, idName).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }
}
