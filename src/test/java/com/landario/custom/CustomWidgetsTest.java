/*
 * Drives the custom widgets in real AppCompatActivity instances under Robolectric. It covers
 * CmxDialog texts and the ok callback, CmxRecyclerViewCursorAdapter binding and swapCursor,
 * CmxRoundSlider clamping and reporting, and the CmxProgressCgp singleton timing out or moving to
 * a new activity. It also checks that CmxRoundIcon inflates with an XML attribute set.
 * CmxProgressCgp is one shared instance, so a test that leaves a progress showing has to cancel
 * it.
 */
package com.landario.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.MatrixCursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.commonlibrary.R;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecyclerViewCursorAdapter;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.custom.widget.CmxRoundIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomWidgetsTest {

    /**
     * JUnit makes a new test object for each test, so each test gets its own set-up activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void dialogShowsItsTextsAndCallsBack() {
        List<String> clicks = new ArrayList<>();
        CmxDialog dialog = new CmxDialog(activity);
        // The setters chain on the dialog. show() runs before the window lookups because the views
        // are read from the shown window.
        dialog.setTitle("Title").setMessage("Message")
                .setOkButton(d -> clicks.add("ok"))
                .setCancelButton(d -> clicks.add("cancel"))
                .show();

        View root = dialog.getWindow().getDecorView();
        assertEquals("Title", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Message", ((TextView) root.findViewById(R.id.tv_message)).getText().toString());
        Button ok = root.findViewById(R.id.btn_ok);
        assertEquals(View.VISIBLE, ok.getVisibility());
        // One ok click should call only the ok callback and also dismiss the dialog; the cancel
        // callback is never called.
        ok.performClick();
        assertEquals(List.of("ok"), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cursorAdapterBindsOneRowPerCursorRowAndSwaps() {
        List<String> bound = new ArrayList<>();
        MatrixCursor first = new MatrixCursor(new String[] {"_id", "name"});
        first.addRow(new Object[] {1, "light"});
        first.addRow(new Object[] {2, "plug"});
        // The subclass binds from a Cursor, not from a position; the adapter is expected to move
        // the cursor to the row first. So binding position 1 records "plug", the second row.
        CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder> adapter = new CmxRecyclerViewCursorAdapter<RecyclerView.ViewHolder>(first) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, android.database.Cursor cursor) {
                bound.add(cursor.getString(1));
            }
        };
        assertEquals(2, adapter.getItemCount());
        // The FrameLayout serves only as a parent that supplies a context for the TextView.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(List.of("plug"), bound);

        MatrixCursor second = new MatrixCursor(new String[] {"_id", "name"});
        second.addRow(new Object[] {3, "boiler"});
        // swapCursor should give back the old cursor and make the item count follow the new
        // cursor, here 1 row.
        assertSame(first, adapter.swapCursor(second));
        assertEquals(1, adapter.getItemCount());
        // getItemByPosition(0) should return the cursor placed on row 0, so column 1 reads
        // "boiler".
        assertEquals("boiler", adapter.getItemByPosition(0).getString(1));
    }

    @Test
    public void roundSliderKeepsProgressInRangeAndReports() {
        CmxRoundSlider slider = new CmxRoundSlider(activity);
        List<Integer> reported = new ArrayList<>();
        slider.setOnSeekArcChangeListener(new CmxRoundSlider.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(CmxRoundSlider seekArc, int progress, boolean fromUser) {
                reported.add(progress);
            }

            @Override
            public void onStartTrackingTouch(CmxRoundSlider seekArc) {
            }

            @Override
            public void onStopTrackingTouch(CmxRoundSlider seekArc) {
            }
        });
        // With range 18 to 30, setProgress(40) is clamped to 30 and setProgress(5) to 18.
        slider.setMin(18);
        slider.setMax(30);
        slider.setProgress(40);
        assertEquals(30, slider.getProgress());
        slider.setProgress(5);
        assertEquals(18, slider.getProgress());
        // The listener gets the clamped values, not 40 and 5. Getting exactly two entries means
        // setMin and setMax report nothing.
        assertEquals(List.of(30, 18), reported);
    }

    @Test
    public void progressTimesOutToItsFailureAlert() {
        List<String> timeouts = new ArrayList<>();
        // This show overload takes a timeout callback, which should run once the progress gives
        // up.
        CmxProgressCgp.getInstance().show(activity, "tag-1", () -> timeouts.add("timeout"));
        assertTrue(CmxProgressCgp.getInstance().isShowing());

        // Moves the main looper 31 seconds ahead, so the progress timeout runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        assertFalse(CmxProgressCgp.getInstance().isShowing());
        assertEquals(List.of("timeout"), timeouts);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        TextView message = alert.getWindow().getDecorView().findViewById(R.id.tv_message);
        // The expected text comes from the app module's R, while the dialog's view ids come from
        // commonlibrary's R.
        assertEquals(activity.getString(com.landario.iphomeiot.R.string.device_control_failed), message.getText().toString());
    }

    @Test
    public void progressLeftOnAClosedScreenShowsOnTheNextOne() {
        AppCompatActivity first = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // This show overload has no timeout callback.
        CmxProgressCgp.getInstance().show(first, "tag-1");
        Dialog onFirst = ShadowDialog.getLatestDialog();
        first.finish();
        // Showing on a second activity after the first one finished must build a new dialog, not
        // reuse the one tied to the closed screen.
        CmxProgressCgp.getInstance().show(activity, "tag-2");
        assertNotSame(onFirst, ShadowDialog.getLatestDialog());
        // Cancels the shared singleton so later tests start with no progress showing.
        CmxProgressCgp.getInstance().forceCancel();
    }

    @Test
    public void roundIconTakesABackgroundFromItsXmlAttributes() {
        // The AttributeSet passes a background the way an XML layout would; the test then checks
        // that the icon's inner layout, with iv_icon, was inflated.
        CmxRoundIcon icon = new CmxRoundIcon(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "@android:color/black").build());
        assertNotNull(icon.findViewById(R.id.iv_icon));
    }
}
