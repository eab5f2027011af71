/*
 * Represents one scene-detail row, keyed by scene id, root uuid and sub uuid, stored through the
 * content provider at Columns.CONTENT_URI. Instances come from defaults, from a Parcel, or from a
 * Cursor read by the fixed INDEX_ positions of the SELECT_SCENE_DETAIL projection. parser walks a
 * scene JSON tree and, for each complete sub-device entry, counts matching rows and then updates
 * or inserts one, using the where helpers that quote and escape their values. getData and delete
 * read or remove rows, and setActions builds an action JSON object from a RootDeviceData.
 */
package com.landario.ipiot.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.landario.common.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneDetailData implements Parcelable{
    // Parcelable //////////////////////////////////////////////////////////////////////////////////
    public static final Creator<SceneDetailData> CREATOR = new Creator<SceneDetailData>(){

        @Override
        public SceneDetailData createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must read fields in the order
            // writeToParcel wrote them.
            return new SceneDetailData(in);
        }

        @Override
        public SceneDetailData[] newArray(int size) {
            return new SceneDetailData[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id first and then nine strings; the Parcel constructor reads them back in this
        // exact order, so reordering or adding a field here needs the same change there.
        dest.writeInt(id);
        dest.writeString(sceneId);
        dest.writeString(rootUuid);
        dest.writeString(subUuid);
        dest.writeString(sort);
        dest.writeString(nickName);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(rootDevice);
        dest.writeString(landarioDevice);
    }
    //////////////////////////////////////////////////////////////////////////////// Parcelable //


    public int id;
    /**
     * sceneId, rootUuid and subUuid together are the key parser uses to find an existing row; the
     * remaining strings are the data it updates.
     */
    public String sceneId;
    public String rootUuid;
    public String subUuid;
    public String sort;
    public String nickName;
    public String type;
    public String value;
    public String rootDevice;
    public String landarioDevice;

    /**
     * Starts with id -1 and empty strings, so a new instance has no null fields until a cursor or
     * parser fills them.
     */
    public SceneDetailData() {
        resetFields();
    }

    public SceneDetailData(Parcel in) {
        id = in.readInt();
        sceneId = in.readString();
        rootUuid = in.readString();
        subUuid = in.readString();
        sort = in.readString();
        nickName = in.readString();
        type = in.readString();
        value = in.readString();
        rootDevice = in.readString();
        landarioDevice = in.readString();
    }

    /**
     * The cursor must already sit on a row and come from the SELECT_SCENE_DETAIL projection,
     * because columns are read by position, not by name.
     */
    public SceneDetailData(Cursor cursor) {
        id = cursor.getInt(Columns.INDEX_ID);
        sceneId = cursor.getString(Columns.INDEX_SCENE_ID);
        rootUuid = cursor.getString(Columns.INDEX_ROOT_UUID);
        subUuid = cursor.getString(Columns.INDEX_SUB_UUID);
        sort = cursor.getString(Columns.INDEX_SORT);
        nickName = cursor.getString(Columns.INDEX_NICK_NAME);
        type = cursor.getString(Columns.INDEX_TYPE);
        value = cursor.getString(Columns.INDEX_VALUE);
        rootDevice = cursor.getString(Columns.INDEX_ROOT_DEVICE);
        landarioDevice = cursor.getString(Columns.INDEX_LANDARIO_DEVICE);
    }

    private void resetFields() {
        id = -1;
        sceneId = "";
        rootUuid = "";
        subUuid = "";
        sort = "";
        nickName = "";
        type = "";
        value = "";
        rootDevice = "";
        landarioDevice = "";
    }

    /**
     * _ID is inherited from BaseColumns and is the row id that getData appends to the URI.
     */
    public static class Columns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/scene_detail");

        // Column names
        public static final String SCENE_ID = "sceneId";
        public static final String ROOT_UUID = "rootUuid";
        public static final String SUB_UUID = "subUuid";
        public static final String SORT = "sort";
        /**
         * The stored column name is lowercase nickname, unlike the field nickName.
         */
        public static final String NICK_NAME = "nickname";
        public static final String TYPE = "type";
        public static final String VALUE = "value";
        public static final String ROOT_DEVICE = "rootDevice";
        public static final String LANDARIO_DEVICE = "landarioDevice";

        /**
         * The column order here fixes the INDEX_ constants below; changing one without the other
         * makes every positional cursor read take the wrong column.
         */
        public static final String[] SELECT_SCENE_DETAIL = new String[] {
                _ID,
                SCENE_ID,
                ROOT_UUID,
                SUB_UUID,
                SORT,
                NICK_NAME,
                TYPE,
                VALUE,
                ROOT_DEVICE,
                LANDARIO_DEVICE
        };

        // Select Index
        public static final int INDEX_ID = 0;
        public static final int INDEX_SCENE_ID = 1;
        public static final int INDEX_ROOT_UUID = 2;
        public static final int INDEX_SUB_UUID = 3;
        public static final int INDEX_SORT = 4;
        public static final int INDEX_NICK_NAME = 5;
        public static final int INDEX_TYPE = 6;
        public static final int INDEX_VALUE = 7;
        public static final int INDEX_ROOT_DEVICE = 8;
        public static final int INDEX_LANDARIO_DEVICE = 9;

        /**
         * These prefixes end in an equals sign and add no quoting, so the caller appends the
         * value; for example WHERE_ID + 5 gives _id=5.
         */
        public static final String WHERE_ID = Columns._ID + "=";
        public static final String WHERE_SCENE_ID = Columns.SCENE_ID + "=";
        public static final String WHERE_ROOT_UUID = Columns.ROOT_UUID + "=";
        public static final String WHERE_SUB_UUID = Columns.SUB_UUID + "=";
    }

    /**
     * Uses the same positional reads as the Cursor constructor, but refills an existing instance
     * and then logs its toString.
     */
    public void setData(Cursor cursor) {
        id = cursor.getInt(Columns.INDEX_ID);
        sceneId = cursor.getString(Columns.INDEX_SCENE_ID);
        rootUuid = cursor.getString(Columns.INDEX_ROOT_UUID);
        subUuid = cursor.getString(Columns.INDEX_SUB_UUID);
        sort = cursor.getString(Columns.INDEX_SORT);
        nickName = cursor.getString(Columns.INDEX_NICK_NAME);
        type = cursor.getString(Columns.INDEX_TYPE);
        value = cursor.getString(Columns.INDEX_VALUE);
        rootDevice = cursor.getString(Columns.INDEX_ROOT_DEVICE);
        landarioDevice = cursor.getString(Columns.INDEX_LANDARIO_DEVICE);

        Log.d(toString());
    }

    @Override
    public String toString() {
        return "\nSceneDetailData is" +
                "\nid : " + id +
                "\nsceneId : " + sceneId +
                "\nrootUuid : " + rootUuid +
                "\nsubUuid : " + subUuid +
                "\nsort : " +sort +
                "\nnickName : " + nickName +
                "\ntype : " + type +
                "\nvalue : " + value +
                "\nrootDevice : " + rootDevice +
                "\nlandarioDevice : " + landarioDevice + "\n";
    }

    /**
     * Expects jsonData shaped as scene, then actions, then an action array whose object holds
     * rootUuid and a subDevice array, and writes one row per complete sub-device entry. The
     * instance fields serve as the working record, so after the call they hold the values of the
     * last processed entry.
     */
    public void parser(Context context, JSONObject jsonData) {

        try {
            if (jsonData.has("scene")) {
                JSONObject scene = jsonData.getJSONObject("scene");
                // The scene's own id wins; the top-level sceneId is used only when scene has no
                // id, and with neither nothing is written. For example, a scene without id plus a
                // top-level sceneId of 7 gives sceneId 7.
                if (scene.has("id") || jsonData.has("sceneId")) {
                    if (scene.has("id"))
                        sceneId = scene.getString("id");
                    else if (jsonData.has("sceneId"))
                        sceneId = jsonData.getString("sceneId");

                    if (scene.has("actions")) {
                        JSONObject actions = scene.getJSONObject("actions");
                        if (actions.has("action")) {
                            JSONArray action = actions.getJSONArray("action");
                            for (int i = 0; i < action.length(); ++i) {
                                JSONObject actionData = action.getJSONObject(i);
                                if (actionData.has("object")) {
                                    JSONObject object = actionData.getJSONObject("object");
                                    // Action objects without rootUuid are skipped together with
                                    // all their sub devices.
                                    if (object.has("rootUuid")) {
                                        rootUuid = object.getString("rootUuid");

                                        // Each sub-device entry is handled on its own, so one call
                                        // can write several rows under the same sceneId and
                                        // rootUuid.
                                        if (object.has("subDevice")) {
                                            JSONArray subDevice = object.getJSONArray("subDevice");
                                            for (int j = 0; j < subDevice.length(); ++j) {
                                                JSONObject subDeviceData = subDevice.getJSONObject(j);
                                                // Entries missing subUuid, sort or value are
                                                // skipped. rootDevice and landarioDevice keep their
                                                // earlier value when an entry lacks them.
                                                if (subDeviceData.has("subUuid") && subDeviceData.has("sort") && subDeviceData.has("value")) {
                                                    subUuid = subDeviceData.getString("subUuid");
                                                    sort = subDeviceData.getString("sort");
                                                    value = subDeviceData.getString("value");
                                                    if (subDeviceData.has("rootDevice"))
                                                        rootDevice = subDeviceData.getString("rootDevice");
                                                    if (subDeviceData.has("landarioDevice"))
                                                        landarioDevice = subDeviceData.getString("landarioDevice");

                                                    // Only the non-key columns go in first, so the same
                                                    // values serve the update, and the insert branch
                                                    // adds the three key columns.
                                                    ContentValues values = new ContentValues();
                                                    values.put(Columns.SORT, sort);
                                                    values.put(Columns.VALUE, value);
                                                    values.put(Columns.ROOT_DEVICE, rootDevice);
                                                    values.put(Columns.LANDARIO_DEVICE, landarioDevice);

                                                    // Counts rows already holding this scene, root and
                                                    // sub uuid to choose between update and insert.
                                                    Cursor detailCursor = context.getContentResolver().query(
                                                            Columns.CONTENT_URI,
                                                            Columns.SELECT_SCENE_DETAIL,
                                                            whereSceneIdRootUuidSubUuid(sceneId, rootUuid, subUuid),
                                                            null,
                                                            null);

                                                    // If the query returns a null cursor, count stays 0
                                                    // and the entry is inserted.
                                                    int count = 0;

                                                    if (detailCursor != null) {
                                                        count = detailCursor.getCount();
                                                        detailCursor.close();
                                                    }

                                                    if (count > 0) {
                                                        // The key columns already match the where clause, so
                                                        // only sort, value, rootDevice and landarioDevice
                                                        // change.
                                                        context.getContentResolver().update(
                                                                Columns.CONTENT_URI,
                                                                values,
                                                                whereSceneIdRootUuidSubUuid(sceneId, rootUuid, subUuid),
                                                                null);
                                                    }
                                                    else {
                                                        values.put(Columns.SCENE_ID, sceneId);
                                                        values.put(Columns.ROOT_UUID, rootUuid);
                                                        values.put(Columns.SUB_UUID, subUuid);

                                                        context.getContentResolver().insert(
                                                                Columns.CONTENT_URI,
                                                                values);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A value of the wrong type, such as a subDevice that is not an array, throws and ends
            // the whole parse here; rows already written for earlier entries stay.
            Log.e(e);
        }
    }

    /**
     * Returns an action object with keys object, type and gatewayNo, where object carries the
     * given subDevice array plus the root device's nickname, rootUuid, rootDevice and
     * landarioDevice. gatewayNo is read from the GatewayData singleton, and the result is null if
     * building the JSON throws.
     */
    public JSONObject setActions(RootDeviceData rootDeviceData, JSONArray subDevice) {
        JSONArray jsonArray = new JSONArray();
        JSONObject json = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subDevice", subDevice);
            jsonObject.put("nickname", rootDeviceData.nickName);
            jsonObject.put("rootUuid", rootDeviceData.rootUuid);
            jsonObject.put("rootDevice", rootDeviceData.rootDevice);
            jsonObject.put("landarioDevice", rootDeviceData.landarioDevice);

            json = new JSONObject();
            json.put("object", jsonObject);
            json.put("type", "1");
            json.put("gatewayNo", GatewayData.getInstance().gatewayNo);
        } catch (JSONException e) {
            Log.e(e);
            json = null;
        }

        if (json != null)
            jsonArray.put(json);

        return json;
    }

    /**
     * Removes every row of the given scene across all root and sub devices; it uses the argument,
     * not this instance's sceneId.
     */
    public void delete(Context context, String sceneId) {
        context.getContentResolver().delete(
                Columns.CONTENT_URI,
                whereSceneId(sceneId),
                null);
    }


    /**
     * Looks up one row by id through a URI such as scene_detail/5 and returns the first row, or
     * null when the cursor is null or empty; the cursor is closed in both cases.
     */
    public static SceneDetailData getData(Context context, int id) {
        Cursor cursor = context.getContentResolver().query(
                ContentUris.withAppendedId(Columns.CONTENT_URI, id),
                Columns.SELECT_SCENE_DETAIL,
                null,
                null,
                null);

        SceneDetailData data = null;
        if (cursor != null) {
            if (cursor.moveToFirst())
                data = new SceneDetailData(cursor);
            cursor.close();
        }

        return data;
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String escape(String text) {
        // For example O'Neil becomes O''Neil; null stays null, and string concatenation in the
        // where builders then turns it into the text null.
        return text == null ? null : text.replace("'", "''");
    }

    private String whereSceneIdRootUuidSubUuid(String sceneId, String rootUuid, String subUuid) {
        // For sceneId 3, rootUuid a and subUuid b this yields sceneId='3' AND rootUuid='a' AND
        // subUuid='b', matching at most the rows of one sub device.
        return Columns.SCENE_ID + "='" + escape(sceneId) + "' AND " + Columns.ROOT_UUID + "='" + escape(rootUuid) + "' AND " + Columns.SUB_UUID + "='" + escape(subUuid) + "'";
    }

    public static String whereSceneId(String sceneId) {
        // Matches every row of one scene; delete passes its argument here.
        return Columns.SCENE_ID + "='" + escape(sceneId) + "'";
    }

    public static String whereSceneIdAndRootUuid(String sceneId, String rootUuid) {
        // Narrows to one root device within a scene, covering all of its sub devices.
        return Columns.SCENE_ID + "='" + escape(sceneId) + "' AND " + Columns.ROOT_UUID + "='" + escape(rootUuid) + "'";
    }

    public static String whereRootUuid(String rootUuid) {
        // Matches one root device across all scenes.
        return Columns.ROOT_UUID + "='" + escape(rootUuid) + "'";
    }
}
