/*
 * Drives the app through AppHost as a user would, against a CloudServer on port 80 and an
 * MqttGateway broker on a free port, both built fresh for each test. Tests log in with runUser,
 * reach a card through controlTab, page and card, click visible views and call settle. They then
 * compare the device values the server holds, the shared CmxProgressCgp indicator and the text of
 * host.lastDialog. Once holdReports clears the server's onChange, it stays cleared for the rest of
 * that test, so every later change needs its own arrives before the app shows it. Timeouts are
 * reached by advancing the Robolectric main looper's clock.
 */
package com.landario.iphomeiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landario.custom.CmxProgressCgp;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.main.MainActivity;
import com.landario.iphomeiot.main.tabcontrol.AirconActivity;
import com.landario.iphomeiot.main.tabcontrol.BlindActivity;
import com.landario.iphomeiot.main.tabcontrol.BoilerActivity;
import com.landario.iphomeiot.main.tabcontrol.ControlTabFragment;
import com.landario.iphomeiot.main.tabcontrol.LightDimmerZigbeeActivity;
import com.landario.iphomeiot.main.tabcontrol.editdevice.AddDeviceActivity;
import com.landario.iphomeiot.main.tabcontrol.editdevice.EditDeviceActivity;
import com.landario.iphomeiot.main.tabcontrol.smartir.SmartIrActivity;
import com.landario.iphomeiot.main.tabcontrol.smartir.SmartIrRegisterActivity;
import com.landario.iphomeiot.main.tabcontrol.smartir.SmartIrRegisterEndFragment;
import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;
import com.landario.stubs.MqttGateway;

