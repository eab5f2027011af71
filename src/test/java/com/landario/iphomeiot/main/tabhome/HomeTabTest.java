/*
 * Drives the home tab of the main screen through AppHost against a CloudServer and an MqttGateway,
 * with login done in setUp and the main activity kept in main. Cells are placed by dragging a row
 * of the home device list onto a cell (placeOnHome). They are found again on the page on show by
 * comparing page offsets with the pager's scroll. Results are read from the cells' labels and
 * icons, from the stored HomeCellData and HomeSpaceData, and from the reporter lists. One test
 * switches to native graphics to write and read real bitmaps.
 */
package com.landario.iphomeiot.main.tabhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landario.common.Constant;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.HomeCellData;
import com.landario.iphomeiot.data.HomeSpaceData;
import com.google.gson.JsonObject;
import com.landario.stubs.AppHost;
import com.landario.stubs.CloudServer;
import com.landario.stubs.MqttGateway;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The home tab: device cells (tap, drag from the device list, reorder, remove), spaces and the
 * reporter. Legacy graphics: a drag starts only there (see AppHost.dragAndDrop).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {
    private final CloudServer server = new CloudServer();
    private AppHost host;
    /**
     * The activity on top after login; the tests keep using it after other screens close over it
     * and go back.
     */
    private Activity main;
    private MqttGateway gateway;

    @Before
    public void setUp() throws Exception {
        server.start(80);
        // a broker of its own per test: clients of an earlier test's app cannot reach it; the
        // gateway reports each change the stand-in applies
        try (ServerSocket socket = new ServerSocket(0)) {
            // Binding port 0 makes the system pick a free port, which is released on leaving the
            // block for the broker to take.
            server.mqttPort = socket.getLocalPort();
        }
        gateway = new MqttGateway(server).start();
        host = new AppHost();
        host.runUser("tester:test1234");
        main = host.top();
    }

    @After
    public void tearDown() {
        gateway.stop();
        server.stop();
    }

    @Test
    public void cellTapSendsTheControlAndTheCellShowsTheNewValue() {
        // Dropping a device leaves the page in edit mode (its delete buttons show), so
        // btn_edit_done ends that before the cell is tapped.
        placeOnHome("Blind", 0);
        host.press(main, "btn_edit_done");
        host.settle();
        // An unselected icon is the off state; after the tap the server holds "on" and the icon is
        // selected.
        assertFalse(cell(0).findViewById(R.id.iv_icon).isSelected());

        cell(0).performClick();
        host.settle();
        assertEquals("on", server.value("blind-1", "blind-1-1"));
        assertTrue(cell(0).findViewById(R.id.iv_icon).isSelected());
    }

    @Test
    public void aFailedCellTapLeavesTheNextTapSendingTheSameValue() {
        placeOnHome("Blind", 0);
        host.press(main, "btn_edit_done");
        host.settle();
        // Taking the blind off the server makes the first tap fail. After it is put back, the
        // second tap still sends "on", so the failed tap did not change what the cell sends next.
        JsonObject blind = server.devices.remove("blind-1");
        cell(0).performClick();
        host.settle();

        server.devices.put("blind-1", blind);
        cell(0).performClick();
        host.settle();
        assertEquals("on", server.value("blind-1", "blind-1-1"));
    }

    @Test
    public void draggingADeviceOntoAPageAddsItsCellAndRemovingItFreesIt() {
        placeOnHome("Blind", 0);
        assertEquals("Blind", name(cell(0)));
        openDeviceList();
        // A device placed on the home tab is no longer offered in the device list.
        assertNull(inDeviceList("Blind"));

        // The delete button empties the cell's label, removes its stored row and makes the device
        // offered again.
        cell(0).findViewById(R.id.iv_delete).performClick();
        host.settle();
        assertEquals("", name(cell(0)));
        assertEquals(List.of(), storedCells());
        openDeviceList();
        assertNotNull(inDeviceList("Blind"));
    }

    @Test
    public void aLongPressStartsEditModeWhereMovedCellsKeepTheirPlacesWhenDone() {
        placeOnHome("Blind", 0);
        placeOnHome("Aircon", 1);
        host.press(main, "btn_edit_done");
        host.settle();
        assertEquals(View.INVISIBLE, cell(0).findViewById(R.id.iv_delete).getVisibility());

        cell(0).performLongClick();
        host.settle();
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_edit_done).getVisibility());
        // Moves the first cell down by one and a quarter cell heights; it lands at position 4,
        // right below 0, so rows here are four cells wide.
        host.touchAndMove(cell(0), 0, cell(0).getHeight() * 1.25f);
        host.press(main, "btn_edit_done");
        host.settle();
        assertEquals("Aircon", name(cell(0)));
        assertEquals("Blind", name(cell(4)));
        // The cells between the old and new place shift back by one, so Aircon goes from 1 to 0;
        // only filled cells are stored.
        assertEquals(List.of("Aircon@0", "Blind@4"), storedCells());
    }

    @Test
    public void addingASpaceAddsAPageAndDeletingOneShiftsThePagesAfterIt() {
        addSpace("Kitchen");
        addSpace("Garden");
        ViewPager pages = homePages();
        // The first space plus the two added gives three pages; page 2 is Garden, where Blind is
        // placed.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2, false);
        host.settle();
        placeOnHome("Blind", 0);
        host.press(main, "btn_edit_done");

        host.press(main, "iv_setting");
        host.settle();
        tapInPopup(main.getString(R.string.add_space));
        host.settle();
        Activity spaces = host.top();
        // Kitchen is page 1, so deleting it must move Garden and its cell down to page 1.
        row(spaces.findViewById(R.id.recycler_space), "Kitchen").findViewById(R.id.iv_delete).performClick();
        host.settle();
        host.lastDialog.findViewById(com.landario.commonlibrary.R.id.btn_ok).performClick();
        host.settle();
        spaces.onBackPressed();
        host.settle();
        // Two pages remain, and page 1 now shows Garden with the Blind cell placed on it before
        // the delete.
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1, false);
        host.settle();
        assertEquals("Garden", ((TextView) main.findViewById(R.id.tv_pager_title)).getText().toString());
        assertEquals("Blind", name(cell(0)));
    }

    /**
     * Native graphics, so the PNG written and decoded here holds real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editingASpaceRenamesItAndCropsAGalleryPictureKeptAmongTheSavedBackgrounds() throws Exception {
        host.press(main, "iv_setting");
        host.settle();
        tapInPopup(main.getString(R.string.add_space));
        host.settle();
        Activity spaces = host.top();
        row(spaces.findViewById(R.id.recycler_space), "My home").performClick();
        host.settle();
        Activity editor = host.top();
        host.press(editor, "iv_camera");
        host.settle();
        // A 400 by 300 picture in one solid colour, written to the editor's cache as the file the
        // gallery returns.
        File picked = new File(editor.getCacheDir(), "picked.png");
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(255, 136, 0));
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera icon starts a get-content request for a result; answering it with the file's
        // Uri is the gallery's reply.
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        host.settle();
        host.type(editor, "et_space_name", "Living room");
        host.press(editor, "iv_edit_done");
        host.settle();

        // Index 1 is read back as the space that was edited.
        HomeSpaceData space = new HomeSpaceData().getData(main, 1);
        assertEquals("Living room", space.name);
        Uri background = space.background;
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(background.getPath())) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The saved background is smaller than the picture on both sides, so it was cut or scaled
        // down. Its middle is still the picture's orange, within a margin for resampling.
        assertTrue(saved.getWidth() < 400 && saved.getHeight() < 300);
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.red(middle) > 230 && Color.blue(middle) < 30);

        // Opening the space again lists the built-in backgrounds of Constant.homeSpaceBg plus the
        // one saved picture.
        row(spaces.findViewById(R.id.recycler_space), "Living room").performClick();
        host.settle();
        RecyclerView thumbnails = host.top().findViewById(R.id.recycler_edit_space);
        assertEquals(Constant.homeSpaceBg.length + 1, thumbnails.getAdapter().getItemCount());
    }

    @Test
    public void theReporterChoiceKeepsAtLeastOneSensor() {
        // Pressing ll_reporter_empty opens the reporter choice screen.
        host.press(main, "ll_reporter_empty");
        host.settle();
        Activity reporter = host.top();
        CheckBox door = sensorRow(reporter, "Front door").findViewById(R.id.check_reporter);
        door.performClick();
        host.settle();
        // Rows are looked up again after each click, since the list may rebind them.
        door = sensorRow(reporter, "Front door").findViewById(R.id.check_reporter);
        assertTrue(door.isChecked());

        // Unchecking the only checked sensor is refused: the notice shows and the box stays
        // checked.
        door.performClick();
        host.settle();
        assertEquals(main.getString(R.string.home_reporter_notice),
                ((TextView) host.lastDialog.findViewById(com.landario.commonlibrary.R.id.tv_message)).getText().toString());
        assertTrue(((CheckBox) sensorRow(reporter, "Front door").findViewById(R.id.check_reporter)).isChecked());

        host.lastDialog.findViewById(com.landario.commonlibrary.R.id.btn_ok).performClick();
        reporter.onBackPressed();
        host.settle();
        // Back on the main screen, the reporter list shows the chosen sensor.
        assertNotNull(sensorRow(main, "Front door"));
    }

    /** The reporter row (list or card) of this sensor, or null. */
    private static View sensorRow(Activity activity, String sensor) {
        ViewGroup list = activity.findViewById(R.id.recycler_reporter);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches when tv_main contains the sensor name, and only among rows already attached;
            // there is no scrolling.
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_main)).getText().toString().contains(sensor)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private void addSpace(String name) {
        host.press(main, "iv_setting");
        host.settle();
        tapInPopup(main.getString(R.string.add_space));
        host.settle();
        Activity spaces = host.top();
        ViewGroup tiles = spaces.findViewById(R.id.recycler_space);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // The tile with a visible iv_add opens a new space; the others are existing spaces.
            if (tiles.getChildAt(i).findViewById(R.id.iv_add).getVisibility() == View.VISIBLE) {
                tiles.getChildAt(i).performClick();
                break;
            }
        }
        host.settle();
        Activity editor = host.top();
        host.type(editor, "et_space_name", name);
        host.press(editor, "iv_edit_done");
        host.settle();
        spaces.onBackPressed();
        host.settle();
    }

    private void tapInPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = withText((ViewGroup) popup.getContentView(), text);
        // The label itself may not be clickable, so the walk goes up to the nearest ancestor with
        // a click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    private static View withText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Depth first; a TextView matches only on its whole text.
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(text)) {
                return child;
            }
            View found = child instanceof ViewGroup ? withText((ViewGroup) child, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void placeOnHome(String device, int position) {
        openDeviceList();
        // The lambda looks up the cell only when dragAndDrop calls it, after the device list has
        // opened.
        host.dragAndDrop(inDeviceList(device).findViewById(R.id.ll_add_item), () -> cell(position));
    }

    private void openDeviceList() {
        // tv_device and then iv_add_device open the home device list.
        host.press(main, "tv_device");
        host.settle();
        host.press(main, "iv_add_device");
        host.settle();
    }

    /** The device's row in the home tab's device list, or null. */
    private View inDeviceList(String device) {
        return row(main.findViewById(R.id.recycler_device), device);
    }

    /** The item of the list whose name is this, or null. */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The whole tv_name text has to match, and only attached rows are checked.
            if (name(list.getChildAt(i)).equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The cell at this position on the page shown. */
    private View cell(int position) {
        ViewPager pages = homePages();
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page on show is the child whose left edge equals the pager's scroll: with a 720
            // px pager on page 2, scrollX is 1440.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return ((ViewGroup) pages.getChildAt(i).findViewById(R.id.recycler_container)).getChildAt(position);
            }
        }
        return null;
    }

    private ViewPager homePages() {
        // Both the main screen's pager and the home tab's pager use view_pager, and findViewById
        // returns the first in the tree, so the home one is reached from the parent of
        // rl_pager_indicator.
        return ((View) main.findViewById(R.id.rl_pager_indicator).getParent()).findViewById(R.id.view_pager);
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.tv_name)).getText().toString();
    }

    /** The stored cells as name@position. */
    private List<String> storedCells() {
        List<String> cells = new ArrayList<>();
        // The cursor is closed on leaving the block; rows come in the cursor's order, and no
        // stored cells give an empty list.
        try (Cursor cursor = HomeCellData.getCursor(main)) {
            while (cursor.moveToNext()) {
                HomeCellData cell = new HomeCellData(cursor);
                cells.add(cell.nickName + "@" + cell.position);
            }
        }
        return cells;
    }
}
