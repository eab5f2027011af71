/*
 * Covers the app's start and login against a local CloudServer started for each test. Every test
 * builds its own AppHost, and a second AppHost in the same test acts as a later launch that uses
 * what the first one stored. Checks go by the server's request log ("METHOD path"), the screen
 * names AppHost recorded in order, the top activity, and row counts of the content provider
 * tables.
 */
package com.landario.iphomeiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.TextView;

import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.data.UserData;
import com.landario.iphomeiot.login.LoginActivity;
import com.landario.iphomeiot.main.MainActivity;
import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start (launcher, version check, permissions) and the login with its session start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAndLoginTest {
    private final CloudServer server = new CloudServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start(80);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void freshStartChecksVersionThenAsksPermissionsThenLogsIn() {
        AppHost host = new AppHost();
        host.runUser(null);
        // The start asks the server for the version first.
        assertTrue(server.requests.contains("GET /iphomeiotall-check-version"));
        // The first recorded screen is the intro; the permission screen follows; with no
        // credentials the run ends on the login screen.
        assertTrue(host.screens.get(0).startsWith("IntroActivity"));
        assertTrue(host.screens.stream().anyMatch(s -> s.startsWith("PermissionActivity")));
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void newerServerVersionOffersTheUpdate() {
        // appVersion is what the version check answers; with this value one recorded screen shows
        // the app_update text.
        server.appVersion = 320302;
        AppHost host = new AppHost();
        // start() goes only as far as the start takes the app by itself, without logging in.
        host.start();
        String offer = context.getString(R.string.app_update);
        assertTrue(host.screens.toString(), host.screens.stream().anyMatch(s -> s.contains(offer)));
    }

    @Test
    public void loginFillsTheTablesAndOpensTheMainScreenThenAutoLogsIn() {
        new AppHost().runUser("tester:test1234");
        // One account, one gateway and one user row; one device row for each server device; at
        // least one scene.
        assertEquals(1, count(AccountData.Columns.CONTENT_URI));
        assertEquals(1, count(GatewayData.Columns.CONTENT_URI));
        assertEquals(1, count(UserData.Columns.CONTENT_URI));
        assertEquals(server.devices.size(), count(RootDeviceData.Columns.CONTENT_URI));
        assertTrue(count(SceneData.Columns.CONTENT_URI) > 0);

        // A fresh host acts as the next launch: the stored account logs in by itself, so
        // MainActivity opens and the login screen never appears.
        AppHost next = new AppHost();
        next.start();
        assertTrue(next.top() instanceof MainActivity);
        assertFalse(next.screens.stream().anyMatch(s -> s.startsWith("LoginActivity")));
    }

    @Test
    public void bootStartsTheSessionAgain() {
        AppHost host = new AppHost();
        host.runUser("tester:test1234");
        // Token requests so far; the boot must add exactly one.
        long logins = server.requests.stream().filter(r -> r.endsWith("/oauth/token")).count();

        // The boot broadcast makes the app log in again and resume its session.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        host.settle();

        assertEquals(logins + 1, server.requests.stream().filter(r -> r.endsWith("/oauth/token")).count());
        // One of the last five requests goes to /v1/, so the session continued after the new
        // token; on failure the message shows the last request.
        assertTrue(server.requests.get(server.requests.size() - 1), server.requests.stream().skip(server.requests.size() - 5).anyMatch(r -> r.contains("/v1/")));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        AppHost host = new AppHost();
        // The server refuses the password: the login screen stays and its dialog shows
        // network_error_user.
        host.runUser("tester:wrong123");
        assertTrue(host.top() instanceof LoginActivity);
        TextView message = host.lastDialog.findViewById(com.landario.commonlibrary.R.id.tv_message);
        assertEquals(context.getString(R.string.network_error_user), message.getText().toString());
    }

    @Test
    public void idBreakingTheFieldRulesIsRefusedBeforeAnyRequest() {
        AppHost host = new AppHost();
        // The hyphen breaks the id field's rules: the field stays empty, login is disabled and no
        // token request is sent.
        host.runUser("te-st:test1234");
        Activity login = host.top();
        assertTrue(login instanceof LoginActivity);
        assertEquals("", ((TextView) login.findViewById(R.id.et_id)).getText().toString());
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(server.requests.stream().anyMatch(r -> r.contains("/oauth/token")));
    }

    private int count(Uri uri) {
        // Counts every row of the table; the try closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
