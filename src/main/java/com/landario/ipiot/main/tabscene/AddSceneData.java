/*
 * Process-wide holder for the scene being created: the SceneData under edit and a flat list of
 * section headers and device rows. getInstance creates the single instance lazily with
 * double-checked locking. init replaces both fields with fresh empty objects, and setSceneData
 * swaps the scene. setDeviceList only appends, so calling it once per category builds one list
 * with a header before each category's devices.
 */
package com.landario.ipiot.main.tabscene;

import android.content.Context;
import android.database.Cursor;

import com.landario.ipiot.R;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SceneData;

import java.util.ArrayList;

public class AddSceneData {

    /**
     * volatile is needed for the double-checked locking, so another thread cannot see a half-built
     * instance.
     */
    private volatile static AddSceneData instance;
    /**
     * Public, so callers may also read or replace it directly instead of going through the getter.
     */
    public SceneData sceneData;

    public ArrayList<AddSceneSectionRow> deviceList;

    public static AddSceneData getInstance() {
        if (instance == null) {
            synchronized (AddSceneData.class) {
                if (instance == null) {
                    // The second null check inside the lock keeps two threads that both passed the
                    // first check from creating two instances.
                    instance = new AddSceneData();
                }
            }
        }
        return instance;
    }

    private AddSceneData() {
        init();
    }

    public void init() {
        sceneData = new SceneData();
        deviceList = new ArrayList<>();
    }

    public SceneData getSceneData() {
        return sceneData;
    }

    public void setSceneData(SceneData data) {
        sceneData = data;
    }

    public ArrayList<AddSceneSectionRow> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(Context context, Cursor cursor, int category) {
        // A null or empty cursor adds nothing, not even the header, so a category without devices
        // gets no section. moveToFirst also puts the cursor on row 0 for the do-while.
        if (cursor != null && cursor.moveToFirst()) {
            // Only categories 10014 to 10018 get a header, and any other value appends rows with
            // no section before them.
            switch (category) {
                case 10014:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_light)));
                    break;
                case 10015:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_inner)));
                    break;
                case 10016:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_energy)));
                    break;
                case 10017:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_safety)));
                    break;
                case 10018:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_etc)));
                    break;
            }

            AddSceneSectionRow rootRow;

            // A do-while is used because moveToFirst has already positioned the cursor on the
            // first row. A plain while loop over moveToNext would skip that row.
            do {
                RootDeviceData rootDeviceData = new RootDeviceData();
                rootDeviceData.setData(cursor);

                /* Root Device Row 추가 */
                rootRow = AddSceneSectionRow.createRow(rootDeviceData);
                // The root row is already in the list when setSubDeviceData runs on it, so its
                // place comes before anything that call adds.
                deviceList.add(rootRow);
                rootRow.setSubDeviceData(context, rootDeviceData);
            } while (cursor.moveToNext());
        }
    }
}