import org.eclipse.paho.client.mqttv3.MqttException;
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
 * The control tab as the user drives it: category pages, the on-off cards, the control screens,
 * add and edit device and the Smart IR, against the stand-in server. A device's new state reaches
 * the app over MQTT: the stand-in gateway reports each change; where a test looks at the app
 * waiting, it holds the reports and lets one through (see holdReports, arrives).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ControlTabTest {
    /**
     * Indices of the pages inside the control tab's own ViewPager, as passed to page and card;
     * their order has to match the tab's pages. The tab itself is page 3 of the main screen's
     * pager (see controlTab).
     */
    private static final int FAVORITES = 0, LIGHT = 1, INNER = 2, ENERGY = 3, SAFETY = 4, ETC = 5;
    /**
     * One server per test instance; setUp starts it and tearDown stops it.
     */
    private final CloudServer server = new CloudServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private AppHost host;
    private MqttGateway gateway;

    @Before
    public void setUp() throws Exception {
        server.start(80);
        // a broker of its own per test: clients of an earlier test's app cannot reach it
        try (ServerSocket socket = new ServerSocket(0)) {
            // Binding port 0 makes the system pick a free port; the socket is closed on leaving
            // the block, so the broker can take that port.
            server.mqttPort = socket.getLocalPort();
        }
        // Built only after mqttPort is set, so it gets the server with the port just chosen.
        gateway = new MqttGateway(server).start();
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // The gateway goes down before the server it was built on.
        gateway.stop();
        server.stop();
    }

    @Test
    public void lightCardTurnsTheLightOnAtTheStandInAndShowsItWhenItArrives() {
        // The light's switch sub-device starts at "off", so the card reads "Off" before the tap.
        server.subDevice("light-1", "light-1-1").addProperty("value", "off");
        host.runUser("tester:test1234");
        View card = card(LIGHT, "Living light");
        assertEquals("Off", text(card, R.id.tv_value_switch));

        // From here the server still applies the control, as the "on" below shows, but no report
        // reaches the app; that keeps the progress indicator up until arrives.
        holdReports();
        click(card, R.id.include_button_power);
        host.settle();
        assertEquals("on", server.value("light-1", "light-1-1"));
        assertTrue(CmxProgressCgp.getInstance().isShowing());

        arrives("light-1");
        assertFalse(CmxProgressCgp.getInstance().isShowing());
        // The card is looked up again, since after the report the list may have rebound or
        // replaced the earlier item view.
        assertEquals("On", text(card(LIGHT, "Living light"), R.id.tv_value_switch));
    }

    @Test
    public void gasAndInductionLocksCanOnlyBeLocked() {
        host.runUser("tester:test1234");
        // Both taps go to locks; the gas one shows the lock notice, the value stays "lock" and no
        // PUT request of any kind reaches the server.
        click(card(SAFETY, "Gas valve"), R.id.include_gas);
        host.settle();
        assertEquals(context.getString(R.string.control_notice_gas_lock), dialogMessage());
        assertEquals("lock", server.value("gas-1", "gas-1-1"));
        assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("PUT")));

        click(card(SAFETY, "Induction"), R.id.include_induction);
        host.settle();
        assertEquals("lock", server.value("induction-1", "induction-1-1"));
    }

    @Test
    public void favoriteShowsOnTheFavoritesPage() {
        host.runUser("tester:test1234");
        // find returns null when no item on the page shows the name, so Boiler starts off the
        // favorites page. Checking its favorite box on the inner page adds it, and the same box on
        // the favorites page takes it off again.
        assertNull(find(page(FAVORITES), "Boiler"));
        click(card(INNER, "Boiler"), R.id.check_favorite);
        host.settle();
        View favorite = card(FAVORITES, "Boiler");

        click(favorite, R.id.check_favorite);
        host.settle();
        assertNull(find(page(FAVORITES), "Boiler"));
    }

    @Test
    public void controlWithNoReplyTurnsIntoTheFailureNoticeAfter30Seconds() {
        host.runUser("tester:test1234");
        View card = card(LIGHT, "Living light");
        // With light-1 gone from the server, the control gets no reply and no report, so the
        // indicator stays up until the timeout.
        server.devices.remove("light-1");
        click(card, R.id.include_button_power);
        host.settle();
        assertTrue(CmxProgressCgp.getInstance().isShowing());
        // Advances the main looper's clock by 30 seconds, so the delayed timeout runs without real
        // waiting; settle then lets the failure dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        host.settle();
        assertFalse(CmxProgressCgp.getInstance().isShowing());
        assertEquals(context.getString(com.landario.commonlibrary.R.string.device_control_failed), dialogMessage());
    }

    @Test
    public void blindScreenStartedAgainWithNoSwitchShowsTheInvalidNoticeOnItsButtons() {
        // Making the first sub-device a level leaves the blind with no switch for the screen to
        // drive.
        server.subDevice("blind-1", "blind-1-1").addProperty("sort", "level");
        host.runUser("tester:test1234");
        // as Android starts the screen again for a device that has lost its switch since
        Activity blind = host.launch(new Intent(context, BlindActivity.class).putExtra("EXTRA_ROOT_UUID", "blind-1"));
        host.press(blind, "btn_all_open");
        host.settle();
        assertEquals(context.getString(R.string.device_invalid), dialogMessage());
    }

    @Test
    public void fanCardShowsAReservationThatIsNoNumberAsItIs() {
        // The reservation sub-device holds "on", which is not a number, and the card is expected
        // to show those letters unchanged.
        server.subDevice("fan-1", "fan-1-4").addProperty("value", "on");
        host.runUser("tester:test1234");
        assertEquals("on", text(card(INNER, "Ventilator"), R.id.tv_reservation));
    }

    @Test
    public void dimmerScreenSendsItsLevelAndPower() {
        host.runUser("tester:test1234");
        Activity dimmer = open(LIGHT, "Bedroom dimmer");
        // open returns whatever is on top after the next button is pressed, so this type check
        // confirms which screen the dimmer card opens.
        assertTrue(dimmer instanceof LightDimmerZigbeeActivity);
        // Reports stay held from here to the end of the test, so a new level shows on screen only
        // after arrives.
        holdReports();
        host.press(dimmer, "btn_up");
        host.settle();
        // "60" is the level after one press of btn_up, counted from the level the server starts
        // dimmer-1-2 at.
        assertEquals("60", server.value("dimmer-1", "dimmer-1-2"));
        assertTrue(CmxProgressCgp.getInstance().isShowing());
        arrives("dimmer-1");
        assertEquals("60%", text(dimmer.getWindow().getDecorView(), R.id.tv_value));

        host.press(dimmer, "btn_power");
        host.settle();
        // The power change is checked at the server only; with reports still held, the screen is
        // not checked.
        assertEquals("off", server.value("dimmer-1", "dimmer-1-1"));
    }

    @Test
    public void airconScreenSendsPowerThenSetpointModeAndFanSpeed() {
        host.runUser("tester:test1234");
        Activity aircon = open(INNER, "Aircon");
        assertTrue(aircon instanceof AirconActivity);
        // The setpoint button is disabled while the aircon is off and is enabled once power is on.
        assertFalse(aircon.findViewById(R.id.btn_up).isEnabled());
        host.press(aircon, "check_power");
        host.settle();
        assertEquals("on", server.value("aircon-1", "aircon-1-1"));
        assertTrue(aircon.findViewById(R.id.btn_up).isEnabled());

        host.press(aircon, "btn_up");
        host.settle();
        assertEquals("25", server.value("aircon-1", "aircon-1-3"));
        host.press(aircon, "btn_run_mode");
        host.settle();
        assertEquals("heat", server.value("aircon-1", "aircon-1-2"));
        host.press(aircon, "btn_fan_speed");
        host.settle();
        assertEquals("medium", server.value("aircon-1", "aircon-1-4"));
        // The setpoint shown is still 25 after the mode and fan speed sends.
        assertEquals("25", text(aircon.getWindow().getDecorView(), R.id.tv_value));
    }

    @Test
    public void boilerScreenSendsSetpointAwayModeAndPower() {
        host.runUser("tester:test1234");
        Activity boiler = open(INNER, "Boiler");
        assertTrue(boiler instanceof BoilerActivity);
        host.press(boiler, "btn_down");
        host.settle();
        // Each press is settled before its check, so the three values go out one after another,
        // each to its own sub-device.
        assertEquals("22", server.value("boiler-1", "boiler-1-2"));
        host.press(boiler, "btn_away_mode");
        host.settle();
        assertEquals("awayOn", server.value("boiler-1", "boiler-1-3"));
        host.press(boiler, "check_power");
        host.settle();
        assertEquals("off", server.value("boiler-1", "boiler-1-1"));
    }

    @Test
    public void curtainSliderSendsTheLevelItIsReleasedAt() {
        host.runUser("tester:test1234");
        click(card(INNER, "Living curtain"), R.id.include_button_next_zigbee);
        host.settle();
        CmxRoundSlider slider = host.top().findViewById(R.id.round_slider);
        // setProgress moves the slider to 2 and a synthetic ACTION_CANCEL at (0,0) ends the touch;
        // the server then holds level 40 for progress 2.
        slider.setProgress(2);
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        host.settle();
        assertEquals("40", server.value("curtain-1", "curtain-1-1"));
    }

    @Test
    public void addDevicePairsAndClosesOnTheAddEvent() {
        host.runUser("tester:test1234");
        // iv_add_device sits on the control tab's root view; opening AddDeviceActivity puts the
        // server into pairing.
        click(controlTab().getView(), R.id.iv_add_device);
        host.settle();
        assertTrue(host.top() instanceof AddDeviceActivity);
        assertTrue(server.pairing);

        // as MqttMessageService reports a device added
        context.sendBroadcast(new Intent("com.landario.ipiot.ACTION_ADD_DEVICE"));
        host.settle();
        assertTrue(host.top() instanceof MainActivity);
        // the device that joined is not unpaired again
        assertTrue(server.pairing);
    }

    @Test
    public void addDeviceUnpairsOnCancelAndOnTimeout() {
        host.runUser("tester:test1234");
        click(controlTab().getView(), R.id.iv_add_device);
        host.settle();
        // Cancel closes the add screen and ends pairing at the server.
        host.press(host.top(), "btn_cancel");
        host.settle();
        assertTrue(host.top() instanceof MainActivity);
        assertFalse(server.pairing);

        click(controlTab().getView(), R.id.iv_add_device);
        host.settle();
        assertTrue(server.pairing);
        // 61 seconds of looper time is enough for the screen's pairing timeout to fire, which
        // closes it and ends pairing just as cancel does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        host.settle();
        assertTrue(host.top() instanceof MainActivity);
        assertFalse(server.pairing);
    }

    @Test
    public void renameReachesTheStandInAndTheList() {
        // With an empty nickname the edit list names the device by its kind, "fcu"; the save below
        // must keep the nickname empty rather than write the kind into it.
        server.devices.get("fcu-1").addProperty("nickname", "");
        host.runUser("tester:test1234");
        click(controlTab().getView(), R.id.iv_edit);
        host.settle();
        Activity edit = host.top();
        assertTrue(edit instanceof EditDeviceActivity);
        // a device with no nickname is listed by its kind and keeps no nickname
        rowView(edit, "fcu");
        ((TextView) rowView(edit, "Living light")).setText("Hall light");
        host.settle();
        // The text written into the row's field above is the user's edit; pressing edit saves the
        // list and returns to the main screen.
        host.press(edit, "edit");
        host.settle();
        assertTrue(host.top() instanceof MainActivity);
        // Both nicknames are read back from the server's device JSON.
        assertEquals("Hall light", server.devices.get("light-1").get("nickname").getAsString());
        assertEquals("", server.devices.get("fcu-1").get("nickname").getAsString());

        // The new name also reaches the main screen's card list.
        assertNotNull(card(LIGHT, "Hall light"));
    }

    @Test
    public void deleteRemovesTheDevice() {
        host.runUser("tester:test1234");
        click(controlTab().getView(), R.id.iv_edit);
        host.settle();
        Activity edit = host.top();
        // "delete" puts the list into selection mode; the select button lives in the row that
        // holds the name field, hence getParent.
        host.press(edit, "delete");
        host.settle();
        ViewGroup row = (ViewGroup) rowView(edit, "TV plug").getParent();
        row.findViewById(R.id.btn_select).performClick();
        host.settle();
        host.press(edit, "delete_done");
        host.settle();
        // OK on the confirm dialog sends the removal; reports are not held in this test, so its
        // report comes back during settle.
        host.lastDialog.findViewById(com.landario.commonlibrary.R.id.btn_ok).performClick();
        host.settle();
        assertFalse(server.devices.containsKey("plug-1"));
        // the removal's report has come
        assertFalse(CmxProgressCgp.getInstance().isShowing());
        assertNull(find((RecyclerView) edit.findViewById(R.id.recycler_view), "TV plug"));
        // Finishing the edit screen returns to the main screen, whose energy page must drop the
        // plug too.
        edit.finish();
        host.settle();
        assertNull(find(page(ENERGY), "TV plug"));
    }

    @Test
    public void smartIrRegistrationRetriesOnAFailedSearchAndReachesItsEndPageOn200ThenControls() {
        host.runUser("tester:test1234");
        // Smart IR starts unregistered, and its next button opens the registration steps rather
        // than a control screen.
        assertEquals(context.getString(R.string.device_smart_ir_unregistered), text(card(ETC, "Smart IR"), R.id.tv_value));
        click(card(ETC, "Smart IR"), R.id.include_button_next);
        host.settle();
        FragmentActivity register = (FragmentActivity) host.top();
        assertTrue(register instanceof SmartIrRegisterActivity);
        // register, start and register again walk the steps; each press acts on whichever fragment
        // is in fragment_main at the time.
        pressInStep(register, R.id.btn_register);
        pressInStep(register, R.id.btn_start);
        holdReports();
        // A search result of "201" counts as failed: while its report is held, the register button
        // stays disabled, and once the report arrives it is enabled again for a retry.
        server.irSearchResult = "201";
        pressInStep(register, R.id.btn_register);
        assertFalse(step(register).getView().findViewById(R.id.btn_register).isEnabled());
        arrives("ir-1");
        assertTrue(step(register).getView().findViewById(R.id.btn_register).isEnabled());

        server.irSearchResult = "200";
        pressInStep(register, R.id.btn_register);
        // On "200" the result becomes the value of ir-1-3, and its report moves the flow to the
        // end step.
        assertEquals("200", server.value("ir-1", "ir-1-3"));

        arrives("ir-1");
        assertTrue(step(register) instanceof SmartIrRegisterEndFragment);
        pressInStep(register, R.id.btn_end);
        Activity control = host.top();
        assertTrue(control instanceof SmartIrActivity);
        // The control screen opens at 24, and btn_up later sends 25.
        assertEquals("24", text(control.getWindow().getDecorView(), R.id.tv_value));

        host.press(control, "check_power");
        host.settle();
        assertEquals("on", server.value("ir-1", "ir-1-1"));
        // Reports are still held since the search, so the power report is let through before the
        // next press.
        arrives("ir-1");
        host.press(control, "btn_up");
        host.settle();
        assertEquals("25", server.value("ir-1", "ir-1-2"));
    }

    /** From here the gateway reports nothing by itself: as if the device were slow to answer. */
    private void holdReports() {
        // Nothing sets onChange back within a test, so holding lasts until the test ends.
        server.onChange = null;
    }

    /** The gateway reports the device's current state over MQTT. */
    private void arrives(String rootUuid) {
        try {
            // gateway.cgp wraps the server's current JSON for the device in a "report" message, so
            // the app receives the whole device's state, not only the last change.
            gateway.publish(gateway.cgp("report", server.devices.get(rootUuid)));
        } catch (MqttException e) {
            // Wrapped as unchecked so the tests need no throws clause.
            throw new IllegalStateException(e);
        }
        // Settled so the app has handled the report before the caller checks.
        host.settle();
    }

    private ControlTabFragment controlTab() {
        // Page 3 of the main screen's pager holds the control tab; the fragment is then found
        // among the activity's fragments.
        FragmentActivity main = (FragmentActivity) host.top();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        host.settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ControlTabFragment) {
                return (ControlTabFragment) fragment;
            }
        }
        throw new AssertionError("no control tab");
    }

    /** Shows the control tab's page and returns its list. */
    private RecyclerView page(int index) {
        ControlTabFragment tab = controlTab();
        // The tab's own pager, not the main screen's.
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        host.settle();
        // A ViewPager's children are not kept in page order, so the child is picked by position
        // (see pagerChild) before its list is taken.
        return (RecyclerView) pager.getChildAt(pagerChild(pager, index)).findViewById(R.id.recycler_view);
    }

    private static int pagerChild(ViewPager pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages are laid side by side, one pager width apart. With a 720 px pager (360dp at
            // xhdpi, if it spans the screen), page 2 is the child whose left is 1440.
            if (pager.getChildAt(i).getLeft() == index * pager.getWidth()) {
                return i;
            }
        }
        throw new AssertionError("page " + index + " not shown");
    }

    private View card(int page, String name) {
        View card = find(page(page), name);
        assertNotNull(name + " not on page " + page, card);
        return card;
    }

    /** The list's item that shows name, scrolled into view, or null. */
    private View find(RecyclerView list, String name) {
        // A RecyclerView has children only for items on screen. So each position is scrolled to in
        // turn and the looper is idled to lay it out before the attached children are checked. An
        // empty adapter gives null straight away.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), name)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // A hidden view and everything below it never match, and neither does text that only
        // contains the name.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text field of the edit list's row for name. */
    private View rowView(Activity edit, String name) {
        View row = find((RecyclerView) edit.findViewById(R.id.recycler_view), name);
        assertNotNull(name, row);
        // Rows open for editing carry et_row; other rows have only tv_row.
        View field = row.findViewById(R.id.et_row);
        return field != null ? field : row.findViewById(R.id.tv_row);
    }

    /** Presses the card's next button and returns the screen it opens. */
    private Activity open(int page, String name) {
        click(card(page, name), R.id.include_button_next);
        host.settle();
        return host.top();
    }

    private static void click(View root, int id) {
        // Finds only a view on show, so a button that is hidden itself or under a hidden parent
        // fails the assert rather than being clicked.
        View view = shown(root, id);
        assertNotNull(view);
        view.performClick();
    }

    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth first, so the first visible view with the id in child order wins.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // Read through shown, so the value must be on a visible TextView.
        return ((TextView) shown(root, id)).getText().toString();
    }

    private String dialogMessage() {
        // host.lastDialog is the last dialog shown; its message view comes from the common
        // library's layout.
        return ((TextView) host.lastDialog.findViewById(com.landario.commonlibrary.R.id.tv_message)).getText().toString();
    }

    /** The registration step on show. */
    private static Fragment step(FragmentActivity register) {
        // Registration steps replace each other in fragment_main, so the step is fetched again
        // after every press rather than held.
        return register.getSupportFragmentManager().findFragmentById(R.id.fragment_main);
    }

    private void pressInStep(FragmentActivity register, int id) {
        // Unlike click, this does not check visibility; it clicks the view with the id in the
        // step's layout.
        step(register).getView().findViewById(id).performClick();
        host.settle();
    }
}
