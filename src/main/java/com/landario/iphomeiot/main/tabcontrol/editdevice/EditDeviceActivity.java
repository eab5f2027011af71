/*
 * Lists the gateway's root devices in light, inner, energy, safety and etc sections. The user can
 * rename devices (EDIT mode) or pick one to delete (DELETE mode). A CursorLoader reads the device
 * table sorted by nickname. populateSections sorts each controllable device into a section list by
 * its landarioDevice category, rebuilds the shared sectionRows list, records every nickname by
 * UUID and hands the rows to the adapter. Renames flow from the adapter into checkedStates to show
 * the edit menu item. saveNicknames then compares rows with the recorded nicknames and sends one
 * request per changed device. Deletion goes through a dialog and a server request, and the
 * ACTION_DELETE_DEVICE broadcast reloads the list and returns to EDIT mode.
 */
package com.landario.iphomeiot.main.tabcontrol.editdevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.databinding.ActivityEditDeviceBinding;
import com.landario.protocol.cgp.Cgp;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;
import com.landario.common.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class EditDeviceActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Data-Binding object
     */
    private ActivityEditDeviceBinding binding;

    /**
     * Set in onPrepareOptionsMenu. updateEditMenu dereferences it, so it is null until the options
     * menu has been prepared.
     */
    private Menu menu;

    private LoaderManager loaderManager;
    /**
     * Every loader callback throws UnsupportedOperationException for any other id.
     */
    private static final int LOADER_ROOT_DEVICE = 10007;

    // edit: 장치 편집 모드
    // delete: 장치 삭제 모드
    private DeviceSectionAdapter.Mode mode;
    /**
     * Replaced with a new instance on each mode switch, because the adapter's mode is fixed at
     * construction.
     */
    private DeviceSectionAdapter adapter;
    /**
     * Shown in EDIT mode and removed when switching to DELETE mode.
     */
    private RecyclerView.ItemDecoration divider;

    // Section~
    private ArrayList<RootDeviceData> energyDevices = new ArrayList<>();
    /**
     * The per-section device lists are cleared and refilled on every load by populateSections.
     */
    private ArrayList<RootDeviceData> etcDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> innerDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> lightDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> safetyDevices = new ArrayList<>();

    /**
     * This same list instance is handed to every adapter, so clearing or refilling it changes what
     * the current adapter shows once it is notified.
     */
    private ArrayList<SectionRow> sectionRows = new ArrayList<>();
    /**
     * Nicknames as loaded, keyed by rootUuid; saveNicknames compares against them to find renamed
     * devices.
     */
    private HashMap<String, String> nicknameByUuid = new HashMap<>();

    /**
     * Each list tests which section a landarioDevice category belongs to; addDeviceFromCursor
     * checks them in light, inner, energy, safety, etc order.
     */
    private List<String> lightCategories = Arrays.asList(Cgp.CATEGORY_LIGHT);
    private List<String> innerCategories = Arrays.asList(Cgp.CATEGORY_INNER);
    private List<String> energyCategories = Arrays.asList(Cgp.CATEGORY_ENERGY);
    private List<String> safetyCategories = Arrays.asList(Cgp.CATEGORY_SAFETY);
    private List<String> etcCategories = Arrays.asList(Cgp.CATEGORY_ETC);

    /**
     * Indexed by adapter position; a true entry marks a row renamed since the last load and makes
     * the edit menu item visible.
     */
    private ArrayList<Boolean> checkedStates = new ArrayList<>();

    /*
    Handle loading data
    ==============================================================================================*/

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Loads every column of the root device table with no filter, sorted by nickname
        // ascending; within each section, rows keep that order.
        switch (id) {
            case LOADER_ROOT_DEVICE:
                return new CursorLoader(this,
                        RootDeviceData.Columns.CONTENT_URI,
                        null,
                        null,
                        null,
                        "nickname ASC");
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Handle loaded data
        switch (loader.getId()) {
            case LOADER_ROOT_DEVICE:
                populateSections(data);
                break;

            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clear registered Cursor
        switch (loader.getId()) {
            case LOADER_ROOT_DEVICE:
                // A null cursor clears every list and hands the empty rows to adapter.setRows.
                populateSections((Cursor)null);
                break;

            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /*
    Override AppCompatActivity
    ==============================================================================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_device);

        // The null check makes the loader start only once. onDestroy nulls the field after
        // destroying the loader.
        if (loaderManager == null) {
            loaderManager = LoaderManager.getInstance(this);
            loaderManager.initLoader(LOADER_ROOT_DEVICE, null, this);
        }

        // The divider has to exist before setupAdapter, which adds it to the RecyclerView.
        divider = new CmxRecyclerViewDivider(this, DividerItemDecoration.VERTICAL);

        setupAdapter();

        // Toolbar settings
        setupToolbar();

        // Action registration
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landario.ipiot.ACTION_DELETE_DEVICE");
        // Listening starts here and stops in onDestroy.
        Utils.registerAppReceiver(this, deleteReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (loaderManager != null) {
            // Reloads on every resume so the list matches the current table. On first start this
            // runs right after the initLoader call in onCreate.
            loaderManager.restartLoader(LOADER_ROOT_DEVICE, null, this);
        }
    }

    @Override protected void onDestroy() {
        Log.v();
        super.onDestroy();

        // destroy loader
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ROOT_DEVICE);
            loaderManager = null;
        }

        // un-register receiver
        unregisterReceiver(deleteReceiver);
    }

    /*
    BroadcastReceiver
    ==============================================================================================*/

    private final BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After a deletion the list reloads. In DELETE mode, the rows are emptied first so the
            // new EDIT adapter starts blank until the reloaded cursor refills sectionRows.
            if (intent != null && intent.getAction() != null && (intent.getAction().equals("com.landario.ipiot.ACTION_DELETE_DEVICE") == true)) {
                // loader 갱신, 편집모드에 적합한 UI 갱신
                if (loaderManager != null) {
                    loaderManager.restartLoader(LOADER_ROOT_DEVICE, null, EditDeviceActivity.this);
                }

                if (mode == DeviceSectionAdapter.Mode.DELETE) {
                    sectionRows.clear();
                    switchToEditMode();
                    updateEditMenu();
                }
            }
        }
    };

    /*
    Override ToolbarActivity
    ==============================================================================================*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_device, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The edit item is hidden every time the menu is prepared; only updateEditMenu shows it,
        // once a rename is recorded.
        this.menu = menu;

        MenuItem editMenu = menu.findItem(R.id.edit);
        editMenu.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The items map to actions: edit saves renamed nicknames and closes, delete enters DELETE
        // mode, and delete_done asks to confirm deleting the picked device.
        if (item.getItemId() == R.id.edit) {
            saveNicknames();
            return true;
        } else if (id == R.id.delete) {
            switchToDeleteMode();
            return true;
        } else if (item.getItemId() == R.id.delete_done) {
            showDeleteDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /*
    Methods
    ==============================================================================================*/

    private void setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar);

        // hide title
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Toolbar back button handling
        binding.includeToolbar.toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
    }

    private void onToolbarNavigationClick(View v) {
        // In EDIT mode the toolbar arrow acts as back. In DELETE mode it reloads the devices and
        // returns to EDIT mode instead of leaving.
        if (mode == DeviceSectionAdapter.Mode.EDIT) {
            onBackPressed();
        } else {
            // 장치삭제 모드에서 설정모드로 돌아온 경우.
            if (loaderManager != null) {
                loaderManager.restartLoader(LOADER_ROOT_DEVICE, null, EditDeviceActivity.this);
            }

            // 인터페이스 설정모드 관련 처리.
            switchToEditMode();
            updateEditMenu();
        }
    }

    /**
     * Rebuilds everything from the cursor. It clears all lists, sorts each cursor row into a
     * section list, and appends a header plus one row per device for each non-empty section, in
     * the order light, inner, energy, safety, etc. A section with no devices gets no header.
     */
    private void populateSections(Cursor data) {
        lightDevices.clear();
        innerDevices.clear();
        energyDevices.clear();
        safetyDevices.clear();
        etcDevices.clear();
        sectionRows.clear();
        nicknameByUuid.clear();
        checkedStates.clear();

        // With a null cursor the lists stay empty and the adapter is given an empty row list.
        if (data != null) {
            // 확인된 공통 장치 판별
            if (data.moveToFirst()) {
                do {
                    addDeviceFromCursor(data);
                } while (data.moveToNext());
            }

            // Light //
            if (lightDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_light), SectionRow.Type.LIGHT));
                for (int i = 0; i < lightDevices.size(); i++) {
                    sectionRows.add(SectionRow.createRow(lightDevices.get(i)));
                    nicknameByUuid.put(lightDevices.get(i).rootUuid, lightDevices.get(i).nickName);
                }
            }

            // Inner //
            if (innerDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_inner), SectionRow.Type.INNER));
                for (int i = 0; i < innerDevices.size(); i++) {
                    sectionRows.add(SectionRow.createRow(innerDevices.get(i)));
                    nicknameByUuid.put(innerDevices.get(i).rootUuid, innerDevices.get(i).nickName);
                }
            }

            // Energy //
            if (energyDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_energy), SectionRow.Type.ENERGY));
                for (int i = 0; i < energyDevices.size(); i++) {
                    sectionRows.add(SectionRow.createRow(energyDevices.get(i)));
                    nicknameByUuid.put(energyDevices.get(i).rootUuid, energyDevices.get(i).nickName);
                }
            }

            // Safety //
            if (safetyDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_safety), SectionRow.Type.SAFETY));
                for (int i = 0; i < safetyDevices.size(); i++) {
                    sectionRows.add(SectionRow.createRow(safetyDevices.get(i)));
                    nicknameByUuid.put(safetyDevices.get(i).rootUuid, safetyDevices.get(i).nickName);
                }
            }

            // ETC //
            if (etcDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_etc), SectionRow.Type.ETC));
                for (int i = 0; i < etcDevices.size(); i++) {
                    sectionRows.add(SectionRow.createRow(etcDevices.get(i)));
                    nicknameByUuid.put(etcDevices.get(i).rootUuid, etcDevices.get(i).nickName);
                    // Each etc device adds a false here, on top of the per-row falses added later.
                    // With 1 light and 2 etc devices there are 5 rows, so checkedStates ends with
                    // 2 + 5 = 7 entries.
                    checkedStates.add(false);
                }
            }

            // setRows runs before checkedStates is filled; both happen on this thread, so no
            // rename callback can run in between.
            adapter.setRows(sectionRows);

            // One false per row, headers included, so every adapter position passed to setChecked
            // has an entry.
            for (int i = 0; i < sectionRows.size(); i++) {
                checkedStates.add(false);
            }
        } else {
            adapter.setRows(sectionRows);
        }
    }

    /**
     * Skips any category missing from Cgp.mControlDevice and any category that matches none of the
     * five lists. Each kept device goes into exactly one section list.
     */
    private void addDeviceFromCursor(Cursor data) {
        // The landarioDevice column is the category key; getColumnIndexOrThrow throws if the column
        // is absent.
        String category = data.getString(data.getColumnIndexOrThrow("landarioDevice"));

        // 현재 컨트롤 대상이 있는 장치에 대해서만 처리한다.
        if (Cgp.mControlDevice.containsKey(category) == true) {
            RootDeviceData rootDevice = new RootDeviceData();
            // setData fills the new object from the row the cursor currently points to.
            rootDevice.setData(data);

            if (lightCategories.contains(category)) {
                lightDevices.add(rootDevice);
            } else if (innerCategories.contains(category)) {
                innerDevices.add(rootDevice);
            } else if (energyCategories.contains(category)) {
                energyDevices.add(rootDevice);
            } else if (safetyCategories.contains(category)) {
                safetyDevices.add(rootDevice);
            } else if (etcCategories.contains(category)) {
                etcDevices.add(rootDevice);
            }
        }
    }

    /**
     * For each device row, finds the recorded nickname with the same rootUuid. If the current
     * nickname differs, it sends one setNickName request and stops scanning UUIDs for that row.
     * With "Lamp" recorded and "Desk lamp" now in the row, one request is sent; unchanged rows
     * send nothing.
     */
    private void saveNicknames() {
        ArrayList<SectionRow> rows = adapter.getRows();

        if (rows != null && rows.size() > 0) {
            for (SectionRow row : rows) {
                if (row.isRow() == true) {
                    for (String uuid : nicknameByUuid.keySet()) {
                        if (row.getRootDeviceData().rootUuid.equals(uuid) == true) {
                            if (row.getRootDeviceData().nickName.equals(nicknameByUuid.get(uuid)) == false) {
                                Log.i("change nickname=" + row.getRootDeviceData().nickName);

                                HttpManager.getInstance(getApplicationContext()).setNickName(AccountData.getInstance(), GatewayData.getInstance(), row.getRootDeviceData(), createHttpResponse());
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Finishes right after queuing the requests; their responses are only logged.
        finish();
    }

    private void showDeleteDialog() {
        // Returns the last radio-picked device, or null if none was picked, in which case no
        // dialog is shown.
        RootDeviceData data = adapter.consumeSelectedDevice();

        if (data != null) {
            // show delete dialog
            CmxDialog dialog = new CmxDialog(this);
            dialog.setTitle(getString(R.string.delete_device_title))
                    .setMessage(getString(R.string.delete_device_msg))
                    .setOkButton(dialog1 -> removeDevice(data, dialog1))
                    .setCancelButton(DialogInterface::dismiss)
                    .show();
        }
    }

    /**
     * Shows progress keyed by the device's rootUuid, then sends the delete request. The HTTP
     * response is only logged; the list is refreshed by deleteReceiver when ACTION_DELETE_DEVICE
     * arrives.
     */
    private void removeDevice(RootDeviceData data, DialogInterface dialog) {
        // show progress
        CmxProgressCgp.getInstance().show(EditDeviceActivity.this, data.rootUuid);

        // delete device
        HttpManager.getInstance(getApplicationContext()).removeDevice(AccountData.getInstance(), GatewayData.getInstance(), data, createHttpResponse());

        // hide delete dialog
        dialog.dismiss();
    }

    /**
     * Makes no change while checkedStates is empty. Otherwise it shows the edit item if any entry
     * is true and hides it if none is.
     */
    private void updateEditMenu() {
        if (checkedStates.size() > 0) {
            if (checkedStates.contains(true)) {
                menu.findItem(R.id.edit).setVisible(true);
            } else {
                menu.findItem(R.id.edit).setVisible(false);
            }
        }
    }

    /**
     * Puts the screen in EDIT mode with a new adapter over the shared sectionRows and adds the
     * divider. Rename callbacks are routed to setChecked.
     */
    private void setupAdapter() {
        mode = DeviceSectionAdapter.Mode.EDIT;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceSectionAdapter(sectionRows, mode);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(divider);

        adapter.setOnNameChangedListener((position, checked) -> setChecked(position, checked));
    }

    /**
     * A position outside checkedStates, or a null menu before onPrepareOptionsMenu has run, is
     * logged instead of crashing the text watcher that calls this.
     */
    private void setChecked(int aPosition, boolean aChecked) {
        try {
            checkedStates.set(aPosition, aChecked);
            updateEditMenu();
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            Log.e(e);
        }
    }

    /**
     * Rebuilds the EDIT adapter, then replaces the toolbar's items with the edit_device menu.
     */
    private void switchToEditMode() {
        setupAdapter();

        binding.includeToolbar.toolbar.getMenu().clear();
        binding.includeToolbar.toolbar.inflateMenu(R.menu.edit_device);
        adapter.notifyDataSetChanged();
    }

    /**
     * The loader is restarted before the DELETE adapter is built. When the new cursor arrives,
     * populateSections refills the shared sectionRows and calls setRows on this new adapter.
     */
    private void switchToDeleteMode() {
        if (loaderManager != null) {
            loaderManager.restartLoader(LOADER_ROOT_DEVICE, null, this);
        }

        mode = DeviceSectionAdapter.Mode.DELETE;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceSectionAdapter(sectionRows, mode);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.removeItemDecoration(divider);

        binding.includeToolbar.toolbar.getMenu().clear();
        binding.includeToolbar.toolbar.inflateMenu(R.menu.delete_device);
        adapter.notifyDataSetChanged();
    }

    /**
     * The JSON reply goes to logResponse and any Volley error goes to Log.e; nothing else reacts
     * to the result.
     */
    private HttpResponse createHttpResponse() {
        HttpResponse response = new HttpResponse();
        response.listener = response1 -> logResponse(response1);
        response.errorListener = Log::e;
        return response;
    }

    private static void logResponse(JSONObject object) {
        Log.json(object.toString());
    }
}
