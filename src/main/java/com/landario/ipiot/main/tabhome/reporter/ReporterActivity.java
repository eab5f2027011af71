/*
 * Lists home sensor devices from the root device provider and sends the user back to the main
 * screen. A cursor loader with id 10011 queries root devices in the home sensor categories and
 * hands each result to the adapter. One observer on both the root and the sub device URIs restarts
 * that loader, and so does every onResume. Tapping an item maps its category to a tab number and
 * reopens MainActivity with it. The connect button returns RESULT_OK, and the toolbar back arrow
 * returns RESULT_CANCELED.
 */
package com.landario.ipiot.main.tabhome.reporter;

import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.ActivityReporterBinding;
import com.landario.ipiot.main.MainActivity;
import com.landario.protocol.cgp.Cgp;

public class ReporterActivity extends BaseActivity implements
        LoaderManager.LoaderCallbacks<Cursor>, ReporterListener {
    /**
     * Set to this in onCreate and used as the Context for the loader and the list views.
     */
    private AppCompatActivity activity;
    private ActivityReporterBinding binding;
    private LoaderManager loaderManager;
    private ReporterObserver observer;
    private ReporterAdapter adapter;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            // The only loader id. Rows are limited to the categories in Cgp.CATEGORY_HOME_SENSOR,
            // and the selection is sized to that array, which supplies its arguments. Sorted by
            // landarioDevice, then nickname.
            case 10011:
                return new CursorLoader(activity,
                        RootDeviceData.Columns.CONTENT_URI,
                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                        Cgp.selection(Cgp.CATEGORY_HOME_SENSOR.length),
                        Cgp.CATEGORY_HOME_SENSOR,
                        "landarioDevice, nickname ASC");
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 10011:
                // Each new cursor replaces the adapter's data, and the list and its empty view
                // follow from that.
                adapter.setSubDeviceData(data);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 10011:
                // Nothing is cleared from the adapter when the loader resets.
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_reporter);

        // Started once per instance; onDestroy destroys the loader and nulls the field.
        if (loaderManager == null) {
            loaderManager = getSupportLoaderManager();
            loaderManager.initLoader(10011, null, this);
        }

        // One observer watches both the root and the sub device URIs, descendants included, so a
        // change in either table reruns the same query.
        observer = new ReporterObserver(new Handler());
        getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, observer);
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, observer);

        setupToolbar();
        setupRecycler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v();

        // Restarting on each resume reloads the list even when no change notification arrived
        // while the activity was paused.
        if (loaderManager != null) {
            loaderManager.restartLoader(10011, null, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();

        // The loader is destroyed first, so a notification that reaches the still-registered
        // observer finds a null manager until the unregister below.
        if (loaderManager != null) {
            loaderManager.destroyLoader(10011);
            loaderManager = null;
        }
        getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onReporterItemClick(String category) {
        // Stays -1 for categories not listed. Example: "gasSensor" gives tab 4 and "smartIR" gives
        // tab 5.
        int MOVE_TAB = -1;

        switch (category) {
            case "detectSensors":
            case "airQualitySensor":
            case"waterSensor":
                MOVE_TAB = 2;
                break;
            case "smartPlugIR":
            case "smartPlug":
                MOVE_TAB = 3;
                break;
            case "doorSensor":
            case "contactSensor":
            case "gasSensor":
                MOVE_TAB = 4;
                break;
            case "smartIR":
                MOVE_TAB = 5;
                break;
            default:
                break;
        }

        Intent i = new Intent();
        // 알 수 없는 카테고리는 탭 이동 정보 없이 전달
        if (MOVE_TAB != -1) {
            i.putExtra("EXTRA_MOVE_TAB", MOVE_TAB);
        }
        i.setClass(activity, MainActivity.class);
        // If MainActivity is already in the task, these flags clear the activities above it and
        // deliver this intent to that existing instance instead of creating a new one. This
        // activity then finishes.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    private void setupToolbar() {
        Toolbar mToolbar = findViewById(R.id.cmx_toolbar);
        AppCompatTextView mTitle = findViewById(R.id.toolbar_title);
        // The title goes into the custom text view, so the action bar's own title is turned off
        // below.
        mTitle.setText(getString(R.string.home_reporter));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow reports RESULT_CANCELED and then takes the normal back path.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                onBackPressed();
            }
        });
    }

    private void setupRecycler() {
        binding.recyclerReporter.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReporterAdapter(this, ReporterAdapter.ViewType.LIST);
        // Vertical list with a divider between rows.
        binding.recyclerReporter.addItemDecoration(new CmxRecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
        binding.recyclerReporter.setAdapter(adapter);
        // Registers llReporterEmpty as the recycler's empty-state view.
        binding.recyclerReporter.setEmptyView(binding.llReporterEmpty);
        binding.btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connect button is the only place in this activity that sets RESULT_OK before
                // finishing.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private class ReporterObserver extends ContentObserver {

        private ReporterObserver(Handler h) {
            super(h);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (loaderManager != null) {
                loaderManager.restartLoader(10011, null, ReporterActivity.this);
            }
        }
    }
}
