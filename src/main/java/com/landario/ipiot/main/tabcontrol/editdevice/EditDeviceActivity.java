/*
 * Shows the stored root devices grouped into light, inner, energy, safety and etc sections so
 * their nicknames can be edited, then sends changed nicknames to the server. A CursorLoader reads
 * every RootDeviceData row sorted by nickname. onLoadFinished passes the cursor to
 * populateSections, which sorts each row into a category list through classifyDevice. It then
 * flattens those lists into header and device SectionRows for DeviceSectionAdapter and records
 * each device's loaded nickname in nickNames. The Done menu item runs applyNicknameChanges, which
 * compares the adapter's rows to that snapshot and sends one setNickName request for each changed
 * row.
 */
package com.landario.ipiot.main.tabcontrol.editdevice;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.GatewayData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.protocol.cgp.Cgp;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class EditDeviceActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Per-category lists filled by classifyDevice; they are cleared and refilled on every load, so
     * each holds only the latest cursor's devices.
     */
    private ArrayList<RootDeviceData> energyDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> etcDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> innerDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> lightDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> safetyDevices = new ArrayList<>();
    /**
     * Flattened list shown by the adapter: for each non-empty category, a header row followed by
     * that category's device rows.
     */
    private ArrayList<SectionRow> sectionRows = new ArrayList<>();
    /**
     * Nicknames as loaded, keyed by rootUuid, used by applyNicknameChanges to detect edits; if a
     * rootUuid repeats, the nickname from the row added last wins.
     */
    private HashMap<String, String> nickNames = new HashMap<>();

    private CmxRecyclerView recyclerView;
    private DeviceSectionAdapter adapter;

    private LoaderManager loaderManager;

    /**
     * Only the loader id used throughout this class is accepted. The query takes all columns and
     * rows of RootDeviceData ordered by nickname, so devices within each section appear in
     * nickname order.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader;
        if (id == 10007) {
            loader = new CursorLoader(this, RootDeviceData.Columns.CONTENT_URI,
                    null, null, null, "nickname ASC");
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
        return loader;
    }

    /**
     * The cursor belongs to the loader, so it is read here but not closed.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == 10007) {
            populateSections(cursor);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    /**
     * On reset the loader's data is being dropped, so the shown list is emptied rather than left
     * with stale rows.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (loader.getId() == 10007) {
            populateSections(null);
        } else {
            throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        setContentView(R.layout.activity_edit_device);

        // The null check keeps the loader from being set up twice; onDestroy sets the field back
        // to null.
        if (loaderManager == null) {
            loaderManager = getSupportLoaderManager();
            loaderManager.initLoader(10007, null, this);
        }

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the sectionRows list itself, and populateSections refills that list and
        // passes it back through setAdapter.
        adapter = new DeviceSectionAdapter(sectionRows, DeviceSectionAdapter.MODE.EDIT);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CmxRecyclerViewDivider(this, 1));

        setupToolbar();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries the provider on every resume, for example after returning from
        // DeleteDeviceActivity. Rows and the nickname snapshot are rebuilt as new RootDeviceData
        // objects, so nickname edits not yet sent with Done are dropped.
        if (loaderManager != null) {
            loaderManager.restartLoader(10007, null, this);
        }
    }

    @Override
    protected void onDestroy() {
        Log.v();
        super.onDestroy();
        if (loaderManager != null) {
            // Destroying the loader and clearing the field pairs with the null check in onCreate.
            loaderManager.destroyLoader(10007);
            loaderManager = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.edit_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Delete opens a separate screen; on return, onResume reloads the list.
            case R.id.delete:
                Intent intent = new Intent(getApplicationContext(), DeleteDeviceActivity.class);
                startActivity(intent);
                return true;
            // Done sends nickname changes but stays on this screen, and the replies are only
            // logged.
            case R.id.done:
                applyNicknameChanges();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);

        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.edit_device_title));

        setSupportActionBar(toolbar);

        // The title is shown in the custom toolbar_title view, so the action bar's own title is
        // hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Rebuilds every section from the cursor in a fixed order: light, inner, energy, safety, etc.
     * A section is added only when it has at least one device. Example: 2 light devices and 1
     * safety device give 5 rows (light header, 2 rows, safety header, 1 row). A null cursor leaves
     * everything empty and hands the empty rows to the adapter before returning.
     */
    private void populateSections(Cursor cursor) {
        // Everything is cleared first so a reload never keeps devices from a previous cursor.
        lightDevices.clear();
        innerDevices.clear();
        energyDevices.clear();
        safetyDevices.clear();
        etcDevices.clear();
        sectionRows.clear();
        nickNames.clear();

        if (cursor == null) {
            adapter.setAdapter(sectionRows);
            return;
        }

        // moveToFirst returns false on an empty cursor, so the loop is skipped, no list is filled
        // and the adapter receives an empty list.
        if (cursor.moveToFirst()) {
            do {
                classifyDevice(cursor);
            } while (cursor.moveToNext());
        }

        if (lightDevices.size() > 0) {
            sectionRows.add(SectionRow.createSection(getString(R.string.control_category_light), SectionRow.Type.LIGHT));
            for (int i = 0; i < lightDevices.size(); i++) {
                sectionRows.add(SectionRow.createRow(lightDevices.get(i)));
                // applyNicknameChanges later compares this row's RootDeviceData nickname against
                // the value stored here.
                nickNames.put(lightDevices.get(i).rootUuid, lightDevices.get(i).nickName);
            }
        }

        if (innerDevices.size() > 0) {
            sectionRows.add(SectionRow.createSection(getString(R.string.control_category_inner), SectionRow.Type.INNER));
            for (int i = 0; i < innerDevices.size(); i++) {
                sectionRows.add(SectionRow.createRow(innerDevices.get(i)));
                nickNames.put(innerDevices.get(i).rootUuid, innerDevices.get(i).nickName);
            }
        }

        if (energyDevices.size() > 0) {
            sectionRows.add(SectionRow.createSection(getString(R.string.control_category_energy), SectionRow.Type.ENERGY));
            for (int i = 0; i < energyDevices.size(); i++) {
                sectionRows.add(SectionRow.createRow(energyDevices.get(i)));
                nickNames.put(energyDevices.get(i).rootUuid, energyDevices.get(i).nickName);
            }
        }

        if (safetyDevices.size() > 0) {
            sectionRows.add(SectionRow.createSection(getString(R.string.control_category_safety), SectionRow.Type.SAFETY));
            for (int i = 0; i < safetyDevices.size(); i++) {
                sectionRows.add(SectionRow.createRow(safetyDevices.get(i)));
                nickNames.put(safetyDevices.get(i).rootUuid, safetyDevices.get(i).nickName);
            }
        }

        if (etcDevices.size() > 0) {
            sectionRows.add(SectionRow.createSection(getString(R.string.control_category_etc), SectionRow.Type.ETC));
            for (int i = 0; i < etcDevices.size(); i++) {
                sectionRows.add(SectionRow.createRow(etcDevices.get(i)));
                nickNames.put(etcDevices.get(i).rootUuid, etcDevices.get(i).nickName);
            }
        }

        adapter.setAdapter(sectionRows);
    }

    /**
     * Reads the device code of the cursor's current row. If Cgp.mControlDevice has that code, it
     * builds a RootDeviceData from the row and adds it to the list chosen by the mapped value.
     * Codes absent from the map, and mapped values not listed in any case, are dropped, so those
     * devices never appear on this screen. Example: a code mapped to 19 lands in energyDevices.
     */
    private void classifyDevice(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no landarioDevice
        // column.
        String landarioDeviceCode = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));

        if (Cgp.mControlDevice.containsKey(landarioDeviceCode)) {
            RootDeviceData rootDeviceData = new RootDeviceData();
            // setData reads the current cursor position, so it must run before populateSections
            // moves the cursor on.
            rootDeviceData.setData(cursor);

            // Each mapped value goes to at most one list. The order of sections on screen is fixed
            // by populateSections, not by the order of cases here.
            switch (Cgp.mControlDevice.get(landarioDeviceCode)) {
                case 8:
                case 14:
                case 15:
                    lightDevices.add(rootDeviceData);
                    break;

                case 19:
                case 20:
                case 21:
                case 23:
                    energyDevices.add(rootDeviceData);
                    break;

                case 4:
                case 7:
                case 12:
                case 13:
                case 27:
                    safetyDevices.add(rootDeviceData);
                    break;

                case 0:
                case 1:
                case 3:
                case 5:
                case 6:
                case 9:
                case 10:
                case 24:
                case 26:
                    innerDevices.add(rootDeviceData);
                    break;

                case 17:
                case 25:
                    etcDevices.add(rootDeviceData);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Walks every device row in the adapter's current list and finds its entry in nickNames. When
     * the row's nickname differs from the loaded one, it sends setNickName with that row's
     * RootDeviceData. Example: a device loaded as "Lamp" and now holding "Desk lamp" yields one
     * request, while an unchanged device yields none. A null or empty list does nothing.
     */
    private void applyNicknameChanges() {
        ArrayList<SectionRow> adapter = this.adapter.getAdapter();
        if (adapter == null || adapter.size() <= 0) {
            return;
        }

        for (SectionRow sectionRow : adapter) {
            // Header rows carry no RootDeviceData, so only device rows are compared.
            if (sectionRow.isRow()) {
                for (String rootUuid : nickNames.keySet()) {
                    if (sectionRow.getRootDeviceData().rootUuid.equals(rootUuid)) {
                        if (!sectionRow.getRootDeviceData().nickName.equals(nickNames.get(rootUuid))) {
                            Log.i("change nickname=" + sectionRow.getRootDeviceData().nickName);
                            HttpResponse responseHandler = createResponseHandler();
                            HttpManager.getInstance(getApplicationContext()).setNickName(
                                    AccountData.getInstance(), GatewayData.getInstance(),
                                    sectionRow.getRootDeviceData(), responseHandler
                            );
                            // Stops scanning nickNames once this row's request is sent, since a
                            // rootUuid appears at most once as a map key.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the callback pair for a setNickName request: success logs the JSON reply and failure
     * logs the Volley error, and neither updates the screen.
     */
    private HttpResponse createResponseHandler() {
        HttpResponse responseHandler = new HttpResponse();
        responseHandler.listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.json(response.toString());
            }
        };
        responseHandler.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(error);
            }
        };
        return responseHandler;
    }
}
