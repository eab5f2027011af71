/*
 * A single, lazily created object that holds a scene while it is built across screens: the
 * SceneData draft and a flat list of section headers and device rows. getInstance uses
 * double-checked locking on a volatile field, so callers racing to make the first instance still
 * share one. init swaps in a fresh draft and an empty list. setDeviceList appends one loader's
 * cursor results per call, so the list order follows the order of the calls.
 */
package com.landario.iphomeiot.main.tabscene;

import android.content.Context;
import android.database.Cursor;

import com.landario.common.Constant;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SceneData;

import java.util.ArrayList;

public class AddSceneData {

    public SceneData sceneData;
    public ArrayList<AddSceneSectionRow> deviceList;
    private static volatile AddSceneData instance;

    public static AddSceneData getInstance() {
        if (instance == null){
            synchronized (AddSceneData.class){
                if(instance == null)
                    instance = new AddSceneData();
            }
        }
        return instance;
    }

    private AddSceneData() {
        init();
    }

    /**
     * Both objects are replaced rather than cleared, so references handed out earlier still point
     * at the old draft and list.
     */
    public void init(){
        sceneData = new SceneData();
        deviceList = new ArrayList<>();
    }

    public SceneData getSceneData() {
        return sceneData;
    }

    public void setSceneData(SceneData sceneData) {
        this.sceneData = sceneData;
    }

    public ArrayList<AddSceneSectionRow> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(Context context, Cursor cursor, int loaderId) {
        // A null or empty cursor adds nothing, not even the header. Results are appended, so
        // passing the same loader twice duplicates its section.
        if(cursor != null && cursor.moveToFirst()) {
            // Section header per device category
            switch (loaderId) {
                // Loader ids LOADER_SCENE_ADD_LIGHT to LOADER_SCENE_ADD_ETC each get a header; any
                // other value adds rows with no header.
                case Constant.LOADER_SCENE_ADD_LIGHT:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_light)));
                    break;
                case Constant.LOADER_SCENE_ADD_INNER:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_inner)));
                    break;
                case Constant.LOADER_SCENE_ADD_ENERGY:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_energy)));
                    break;
                case Constant.LOADER_SCENE_ADD_SAFETY:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_safety)));
                    break;
                case Constant.LOADER_SCENE_ADD_ETC:
                    deviceList.add(AddSceneSectionRow.createSection(context.getString(R.string.control_category_etc)));
                    break;
                default:
                    break;
            }
            // A do-while is used because moveToFirst already put the cursor on the first row; each
            // row becomes one device row under the header.
            do {
                RootDeviceData data = new RootDeviceData();
                data.setData(cursor);
                AddSceneSectionRow curSection = AddSceneSectionRow.createRow(data);
                deviceList.add(curSection);
                // Sub-device data is filled in after the row is already in the list.
                curSection.setSubDeviceData(context, data);
            } while (cursor.moveToNext());
        }
    }
}
