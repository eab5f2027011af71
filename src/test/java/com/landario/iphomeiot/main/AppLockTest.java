/*
 * Checks the app lock end to end through AppHost: each test starts the CloudServer on port 80,
 * logs a user in and walks from the home screen into the lock menu. PINs are typed one digit per
 * field into the four PIN fields, and a new PIN takes effect only after it is entered twice. A
 * second AppHost started without logging in then shows which screen a new start opens with the
 * stored setting. Every step depends on host.top() being the activity that the previous press
 * opened.
 */
package com.landario.iphomeiot.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.landario.iphomeiot.R;
import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The app lock: a 4-digit PIN set, changed and turned off in the settings, asked for at start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLockTest {
    private final CloudServer server = new CloudServer();
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // The server has to be up before runUser, which is given the account credentials.
        server.start(80);
        host.runUser("tester:test1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPinIsSetThenAtStartAWrongPinIsRefusedAndTheRightOneUnlocks() {
        Activity menu = openLockMenu();
        // With the lock off, pressing the switch row opens the PIN entry screen instead of
        // flipping the switch.
        host.press(menu, "include_switch_line2");
        host.settle();
        Activity pin = host.top();
        // A PIN of four equal digits is refused with the input-limit toast, and the same screen
        // stays open for the next entry.
        enterPin(host, pin, "1111");
        assertEquals(pin.getString(R.string.pw_lock_input_limit), ShadowToast.getTextOfLatestToast());
        // The first entry is followed by a matching confirmation, after which the PIN screen
        // closes and the menu is on top again with its switch on.
        enterPin(host, pin, "1234");
        enterPin(host, pin, "1234");
        assertEquals(menu, host.top());
        assertTrue(((CompoundButton) menu.findViewById(R.id.btn_switch)).isChecked());

        // start() without runUser opens the app with the stored lock, so the PIN check comes
        // first.
        AppHost next = new AppHost();
        next.start();
        Activity check = next.top();
        assertTrue(check instanceof PasswordActivity);
        // A wrong PIN keeps the check screen open and puts the incorrect-PIN message in its
        // description.
        enterPin(next, check, "4321");
        assertEquals(check, next.top());
        assertEquals(check.getString(R.string.pw_lock_incorrect), ((TextView) check.findViewById(R.id.tv_lock_desp)).getText().toString());
        enterPin(next, check, "1234");
        assertTrue(next.top() instanceof MainActivity);
    }

    @Test
    public void thePinIsChangedThenTheLockIsTurnedOff() {
        Activity menu = openLockMenu();
        host.press(menu, "include_switch_line2");
        host.settle();
        enterPin(host, host.top(), "1234");
        enterPin(host, host.top(), "1234");
        // The change-PIN row also takes the new PIN twice.
        host.press(menu, "include_text_line1");
        host.settle();
        enterPin(host, host.top(), "2580");
        enterPin(host, host.top(), "2580");
        menu.onBackPressed();
        host.settle();

        // Now that the lock is on, opening the lock menu asks for the PIN first. The old 1234 is
        // refused and only 2580 admits.
        host.press(host.top(), "preference_lock");
        host.settle();
        enterPin(host, host.top(), "1234");
        assertTrue(host.top() instanceof PasswordActivity);
        enterPin(host, host.top(), "2580");
        menu = host.top();
        assertTrue(menu instanceof PasswordMenuActivity);
        // With the lock on, the switch turns it off at once without a PIN screen, so the check
        // needs no settle.
        host.press(menu, "include_switch_line2");
        assertFalse(((CompoundButton) menu.findViewById(R.id.btn_switch)).isChecked());

        AppHost next = new AppHost();
        next.start();
        assertTrue(next.top() instanceof MainActivity);
    }

    /** Home tab, settings, app lock (the lock is off: no PIN asked). */
    private Activity openLockMenu() {
        // Relies on host.top() being the main activity when called.
        host.press(host.top(), "iv_main_setting");
        host.settle();
        host.press(host.top(), "preference_lock");
        host.settle();
        return host.top();
    }

    /**
     * Needs at least four characters in digits. One character goes into each of et_pass1 to
     * et_pass4, and the host settles only after all four.
     */
    private static void enterPin(AppHost on, Activity pin, String digits) {
        for (int i = 0; i < 4; i++) {
            on.type(pin, "et_pass" + (i + 1), digits.substring(i, i + 1));
        }
        on.settle();
    }
}
