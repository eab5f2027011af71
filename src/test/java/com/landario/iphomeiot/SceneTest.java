/*
 * Exercises the scene tab against a local CloudServer and an MqttGateway broker. Each test logs in
 * and opens the tab with sceneTab, then taps list rows, buttons and dialog entries by text through
 * AppHost, settling after each step. Results are checked on three sides: what the server recorded
 * (requests as "METHOD path", scenes by id, runningSceneId, device values), the app's scene table
 * read by running, and values saved with CmxAesPreferences. The scenes come from the server: the
 * default scenes Away and Security, custom scene 3 "Movie", and a newly added scene gets id 4.
 * setUp must start the server and choose the MQTT port before the gateway starts, since the
 * gateway is built from the server.
 */
package com.landario.iphomeiot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.landario.common.CmxAesPreferences;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.main.MainActivity;
import com.landario.iphomeiot.main.tabscene.AddSceneActivity;
import com.landario.iphomeiot.main.tabscene.AddSceneDetailActivity;
import com.landario.iphomeiot.main.tabscene.SceneDetailActivity;
import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;
import com.landario.stubs.MqttGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;

/** Scenes: the list and running a scene, the detail pages, adding and editing a scene. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SceneTest {
    private final CloudServer server = new CloudServer();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();
    private MqttGateway gateway;

    @Before
    public void setUp() throws Exception {
        // Started first because the gateway below is given this server.
        server.start(80);
        // a broker of its own per test: clients of an earlier test's app cannot reach it
        try (ServerSocket socket = new ServerSocket(0)) {
            // Port 0 lets the system pick a free port; the socket closes when the try ends, so the
            // broker can then bind that port.
            server.mqttPort = socket.getLocalPort();
        }
        // the gateway reports each scene change (add, mod, run) over MQTT
        gateway = new MqttGateway(server).start();
    }

    @After
    public void tearDown() {
        // Stops in reverse order of starting: the gateway first, then the server it was built
        // from.
        gateway.stop();
        server.stop();
    }

    @Test
    public void tappingASceneRunsItMarksItRunningAndShowsTheRunScreen() {
        Activity main = sceneTab();
        // Tapping the row whose text is "Movie" runs scene 3.
        host.tap(main.findViewById(R.id.recycler_scene_list), "Movie");
        host.settle();

        // Running sends POST /v1/scenes/3/run; the server then marks scene 3 as running and
        // applies its action, dimmer-1-2 set to 20.
        assertTrue(server.requests.contains("POST /v1/scenes/3/run"));
        assertEquals("3", server.runningSceneId);
        assertEquals("20", server.value("dimmer-1", "dimmer-1-2"));
        // The app's own scene table also marks scene 3 as running.
        assertTrue(running("3"));
        assertEquals("Movie", CmxAesPreferences.getString(context, "running_scene_custom", ""));
        // The run screen was shown with the scene name and then closed, so the main screen is on
        // top again.
        assertTrue(host.screens.toString(), host.screens.stream().anyMatch(s -> s.startsWith("SceneRunActivity:") && s.contains("[Movie]")));
        assertSame(main, host.top());
    }

    @Test
    public void awayAndSecurityExcludeEachOther() {
        Activity main = sceneTab();
        View list = main.findViewById(R.id.recycler_scene_list);
        host.tap(list, context.getString(R.string.scene_away));
        host.settle();
        // A default scene stores its name, here "DefaultAway", under running_scene_default.
        assertEquals("DefaultAway", CmxAesPreferences.getString(context, "running_scene_default", ""));

        // While Away runs, tapping Security only shows the duplicate-run notice.
        host.tap(list, context.getString(R.string.scene_security));
        host.settle();
        assertEquals(context.getString(R.string.scene_notice_duplicate_run), message());
        // The dialog is dismissed first, so message() then reads the dialog the next tap opens.
        host.lastDialog.dismiss();
        // A custom scene is refused too while a default scene runs, with the unset-default notice.
        host.tap(list, "Movie");
        host.settle();
        assertEquals(context.getString(R.string.scene_notice_unset_default), message());
        // Neither refused tap sent a run request, so the refusals happen in the app before any
        // request.
        assertFalse(server.requests.contains("POST /v1/scenes/2/run"));
        assertFalse(server.requests.contains("POST /v1/scenes/3/run"));
    }

    @Test
    public void detailShowsDefaultAndCustomScenesAndRunsThem() {
        Activity main = sceneTab();
        // The detail button opens SceneDetailActivity on the Away page.
        host.press(main, "iv_scene_detail");
        host.settle();
        Activity detail = host.top();
        assertTrue(detail instanceof SceneDetailActivity);
        // the Away page from scene_default: the away switch's delays, photos, call forwarding, zones
        String away = host.screens.get(host.screens.size() - 1);
        // The screen text pairs each label with its value in brackets: away time 5 min, return
        // time 60 sec, visitor photo "set".
        assertTrue(away, away.contains("[" + context.getString(R.string.scene_away_time) + "] [5 min]"));
        assertTrue(away, away.contains("[" + context.getString(R.string.scene_away_return_time) + "] [60 sec]"));
        assertTrue(away, away.contains("[" + context.getString(R.string.scene_visitor_photo) + "] [" + context.getString(R.string.set) + "]"));

        // the Movie page from scene_detail: its devices with the values the scene sets
        host.tap(detail.getWindow().getDecorView(), "Movie");
        host.settle();
        // page picks the ViewPager child that shows "Movie", since the pager holds several pages
        // at once.
        View page = page(detail, "Movie");
        assertNotNull(AppHost.find(page, "Bedroom dimmer"));
        // The search is limited to the parent of the curtain's name label, so "close" must be in
        // that device's row.
        View curtain = (View) AppHost.find(page, "Living curtain").getParent();
        assertNotNull(AppHost.find(curtain, context.getString(R.string.device_value_close)));

        // The Run button on the Movie page runs scene 3 just like the list tap.
        host.tap(page, context.getString(R.string.run));
        host.settle();
        assertTrue(server.requests.contains("POST /v1/scenes/3/run"));
        assertTrue(running("3"));
    }

    @Test
    public void addingASceneWithTwoDevicesStoresItWithTheirValuesAndListsIt() {
        Activity main = sceneTab();
        // Adding takes four steps: name, icon, devices, then a value per device, each confirmed
        // with iv_edit_done.
        host.press(main, "iv_scene_add");
        host.settle();
        Activity add = host.top();
        assertTrue(add instanceof AddSceneActivity);
        host.type(add, "et_name", "Evening");
        // fl_button opens the icon dialog.
        host.press(add, "fl_button");
        host.settle();
        // the icon dialog: the seventh icon (iconPath 6)
        ((RecyclerView) host.lastDialog.findViewById(com.landario.commonlibrary.R.id.recycler_view)).getChildAt(7).performClick();
        // OK confirms the icon; done then moves on to the device list.
        host.tap(host.lastDialog.getWindow().getDecorView(), context.getString(R.string.ok));
        host.press(add, "iv_edit_done");
        host.settle();

        Activity devices = host.top();
        // Ticking two devices by name gives two cards in the next step.
        host.tap(devices.getWindow().getDecorView(), "Living light");
        host.tap(devices.getWindow().getDecorView(), "Gas valve");
        host.press(devices, "iv_edit_done");
        host.settle();

        Activity detail = host.top();
        assertTrue(detail instanceof AddSceneDetailActivity);
        RecyclerView cards = detail.findViewById(R.id.recycler_view);
        // One card per chosen device, in the order they were ticked.
        assertEquals(2, cards.getChildCount());
        // The light is set to "Off" and the gas valve to lock, through each card's first line.
        setLine(cards.getChildAt(0), "Off");
        setLine(cards.getChildAt(1), context.getString(R.string.sub_device_value_lock));
        host.press(detail, "iv_edit_done");
        host.settle();

        // Saving posts the new scene; the server stores it under id 4 with name, iconPath and one
        // action per device.
        assertTrue(server.requests.contains("POST /v1/scenes"));
        JsonObject scene = server.scenes.get("4");
        assertEquals("Evening", scene.get("name").getAsString());
        assertEquals(6, scene.get("iconPath").getAsInt());
        String actions = scene.get("actions").toString();
        // The match is on the serialized JSON text, so it holds only while each action's fields
        // keep the order subUuid, sort, funcCommand, value.
        assertTrue(actions, actions.contains("\"subUuid\":\"light-1-1\",\"sort\":\"switchBinary\",\"funcCommand\":\"set\",\"value\":\"off\""));
        assertTrue(actions, actions.contains("\"subUuid\":\"gas-1-1\",\"sort\":\"gasLock\",\"funcCommand\":\"set\",\"value\":\"lock\""));
        // After saving, the flow returns to the main screen and its list shows "Evening".
        assertSame(main, host.top());
        assertNotNull(AppHost.find(main.findViewById(R.id.recycler_scene_list), "Evening"));
    }

    @Test
    public void editingASceneRenamesIt() {
        Activity main = sceneTab();
        host.press(main, "iv_scene_detail");
        host.settle();
        Activity detail = host.top();
        host.tap(detail.getWindow().getDecorView(), "Movie");
        host.settle();
        // Edit on the Movie page opens AddSceneDetailActivity filled with that scene.
        host.tap(page(detail, "Movie"), context.getString(R.string.edit));
        host.settle();

        Activity edit = host.top();
        assertTrue(edit instanceof AddSceneDetailActivity);
        // The title opens the rename dialog, whose et_top field gets the new name.
        host.press(edit, "tv_title");
        host.settle();
        ((TextView) host.lastDialog.findViewById(com.landario.commonlibrary.R.id.et_top)).setText("Cinema");
        host.tap(host.lastDialog.getWindow().getDecorView(), context.getString(R.string.ok));
        host.press(edit, "iv_edit_done");
        host.settle();

        // Saving an existing scene sends PUT; the name changes and the dimmer action keeps its
        // value 20.
        assertTrue(server.requests.contains("PUT /v1/scenes/3"));
        assertEquals("Cinema", server.scenes.get("3").get("name").getAsString());
        assertTrue(server.scenes.get("3").get("actions").toString().contains("\"value\":\"20\""));
        // Back from the detail pages shows the renamed scene in the main list.
        host.top().onBackPressed();   // back from the detail pages
        host.settle();
        assertNotNull(AppHost.find(main.findViewById(R.id.recycler_scene_list), "Cinema"));
    }

    @Test
    public void emptyOrReservedNameIsRefused() {
        Activity main = sceneTab();
        host.press(main, "iv_scene_add");
        host.settle();
        Activity add = host.top();
        // Typing then clearing the name makes the field change to empty: done is hidden and
        // til_name shows the error.
        host.type(add, "et_name", "x");
        host.type(add, "et_name", "");
        assertEquals(View.GONE, add.findViewById(R.id.iv_edit_done).getVisibility());
        assertEquals(context.getString(R.string.scene_add_name_error), String.valueOf(
                ((com.google.android.material.textfield.TextInputLayout) add.findViewById(R.id.til_name)).getError()));

        // The reserved name passes the field check and is refused only on done, with a notice; the
        // add screen stays and nothing is posted.
        host.type(add, "et_name", "DefaultAway");
        host.press(add, "iv_edit_done");
        host.settle();
        assertEquals(context.getString(R.string.scene_notice_default_name), message());
        assertSame(add, host.top());
        assertFalse(server.requests.contains("POST /v1/scenes"));
    }

    /** Logs in and opens the scene tab. */
    private Activity sceneTab() {
        // Credentials are given as "id:password".
        host.runUser("tester:test1234");
        MainActivity main = (MainActivity) host.top();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Settling lets the scene tab load its list before tests look up its views.
        host.settle();
        return main;
    }

    /** The detail page of the scene named name. */
    private static View page(Activity detail, String name) {
        // Only pages the ViewPager has created are its children; a name not among them ends in the
        // AssertionError below.
        ViewPager pager = detail.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (name.equals(((TextView) pager.getChildAt(i).findViewById(R.id.tv_scene_name)).getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + name);
    }

    /** Ticks the first line of a scene card and chooses value in its dialog. */
    private void setLine(View card, String value) {
        // Clicking the first line's checkbox opens a value dialog, where the value and then OK are
        // tapped by their text.
        card.findViewById(R.id.include_line1).findViewById(R.id.checkbox).performClick();
        host.settle();
        host.tap(host.lastDialog.getWindow().getDecorView(), value);
        host.tap(host.lastDialog.getWindow().getDecorView(), context.getString(R.string.ok));
        host.settle();
    }

    /**
     * Reads the message view of the most recent dialog, so that dialog must be the one just shown.
     */
    private String message() {
        return ((TextView) host.lastDialog.findViewById(com.landario.commonlibrary.R.id.tv_message)).getText().toString();
    }

    private boolean running(String sceneId) {
        try (Cursor cursor = context.getContentResolver().query(SceneData.Columns.CONTENT_URI, SceneData.Columns.SELECT_SCENE,
                SceneData.whereSceneId(sceneId), null, null)) {
            // false when the scene table has no row for the id; otherwise the row's isRunning.
            return cursor.moveToFirst() && new SceneData(cursor).isRunning;
        }
    }
}
