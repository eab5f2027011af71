/*
 * Holds one scene-detail row (one sub device's setting inside a scene) and moves it between a
 * content provider, JSON and Android parcels. The parser walks a scene JSON object and, for each
 * sub device it finds, queries the provider by scene, root and sub UUID and then updates or
 * inserts that row, reusing the instance fields as scratch state. Cursor reads depend on the
 * column order fixed in Columns.SELECT_SCENE_DETAIL, and parcel reads must follow the same field
 * order as writeToParcel. The static where-builders produce inline quoted selection strings for
 * callers that do not use selection arguments.
 */
package com.landario.iphomeiot.data;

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

public class SceneDetailData implements Parcelable {

    /**
     * Parcel factory; it delegates to the Parcel constructor, so the field order there is the only
     * contract with writeToParcel.
     */
    public static final Creator<SceneDetailData> CREATOR = new Creator<SceneDetailData>() {
        @Override
        public SceneDetailData createFromParcel(Parcel in) {
            return new SceneDetailData(in);
        }

        @Override
        public SceneDetailData[] newArray(int size) {
            return new SceneDetailData[size];
        }
    };

    /**
     * Row id from the provider's _ID column; -1 marks an object that did not come from a row.
     */
    public int id;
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
     * Only this constructor applies initDefaults; the Parcel and Cursor constructors overwrite
     * every field directly.
     */
    public SceneDetailData() {
        initDefaults();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: the int id first, then nine
     * strings. Reordering either side shifts every later value into the wrong field.
     */
    public SceneDetailData(Parcel in) {
        this.id = in.readInt();
        this.sceneId = in.readString();
        this.rootUuid = in.readString();
        this.subUuid = in.readString();
        this.sort = in.readString();
        this.nickName = in.readString();
        this.type = in.readString();
        this.value = in.readString();
        this.rootDevice = in.readString();
        this.landarioDevice = in.readString();
    }

    /**
     * Expects a cursor already positioned on a row and built with the SELECT_SCENE_DETAIL
     * projection, because the INDEX_* constants are positions in that array and not looked up by
     * name.
     */
    public SceneDetailData(Cursor cursor) {
        this.id = cursor.getInt(Columns.INDEX_ID);
        this.sceneId = cursor.getString(Columns.INDEX_SCENE_ID);
        this.rootUuid = cursor.getString(Columns.INDEX_ROOT_UUID);
        this.subUuid = cursor.getString(Columns.INDEX_SUB_UUID);
        this.sort = cursor.getString(Columns.INDEX_SORT);
        this.nickName = cursor.getString(Columns.INDEX_NICK_NAME);
        this.type = cursor.getString(Columns.INDEX_TYPE);
        this.value = cursor.getString(Columns.INDEX_VALUE);
        this.rootDevice = cursor.getString(Columns.INDEX_ROOT_DEVICE);
        this.landarioDevice = cursor.getString(Columns.INDEX_LANDARIO_DEVICE);
    }

    /**
     * Empty strings rather than null, so a fresh object prints and concatenates without "null"
     * text.
     */
    private void initDefaults() {
        this.id = -1;
        this.sceneId = "";
        this.rootUuid = "";
        this.subUuid = "";
        this.sort = "";
        this.nickName = "";
        this.type = "";
        this.value = "";
        this.rootDevice = "";
        this.landarioDevice = "";
    }

    /**
     * Same column mapping as the Cursor constructor, but refills an existing instance and logs the
     * result through toString.
     */
    public void setData(Cursor cursor) {
        this.id = cursor.getInt(Columns.INDEX_ID);
        this.sceneId = cursor.getString(Columns.INDEX_SCENE_ID);
        this.rootUuid = cursor.getString(Columns.INDEX_ROOT_UUID);
        this.subUuid = cursor.getString(Columns.INDEX_SUB_UUID);
        this.sort = cursor.getString(Columns.INDEX_SORT);
        this.nickName = cursor.getString(Columns.INDEX_NICK_NAME);
        this.type = cursor.getString(Columns.INDEX_TYPE);
        this.value = cursor.getString(Columns.INDEX_VALUE);
        this.rootDevice = cursor.getString(Columns.INDEX_ROOT_DEVICE);
        this.landarioDevice = cursor.getString(Columns.INDEX_LANDARIO_DEVICE);
        Log.d(this.toString());
    }


    @Override
    public String toString() {
        // Multi-line dump used only for debug logging; each field appears on its own "name :
        // value" line.
        return "\n" + SceneDetailData.class.getSimpleName() +
                " : \nid : " + id
                + "\nsceneId : " + sceneId
                + "\nrootUuid : " + rootUuid
                + "\nsubUuid : " + subUuid
                + "\nsort : " + sort
                + "\nnickName : " + nickName
                + "\ntype : " + type
                + "\nvalue : " + value
                + "\nrootDevice : " + rootDevice
                + "\nlandarioDevice : " + landarioDevice
                + "\n"
                ;
    }

    /**
     * INDEX_* values must stay in step with the order of SELECT_SCENE_DETAIL. For example,
     * INDEX_TYPE is 6 because TYPE is the seventh entry there.
     */
    public static class Columns implements BaseColumns {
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
         * WHERE_* strings end in "=" and need either "?" with a selection argument or a quote()
         * result appended.
         */
        public static final String WHERE_ID = _ID + "="; //0
        public static final String SCENE_ID = "sceneId";
        public static final String WHERE_SCENE_ID = SCENE_ID + "="; //1
        public static final String ROOT_UUID = "rootUuid";
        public static final String WHERE_ROOT_UUID = ROOT_UUID + "="; //2
        public static final String SUB_UUID = "subUuid";
        public static final String WHERE_SUB_UUID = SUB_UUID + "="; //3
        public static final String SORT = "sort";
        /**
         * The database column and the JSON key are lowercase "nickname", while the Java field is
         * nickName.
         */
        public static final String NICK_NAME = "nickname";
        public static final String TYPE = "type";
        public static final String VALUE = "value";
        public static final String ROOT_DEVICE = "rootDevice";
        public static final String LANDARIO_DEVICE = "landarioDevice";

        /**
         * Single table URI. getData appends a row id to it, and the other calls filter with a
         * selection.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/scene_detail");
        public static final String[] SELECT_SCENE_DETAIL = new String[]{
                _ID, SCENE_ID, ROOT_UUID, SUB_UUID, SORT, NICK_NAME, TYPE, VALUE, ROOT_DEVICE, LANDARIO_DEVICE
        };
    }

    /**
     * Fills this instance's fields as it goes and writes each complete sub device to the provider,
     * so the object ends holding the last sub device processed. A JSONException anywhere stops the
     * walk and is only logged, and rows written before it stay written.
     */
    public void parser(Context context, JSONObject jsonObject) {
        try {
            if (jsonObject.has("scene")) {
                JSONObject objectScene = jsonObject.getJSONObject("scene");
                // scene.id takes priority, and the top-level sceneId is the fallback. If neither
                // is present, nothing is parsed.
                if (objectScene.has("id") || jsonObject.has("sceneId")) {
                    if (objectScene.has("id")) {
                        sceneId = objectScene.getString("id");
                    } else if (jsonObject.has("sceneId")) {
                        sceneId = jsonObject.getString("sceneId");
                    }
                    if (objectScene.has("actions")) {
                        JSONObject objectActions = objectScene.getJSONObject("actions");
                        if (objectActions.has("action")) {
                            JSONArray arrayAction = objectActions.getJSONArray("action");
                            // Each action contributes one rootUuid; actions with no "object" or no
                            // rootUuid are skipped without error.
                            for (int j = 0; j < arrayAction.length(); j++) {
                                JSONObject objectAction = arrayAction.getJSONObject(j);
                                if (objectAction.has("object")) {
                                    JSONObject objectObject = objectAction.getJSONObject("object");
                                    if (objectObject.has("rootUuid")) {
                                        // Fields are reused across loop iterations. If a later sub
                                        // device lacks rootDevice or landarioDevice, the values from
                                        // the previous sub device are stored for it.
                                        rootUuid = objectObject.getString("rootUuid");
                                        if (objectObject.has("subDevice")) {
                                            JSONArray arraySubDevice = objectObject.getJSONArray("subDevice");
                                            for (int k = 0; k < arraySubDevice.length(); k++) {
                                                JSONObject objectSubDevice = arraySubDevice.getJSONObject(k);
                                                // A sub device is stored only if it has all three of
                                                // subUuid, sort and value. Entries missing any of
                                                // these are silently ignored.
                                                if (objectSubDevice.has(Columns.SUB_UUID)
                                                        && objectSubDevice.has(Columns.SORT)
                                                        && objectSubDevice.has(Columns.VALUE)
                                                ) {
                                                    subUuid = objectSubDevice.getString("subUuid");
                                                    sort = objectSubDevice.getString("sort");
                                                    value = objectSubDevice.getString("value");
                                                    if (objectSubDevice.has("rootDevice")) {
                                                        rootDevice = objectSubDevice.getString("rootDevice");
                                                    }
                                                    if (objectSubDevice.has("landarioDevice")) {
                                                        landarioDevice = objectSubDevice.getString("landarioDevice");
                                                    }

                                                    // Only these four columns change on update. nickName
                                                    // and type are never set by the parser and are never
                                                    // written here.
                                                    ContentValues values = new ContentValues();
                                                    values.put(Columns.SORT, sort);
                                                    values.put(Columns.VALUE, value);
                                                    values.put(Columns.ROOT_DEVICE, rootDevice);
                                                    values.put(Columns.LANDARIO_DEVICE, landarioDevice);

                                                    // Scene, root and sub UUID together identify a row.
                                                    // The same selection is used for the existence check
                                                    // and the update, so the update touches exactly the
                                                    // rows that were counted.
                                                    String selection = Columns.WHERE_SCENE_ID + "? AND " + Columns.WHERE_ROOT_UUID + "? AND " + Columns.WHERE_SUB_UUID + "?";
                                                    String[] selectionArgs = new String[]{String.valueOf(sceneId), String.valueOf(rootUuid), String.valueOf(subUuid)};
                                                    Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_SCENE_DETAIL, selection, selectionArgs, null);
                                                    // A null cursor counts as zero matches, which leads
                                                    // to an insert.
                                                    int cnt = 0;
                                                    if (cursor != null) {
                                                        cnt = cursor.getCount();
                                                        cursor.close();
                                                    }
                                                    // Update the existing row, otherwise insert a new one
                                                    if (cnt > 0) {
                                                        context.getContentResolver().update(Columns.CONTENT_URI, values, selection, selectionArgs);
                                                    } else {
                                                        // The identifying columns are added only for
                                                        // inserts; an existing row already has them and
                                                        // matches the selection.
                                                        values.put(Columns.SCENE_ID, sceneId);
                                                        values.put(Columns.ROOT_UUID, rootUuid);
                                                        values.put(Columns.SUB_UUID, subUuid);

                                                        context.getContentResolver().insert(Columns.CONTENT_URI, values);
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
            Log.e(e);
        }

    }

    /**
     * Wraps the root device's identity and the caller-supplied subDevice array in an action with
     * type "1" and the current gateway number. It returns null if any put throws.
     */
    public JSONObject setActions(RootDeviceData dataRootDevice, JSONArray subDevice) {
        // Builds one action object for the root device with its sub devices
        JSONArray arrayAction = new JSONArray();
        JSONObject actions = null;
        try {
            JSONObject object = new JSONObject();
            object.put("subDevice", subDevice);
            object.put("nickname", dataRootDevice.nickName);
            object.put("rootUuid", dataRootDevice.rootUuid);
            object.put("rootDevice", dataRootDevice.rootDevice);
            object.put("landarioDevice", dataRootDevice.landarioDevice);
            actions = new JSONObject();
            actions.put("object", object);
            actions.put("type", "1");
            // Reads the gateway number from the GatewayData singleton at call time, so it must be
            // set before actions are built.
            actions.put("gatewayNo", GatewayData.getInstance().gatewayNo);
        } catch (JSONException e) {
            Log.e(e);
            actions = null;
        }
        if (actions != null) {
            arrayAction.put(actions);
        }
        return actions;
    }

    /**
     * Removes every detail row of the given scene; it uses the parameter, not this instance's
     * sceneId.
     */
    public void delete(Context context, String sceneId) {
        context.getContentResolver().delete(Columns.CONTENT_URI, Columns.WHERE_SCENE_ID + "?", new String[]{String.valueOf(sceneId)});
    }

    /**
     * Looks up by _ID through the appended-id URI. It returns null when the provider gives no
     * cursor or no row, and reads only the first row.
     */
    public static SceneDetailData getData(Context context, int id) {
        SceneDetailData data = null;
        Cursor cursor = context.getContentResolver().query(ContentUris.withAppendedId(Columns.CONTENT_URI, id), Columns.SELECT_SCENE_DETAIL, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                data = new SceneDetailData(cursor);
            }
            cursor.close();
        }
        return data;
    }


    /**
     * Escapes for an inline SQL string literal by doubling single quotes. For example, a'b becomes
     * 'a''b', and null becomes 'null' through String.valueOf.
     */
    private static String quote(String text) {
        return "'" + String.valueOf(text).replace("'", "''") + "'";
    }

    /**
     * Same three-column match as the parser's selection, but with the values quoted inline instead
     * of bound as arguments.
     */
    private String whereSceneIdRootUuidAndSubUuid(String sceneId, String rootUuid, String subUuid) {
        return Columns.WHERE_SCENE_ID + quote(sceneId)
                + " AND " + Columns.WHERE_ROOT_UUID + quote(rootUuid)
                + " AND " + Columns.WHERE_SUB_UUID + quote(subUuid);
    }

    public static String whereSceneId(String sceneId) {
        return Columns.WHERE_SCENE_ID + quote(sceneId);
    }



    /**
     * Matches all sub devices of one root device within one scene.
     */
    public static String whereSceneIdAndRootUuid(String sceneId, String rootUuid) {
        return Columns.WHERE_SCENE_ID + quote(sceneId)
                + " AND " + Columns.WHERE_ROOT_UUID + quote(rootUuid);
    }

    /**
     * Matches rows for a root device across every scene.
     */
    public static String whereRootUuid(String rootUuid) {
        return Columns.WHERE_ROOT_UUID + quote(rootUuid);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are needed.
        return 0;
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor reads back field
     * by field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.sceneId);
        dest.writeString(this.rootUuid);
        dest.writeString(this.subUuid);
        dest.writeString(this.sort);
        dest.writeString(this.nickName);
        dest.writeString(this.type);
        dest.writeString(this.value);
        dest.writeString(this.rootDevice);
        dest.writeString(this.landarioDevice);
    }
}
