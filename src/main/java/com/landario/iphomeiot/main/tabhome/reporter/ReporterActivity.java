/*
 * Lists home-sensor sub-devices so the user can choose which of them report, or can jump to a main
 * tab. onCreate starts a loader that selects root devices in the CATEGORY_HOME_SENSOR categories.
 * One observer watches both the root and sub device URIs, and onResume and every change restart
 * the loader. Each result goes to ReporterAdapter.setSubDeviceData, which builds the rows. Item
 * clicks come back through onReporterItemClick, which maps a device type to a tab number and
 * returns to MainActivity. The connect button finishes with RESULT_OK, and the navigation button
 * with RESULT_CANCELED.
 */
package com.landario.iphomeiot.main.tabhome.reporter;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.databinding.ActivityReporterBinding;
import com.landario.iphomeiot.main.MainActivity;
import com.landario.protocol.cgp.Cgp;

/** 레포터 관리 Activity */
public class ReporterActivity extends BaseActivity implements
        ReporterListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The one loader id this activity uses; the loader callbacks reject any other id.
     */
    private static final int LOADER_ID = 10011;

    private ActivityReporterBinding binding;

    /**
     * Set to this in onCreate before initLoader, because initLoader can call onCreateLoader at
     * once and that reads this field.
     */
    private AppCompatActivity activity;

    private ReporterAdapter adapter;

    private ReporterActivity.ReporterObserver reporterObserver;
    private LoaderManager loaderManager;

    /**
     * Cursor loader가 처음으로 생성되었을 때 호출
     *
     * @param loaderId loader의 id
     * @param args     번들 데이터
     * @return 생성된 loader
     */
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, @Nullable final Bundle args) {
        switch (loaderId) {
            // The selection gets one placeholder for each category, matching the argument array,
            // and the rows sort by landarioDevice and then by nickname.
            case LOADER_ID:
                // Selects root devices whose category is in Cgp.CATEGORY_HOME_SENSOR. The
                // selection gets one placeholder per category, matching the argument array. Rows
                // sort by landarioDevice, then nickname.
                return new CursorLoader(activity,
                        RootDeviceData.Columns.CONTENT_URI,
                        RootDeviceData.Columns.SELECT_ROOT_DEVICE,
                        Cgp.selection(Cgp.CATEGORY_HOME_SENSOR.length),
                        Cgp.CATEGORY_HOME_SENSOR,
                        "landarioDevice, nickname ASC");
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loaderId);
        }
    }

    /**
     * Cursor loader가 완료되었을 때 호출
     * DB 쿼리 후 조회된 데이터를 가지고 있는 Cursor 콜백
     *
     * @param loader 처리가 완료된 loader
     * @param cursor Cursor loader의 결과
     */
    @Override
    public void onLoadFinished(@NonNull final Loader<Cursor> loader, final Cursor cursor) {
        switch (loader.getId()) {
            // setupRecyclerView must have created the adapter before a result arrives.
            case LOADER_ID:
                adapter.setSubDeviceData(cursor);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /**
     * Cursor loader가 초기화 될 때와 마지막 commit한 Cursor가 닫힐 때 호출
     * 일반적으로 Loader 데이터를 UI에서 사용하는 것을 중지할 수 있는 시점
     *
     * @param loader 초기화된 loader
     */
    @Override
    public void onLoaderReset(@NonNull final Loader<Cursor> loader) {
        switch (loader.getId()) {
            // Nothing to release, because setSubDeviceData copies every row into objects and keeps
            // no reference to the cursor.
            case LOADER_ID:
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reporter);
        // The null check keeps the loader from being started twice; the field is cleared only in
        // onDestroy.
        if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance(activity);
            loaderManager.initLoader(LOADER_ID, null, this);
        }

        // One observer watches both URIs with descendants on, so changes to root devices or to
        // sub-devices both reload the list.
        reporterObserver = new ReporterActivity.ReporterObserver(new Handler());
        getContentResolver().registerContentObserver(RootDeviceData.Columns.CONTENT_URI, true, reporterObserver);
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, reporterObserver);

        setupToolbar();
        setupRecyclerView();
    }

    /** {@inheritDoc} */
    @Override
    protected void onPause() {
        super.onPause();
        Log.v();
    }

    /** {@inheritDoc} */
    @Override
    protected void onResume() {
        super.onResume();
        Log.v();

        if (loaderManager != null) {
            // Reruns the query on every resume, so the list reflects changes made on other
            // screens.
            loaderManager.restartLoader(LOADER_ID, null, this);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();

        if (loaderManager != null) {
            // Setting the field to null after destroying the loader makes later observer callbacks
            // do nothing.
            loaderManager.destroyLoader(LOADER_ID);
            loaderManager = null;
        }

        getContentResolver().unregisterContentObserver(reporterObserver);
    }

    /** {@inheritDoc} */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        setResult(RESULT_CANCELED);
    }

    @Override
    public void onReporterItemClick(String landarioDeviceType) {
        // A type that is not listed leaves the intent without EXTRA_MOVE_TAB. For example,
        // "smartPlug" gives tab 3 and "waterSensor" gives tab 2.
        Intent intent = new Intent();

        switch (landarioDeviceType) {
            case "motionSensor":
            case "gasSensor":
            case "fireSensor":
            case "doorSensor":
            case "emergencyDevice":
            case "contactSensor": {
                intent.putExtra("EXTRA_MOVE_TAB", 4);
                break;
            }
            case "smartPlug":
            case "smartPlugIR": {
                intent.putExtra("EXTRA_MOVE_TAB", 3);
                break;
            }
            case "detectSensors":
            case "temperatureHumidity":
            case "waterSensor":
            case "airQualitySensor": {
                intent.putExtra("EXTRA_MOVE_TAB", 2);
                break;
            }
            case "smartIR": {
                intent.putExtra("EXTRA_MOVE_TAB", 5);
                break;
            }
        }

        intent.setClass(activity, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought forward, the
        // activities above it are removed, and it receives the intent instead of being recreated.
        // This activity then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /** Toolbar 기본 설정 */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView title = findViewById(R.id.tv_title);
        title.setText(getString(R.string.home_reporter));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's up arrow cancels the result and then acts as the back key.
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClickWithTitle);
    }

    /**
     * Navigation Click시 실행됨
     *
     * @param v Click된 view
     */
    private void onToolbarNavigationClickWithTitle(final View v) {
        setResult(RESULT_CANCELED);
        onBackPressed();
    }

    /** RecyclerVIew 기본 설정 */
    private void setupRecyclerView() {
        binding.recyclerReporter.setLayoutManager(new LinearLayoutManager(ReporterActivity.this));
        // LIST mode shows every home-sensor sub-device, with a switch for its reporter flag.
        adapter = new ReporterAdapter(ReporterActivity.this, ReporterAdapter.ViewType.LIST);
        binding.recyclerReporter.addItemDecoration(new CmxRecyclerViewDivider(activity, DividerItemDecoration.VERTICAL));
        binding.recyclerReporter.setAdapter(adapter);
        // The empty layout is shown in place of the list when there are no rows.
        binding.recyclerReporter.setEmptyView(binding.llReporterEmpty);
        binding.btnConnect.setOnClickListener(this::onConnectClick);
    }

    /**
     * 연결하기 버튼 Click시 실행됨
     *
     * @param v Click된 view
     */
    private void onConnectClick(final View v) {
        // RESULT_OK lets the caller tell the connect button apart from backing out.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only onChange(boolean) is overridden; the two-argument onChange of ContentObserver calls it
     * by default, so notifications from both URIs reach this method.
     */
    private class ReporterObserver extends ContentObserver {

        private ReporterObserver(final Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            if (loaderManager != null) {
                loaderManager.restartLoader(LOADER_ID, null, ReporterActivity.this);
            }
        }
    }
}
