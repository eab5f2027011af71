/*
 * Drives the screens reachable from the main screen's Apps tab through AppHost: Settings (logout,
 * push, licences, the hidden menu) and the apartment pages. A CloudServer is started on port 80
 * before each test and stopped after it. Most tests log in and open Settings through openSettings,
 * then press rows by their id names. They check what is on screen and also what CloudServer
 * recorded: pushRegistered, ucUsers and requests. Tables are read back through the app's content
 * provider with count, and stored flags through CmxAesPreferences, with host.settle() called after
 * each action before anything is asserted.
 */
package com.landario.iphomeiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.android.material.tabs.TabLayout;
import com.landario.common.CmxAesPreferences;
import com.landario.hiddenmenu.HiddenMenuActivity;
import com.landario.hiddenmenu.HiddenMenuData;
import com.landario.iphomeiot.apartcomplex.ComplexActivity;
import com.landario.iphomeiot.base.WebActivity;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.data.UserData;
import com.landario.iphomeiot.login.LoginActivity;
import com.landario.iphomeiot.main.tabapps.settings.SettingsActivity;
import com.landario.iphomeiot.main.tabapps.settings.SettingsLicenseActivity;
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
import org.robolectric.shadows.ShadowLog;

/** The Apps tab and what it opens: settings (logout, push, licences, hidden menu), apartment pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppsTabTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh CloudServer
     * whose flags and recorded requests start empty.
     */
    private final CloudServer server = new CloudServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        server.start(80);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logoutReturnsToLoginWithAnEmptyDatabase() {
        Activity settings = openSettings();
        // The logout row only opens a confirm dialog; nothing is cleared until the dialog's btn_ok
        // is clicked, so the checks must come after that click and a second settle.
        host.press(settings, "preference_logout");
        host.settle();
        host.lastDialog.findViewById(com.landario.commonlibrary.R.id.btn_ok).performClick();
        host.settle();
        assertTrue(host.top() instanceof LoginActivity);
        // Every table that login fills must be empty again; the table's URI is the assert message,
        // so a failure names the table that kept rows.
        for (Uri table : new Uri[] {AccountData.Columns.CONTENT_URI, GatewayData.Columns.CONTENT_URI,
                UserData.Columns.CONTENT_URI, RootDeviceData.Columns.CONTENT_URI, SceneData.Columns.CONTENT_URI}) {
            assertEquals(table.toString(), 0, count(table));
        }
        assertFalse(server.pushRegistered);
    }

    @Test
    public void pushOffUnregistersAtTheStandIn() {
        Activity settings = openSettings();
        // Login alone must leave push registered and the phone's UC id among ucUsers; the toggle
        // checks below depend on both being true at the start.
        assertTrue(server.pushRegistered);
        String ucId = com.landario.uc.UCAgent.getUcId(context);
        assertTrue(server.ucUsers.containsKey(ucId));
        // The first press turns push off: the app must send DELETE /v1/push, drop the UC id, and
        // leave Settings on top instead of closing it.
        host.press(settings, "preference_push");
        host.settle();
        assertTrue(server.requests.contains("DELETE /v1/push"));
        assertFalse(server.pushRegistered);
        // UC drops the phone's id too, and the switch stays off
        assertFalse(server.ucUsers.containsKey(ucId));
        assertTrue(host.top() == settings);
        assertFalse(pushSwitch(settings).isChecked());
        // The default passed here is true, so the check passes only when false was actually
        // stored; the later check uses false as default for the same reason.
        assertFalse(CmxAesPreferences.getBoolean(context, "use_push", true));

        // on again: push and UC register, the switch stays on
        host.press(settings, "preference_push");
        host.settle();
        assertTrue(server.pushRegistered);
        assertTrue(server.ucUsers.containsKey(ucId));
        assertTrue(host.top() == settings);
        assertTrue(pushSwitch(settings).isChecked());
        assertTrue(CmxAesPreferences.getBoolean(context, "use_push", false));
    }

    /**
     * The lookup starts from the preference_push row, so it returns that row's btn_switch rather
     * than the first btn_switch anywhere in the screen.
     */
    private static android.widget.CompoundButton pushSwitch(Activity settings) {
        return settings.findViewById(R.id.preference_push).findViewById(R.id.btn_switch);
    }

    @Test
    public void licenceListOpensALicencePage() {
        Activity settings = openSettings();
        host.press(settings, "preference_license");
        host.settle();
        assertTrue(host.top() instanceof SettingsLicenseActivity);
        // The licence entry is pressed by its visible text; the page it opens must be a
        // WebActivity whose WebView last loaded the licence URL.
        host.pressText(host.top(), "Apache Commons Net");
        host.settle();
        Activity page = host.top();
        assertTrue(page instanceof WebActivity);
        assertEquals("http://www.apache.org/licenses/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void hiddenMenuLogSwitchChangesLogging() {
        // the version row's gate: ten taps ask for the key, a guess does not open the menu
        Activity settings = openSettings();
        // Ten presses on preference_version, then one settle, bring up the key dialog that the
        // following lines answer.
        for (int i = 0; i < 10; i++) {
            host.press(settings, "preference_version");
        }
        host.settle();
        // The key field is found by walking the dialog's view tree. A wrong key is typed and the
        // positive button pressed, after which Settings must still be on top.
        editText(host.lastDialog.getWindow().getDecorView()).setText("0000");
        ((androidx.appcompat.app.AlertDialog) host.lastDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(host.top() instanceof SettingsActivity);

        // The hidden menu is reached through the secret-code broadcast instead, so the check on
        // Settings above shows the wrong key alone opened nothing.
        Activity menu = dialSecretCode();
        assertTrue(menu instanceof HiddenMenuActivity);
        // Logs are cleared before logging is switched on, so the later search for position=0 only
        // sees messages written after the switch.
        ShadowLog.clear();
        ((CheckBox) menu.findViewById(R.id.check)).performClick();
        host.settle();
        assertTrue(HiddenMenuData.USE_LOG_ENABLED);
        assertTrue(CmxAesPreferences.getBoolean(context, "HiddenMenu", "log_enable", false));
        // Ticking the check box stores the flag in both HiddenMenuData and CmxAesPreferences, and
        // it also closes the menu.
        assertFalse(host.top() instanceof HiddenMenuActivity);

        // Reopening the menu must now write a line holding position=0 under the app's log tag, and
        // the box must come up ticked from the stored flag.
        menu = dialSecretCode();
        assertTrue(ShadowLog.getLogsForTag(com.landario.common.Log.TAG).stream().anyMatch(l -> l.msg.contains("position=0")));
        CheckBox check = menu.findViewById(R.id.check);
        assertTrue(check.isChecked());
        // A second click turns USE_LOG_ENABLED off again.
        check.performClick();
        assertFalse(HiddenMenuData.USE_LOG_ENABLED);
    }

    @Test
    public void apartmentPageOpensWithItsUrl() {
        host.launch(new Intent(context, ComplexActivity.class));
        // The entry is chosen by the text at index 1 of complex_list, so the test follows whatever
        // that array holds there.
        host.pressText(host.top(), context.getResources().getStringArray(R.array.complex_list)[1]);
        host.settle();
        assertTrue(host.top() instanceof WebActivity);
        // The expected URL has dong=1234 and ho=5678, with code, mac, wpip and deip left empty;
        // any change in how the page URL is built shows up here.
        assertEquals("http://203.0.113.10/m/vote/index.php?code=&mac=&dong=1234&ho=5678&wpip=&deip=",
                host.top().getIntent().getStringExtra(WebActivity.KEY_URL));
    }

    /**
     * Logs in with CloudServer's account id and password joined by a colon. It then selects the
     * main screen's tab at index 4, presses the entry labelled apps_settings, and returns the
     * SettingsActivity that must then be on top.
     */
    private Activity openSettings() {
        host.runUser(server.accountId + ":" + server.password);
        TabLayout tabs = host.top().findViewById(R.id.tab_layout);
        tabs.getTabAt(4).select();
        host.settle();
        host.pressText(host.top(), context.getString(R.string.apps_settings));
        host.settle();
        assertTrue(host.top() instanceof SettingsActivity);
        return host.top();
    }

    /** The user dials *#*#18002#*#*: the dialer sends the secret code broadcast. */
    private Activity dialSecretCode() {
        // The code is carried as the host of an android_secret_code URI; whatever activity is on
        // top afterwards is returned, and callers check its type.
        host.broadcast(new Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://18002")));
        return host.top();
    }

    /**
     * Depth-first search for the first EditText under view, or null when there is none; for a view
     * that is not a ViewGroup the loop condition fails at once.
     */
    private static android.widget.EditText editText(android.view.View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Counts every row behind the URI; a null cursor would throw here and fail the test.
     */
    private int count(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }
}
