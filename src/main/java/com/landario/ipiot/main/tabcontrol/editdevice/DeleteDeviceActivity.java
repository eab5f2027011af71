/*
 * Lists the gateway's devices by category so that one can be picked and deleted. A cursor loader
 * queries every device row sorted by nickname, and bindDevices rebuilds five category lists from
 * it. It then flattens them into the sectionRows list the adapter shares: a header followed by its
 * device rows, for each non-empty category. The adapter runs in DELETE mode, so rows carry radio
 * buttons. The Done menu item asks the adapter for the chosen device, confirms in a dialog, sends
 * a remove request and closes the screen.
 */
package com.landario.ipiot.main.tabcontrol.editdevice;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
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
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.recyclerview.CmxRecyclerView;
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

public class DeleteDeviceActivity extends BaseActivity  implements LoaderManager.LoaderCallbacks<Cursor> {
    private CmxRecyclerView recyclerView;
    private DeviceSectionAdapter adapter;
    private LoaderManager loaderManager;
    /**
     * The adapter receives this same list instance, so clearing and refilling it here changes what
     * the adapter shows.
     */
    private ArrayList<SectionRow> sectionRows = new ArrayList<>();
    /**
     * One list per category, emptied and refilled on every load.
     */
    private ArrayList<RootDeviceData> energyDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> etcDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> innerDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> lightDevices = new ArrayList<>();
    private ArrayList<RootDeviceData> safetyDevices = new ArrayList<>();
    /**
     * Nickname keyed by rootUuid, rebuilt on each bind; if two devices share a uuid, the later
     * category's entry wins.
     */
    private HashMap<String, String> uuidToNickName = new HashMap<>();

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 10008:
                // All columns, no filter, ordered by nickname, so devices inside each section
                // appear in nickname order.
                return new CursorLoader(this, RootDeviceData.Columns.CONTENT_URI,
                        null,null,null, "nickname ASC");
            default:
                // 10008 is the only loader id this screen uses.
                throw new UnsupportedOperationException("Unknown loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case 10008:
                // Rebuilds the lists and refreshes the adapter from the new cursor.
                bindDevices(data);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        switch (loader.getId()) {
            case 10008:
                // A reset clears all lists; the adapter holds this same sectionRows list, so it is
                // told that its data is emptied too.
                bindDevices(null);
                adapter.setAdapter(sectionRows);
                break;
            default:
                throw new UnsupportedOperationException("Unknown loader id: " + loader.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        setContentView(R.layout.activity_edit_device);

        // The guard initializes the loader only once per activity instance.
        if(loaderManager == null) {
            loaderManager = getSupportLoaderManager();
            loaderManager.initLoader(10008, null, this);
        }
        recyclerView = (CmxRecyclerView)findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // DELETE mode makes the adapter inflate radio rows for devices.
        adapter = new DeviceSectionAdapter(sectionRows, DeviceSectionAdapter.MODE.DELETE);
        recyclerView.setAdapter(adapter);
        setupToolbar();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(loaderManager != null) {
            // Each resume discards the previous result and queries again, so the list reflects
            // deletions made elsewhere; on first start this follows the initLoader call.
            loaderManager.restartLoader(10008, null, this);
        }
    }

    @Override
    protected void onDestroy() {
        Log.v();
        super.onDestroy();

        if(loaderManager != null) {
            // Releases the loader and its cursor; the null keeps a later onResume from restarting
            // it.
            loaderManager.destroyLoader(10008);
            loaderManager = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_device, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.done) {
            // The Done item starts the delete confirmation.
            confirmDelete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.cmx_toolbar);
        AppCompatTextView title = (AppCompatTextView)findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.delete_device_title));
        setSupportActionBar(toolbar);
        // The default title is hidden because the layout's own toolbar_title shows the text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow behaves like the back key.
                onBackPressed();
            }
        });
    }

    private void bindDevices(Cursor cursor) {
        // Everything is cleared first so a reload never appends duplicates. With a null cursor the
        // lists stay empty and the adapter is not notified here.
        lightDevices.clear();
        innerDevices.clear();
        energyDevices.clear();
        safetyDevices.clear();
        etcDevices.clear();
        sectionRows.clear();
        uuidToNickName.clear();

        if(cursor != null) {
            // moveToFirst is false for an empty cursor, leaving every category empty and producing
            // no sections.
            if(cursor.moveToFirst()) {
                do {
                    classifyDevice(cursor);
                } while(cursor.moveToNext());
            }

            // Sections always appear in the order light, inner, energy, safety, etc. For example,
            // two lights and one safety device give five rows: light header, light, light, safety
            // header, safety.
            if(lightDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_light), SectionRow.Type.LIGHT));
                for(int i = 0; i < lightDevices.size(); i++) {
                    sectionRows.add((SectionRow.createRow(lightDevices.get(i))));
                    uuidToNickName.put(lightDevices.get(i).rootUuid, lightDevices.get(i).nickName);
                }
            }
            if(innerDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_inner), SectionRow.Type.INNER));
                for(int i = 0; i < innerDevices.size(); i++) {
                    sectionRows.add((SectionRow.createRow(innerDevices.get(i))));
                    uuidToNickName.put(innerDevices.get(i).rootUuid, innerDevices.get(i).nickName);
                }
            }
            if(energyDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_energy), SectionRow.Type.ENERGY));
                for(int i = 0; i < energyDevices.size(); i++) {
                    sectionRows.add((SectionRow.createRow(energyDevices.get(i))));
                    uuidToNickName.put(energyDevices.get(i).rootUuid, energyDevices.get(i).nickName);
                }
            }
            if(safetyDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_safety), SectionRow.Type.SAFETY));
                for(int i = 0; i < safetyDevices.size(); i++) {
                    sectionRows.add((SectionRow.createRow(safetyDevices.get(i))));
                    uuidToNickName.put(safetyDevices.get(i).rootUuid, safetyDevices.get(i).nickName);
                }
            }
            if(etcDevices.size() > 0) {
                sectionRows.add(SectionRow.createSection(getString(R.string.control_category_etc), SectionRow.Type.ETC));
                for(int i = 0; i < etcDevices.size(); i++) {
                    sectionRows.add((SectionRow.createRow(etcDevices.get(i))));
                    uuidToNickName.put(etcDevices.get(i).rootUuid, etcDevices.get(i).nickName);
                }
            }
            // The same list reference is passed back, so this call mainly triggers
            // notifyDataSetChanged.
            adapter.setAdapter(sectionRows);
        }
    }

    /**
     * Devices whose landarioDevice value is not a key in Cgp.mControlDevice are skipped, as are
     * codes the switch does not list; neither appears on screen.
     */
    private void classifyDevice(Cursor cursor) {
        // getColumnIndexOrThrow throws if the cursor has no landarioDevice column.
        String deviceType = cursor.getString(cursor.getColumnIndexOrThrow("landarioDevice"));
        if(Cgp.mControlDevice.containsKey(deviceType)) {
            RootDeviceData device = new RootDeviceData();
            // The device is filled from the row the cursor currently points at.
            device.setData(cursor);
            // group the device into a category by its control type code
            switch (Cgp.mControlDevice.get(deviceType)) {
                case 0:
                case 1:
                case 3:
                case 5:
                case 6:
                case 9:
                case 10:
                case 24:
                case 26:
                    innerDevices.add(device);
                    break;
                case 4:
                case 7:
                case 12:
                case 13:
                case 27:
                    safetyDevices.add(device);
                    break;
                // For example, code 14 puts the device in lightDevices, the first section shown.
                case 8:
                case 14:
                case 15:
                    lightDevices.add(device);
                    break;
                case 17:
                case 25:
                    etcDevices.add(device);
                    break;
                case 19:
                case 20:
                case 21:
                case 23:
                    energyDevices.add(device);
                    break;
            }
        }
    }

    private void confirmDelete() {
        // The adapter returns its last radio selection and resets its selected position. If no
        // radio was clicked it returns null, and Done does nothing.
        final RootDeviceData device = adapter.getRemoveDeviceUuid();
        if(device != null) {
            new CmxDialog(DeleteDeviceActivity.this)
                    .setTitle(getString(R.string.delete_device_title))
                    .setMessage(getString(R.string.delete_device_msg))
                    .setOkButton(new CmxDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(DialogInterface dialog) {
                            // The application context is used because the activity finishes right
                            // after the request is queued.
                            HttpManager.getInstance(getApplicationContext()).removeDevice(AccountData.getInstance(),
                                    GatewayData.getInstance(), device, createResponse());
                            dialog.dismiss();
                            // The screen closes without waiting for the reply, which is only
                            // logged.
                            finish();
                        }
                    })
                    .setCancelButton(new CmxDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Builds a fresh HttpResponse per request. Success replies are cast to JSONObject and logged,
     * and errors are logged through Log.e.
     */
    private HttpResponse createResponse() {
        HttpResponse resp = new HttpResponse();
        resp.listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                logResponse((JSONObject) response);
            }

            public void logResponse(JSONObject respone) {
                Log.json(respone.toString());
            }
        };
        resp.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(error);
            }
        };
        return resp;
    }

}
