/*
 * Represents one scene both as a row of the scene content provider table and as a Parcelable, and
 * turns server JSON into writes on that table. parserHttp walks a scene list, upserts each entry
 * by sceneId and then asks the server for that scene's detail, which SceneDetailData parses.
 * parserCgpAdd, parserCgpMod and parserCgpRun handle single-scene replies by insert, by update, or
 * by a running-state update plus launching SceneRunActivity. Every parser overwrites this object's
 * own fields before writing them, so the instance keeps the values of the last scene it handled.
 * Running-scene names are also kept in CmxAesPreferences under running_scene_default and
 * running_scene_custom.
 */
package com.landario.iphomeiot.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.iphomeiot.main.tabscene.SceneRunActivity;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneData implements Parcelable {

    /**
     * Row _ID, filled only by setData; the Cursor and Parcel constructors leave it at 0, and
     * writeToParcel does not carry it.
     */
    public int      id;

    public String sceneId;
    public String name;
    public boolean enabled;
    public int     type;
    public int     iconPath;
    public String  regDate;

    /**
     * Local running flag, stored as 1 or 0 in IS_RUNNING. No parser reads it from JSON, so
     * parserHttp, parserCgpAdd and parserCgpMod write whatever value it holds; only parserCgpRun
     * and setRunningScene change it.
     */
    public boolean isRunning;
    /**
     * Read from ICON_URI by the cursor paths and carried through the Parcel, but no method here
     * writes it to the table.
     */
    public Uri     iconUri;

    /**
     * Write order must match the read order in SceneData(Parcel); booleans go as 1 or 0 ints
     * because they are read back with readInt() == 1.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(sceneId);
        parcel.writeString(name);
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeInt(type);
        parcel.writeInt(iconPath);
        parcel.writeString(regDate);
        parcel.writeInt(isRunning ? 1 : 0);
        parcel.writeParcelable(iconUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this creator; it rebuilds instances through SceneData(Parcel).
     */
    public static final Parcelable.Creator<SceneData> CREATOR =
            new Parcelable.Creator<SceneData>() {

                @Override
                public SceneData createFromParcel(Parcel parcel) {
                    return new SceneData(parcel);
                }

                @Override
                public SceneData[] newArray(int size) {
                    return new SceneData[size];
                }
            };

    /**
     * Starts from the resetFields defaults, so a fresh instance has empty strings, type -1 and no
     * icon.
     */
    public SceneData() {
        resetFields();
    }

    /**
     * Reads by fixed positions, so the cursor must use the SELECT_SCENE column order. id is not
     * read here, and a NULL ICON_URI leaves iconUri null.
     */
    public SceneData(Cursor cursor) {
        sceneId = cursor.getString(Columns.INDEX_SCENE_ID);
        name = cursor.getString(Columns.INDEX_NAME);
        enabled = cursor.getInt(Columns.INDEX_ENABLED) == 1;
        type = cursor.getInt(Columns.INDEX_TYPE);
        iconPath = cursor.getInt(Columns.INDEX_ICON_PATH);
        regDate = cursor.getString(Columns.INDEX_REG_DATE);
        isRunning = cursor.getInt(Columns.INDEX_IS_RUNNING) == 1;
        if (cursor.getString(Columns.INDEX_ICON_URI) != null) {
            iconUri = Uri.parse(cursor.getString(Columns.INDEX_ICON_URI));
        }
    }

    /**
     * Reads in the order writeToParcel wrote; any mismatch would shift every later value.
     */
    public SceneData(Parcel parcel) {
        sceneId = parcel.readString();
        name = parcel.readString();
        enabled = parcel.readInt() == 1;
        type = parcel.readInt();
        iconPath = parcel.readInt();
        regDate = parcel.readString();
        isRunning = parcel.readInt() == 1;

        iconUri = parcel.readParcelable(null);
    }

    private void resetFields() {
        sceneId = "";
        name = "";
        enabled = false;
        // type starts at -1, while the JSON parsers fall back to 1 when a reply has no type.
        type = -1;
        iconPath = 0;
        regDate = "";
        isRunning = false;
        iconUri = null;
    }

    /**
     * Same mapping as the Cursor constructor plus the _ID column, for reloading an existing
     * instance. A NULL ICON_URI keeps the previous iconUri instead of clearing it. The result is
     * logged at debug level.
     */
    public void setData(Cursor cursor) {

        id = cursor.getInt(Columns.INDEX_ID);
        sceneId = cursor.getString(Columns.INDEX_SCENE_ID);
        name = cursor.getString(Columns.INDEX_NAME);
        enabled = cursor.getInt(Columns.INDEX_ENABLED) == 1;
        type = cursor.getInt(Columns.INDEX_TYPE);
        iconPath = cursor.getInt(Columns.INDEX_ICON_PATH);
        regDate = cursor.getString(Columns.INDEX_REG_DATE);
        isRunning = cursor.getInt(Columns.INDEX_IS_RUNNING) == 1;
        if (cursor.getString(Columns.INDEX_ICON_URI) != null) {
            iconUri = Uri.parse(cursor.getString(Columns.INDEX_ICON_URI));
        }

        Log.d(toString());
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("\nSceneData is\n");
        sb.append("id : ").append(id).append("\n");
        sb.append("sceneId : ").append(sceneId).append("\n");
        sb.append("name : ").append(name).append("\n");
        sb.append("enabled : ").append(enabled).append("\n");
        sb.append("type : ").append(type).append("\n");
        sb.append("iconPath : ").append(iconPath).append("\n");
        sb.append("regDate : ").append(regDate).append("\n");
        sb.append("isRunning : ").append(isRunning).append("\n");
        sb.append("iconUri : ").append(iconUri).append("\n");

        return sb.toString();
    }

    /**
     * Expects {"scenes":{"scene":[...]}}; a reply without either key does nothing. Entries without
     * an id are skipped, and missing keys default to name "undefined", enabled false, type 1,
     * iconPath 1 and an empty regDate. For example, [{"id":"a","name":"Hall"},{"name":"x"}]
     * upserts row a as Hall with type 1, skips the second entry and leaves sceneId null. A
     * JSONException on one entry stops the rest of the list.
     */
    public void parserHttp(Context context, JSONObject response) {

        try {
            if (response.has("scenes")) {
                if (response.getJSONObject("scenes").has("scene")) {
                    JSONArray jsonSceneArray = response.getJSONObject("scenes").getJSONArray("scene");

                    final int length = jsonSceneArray.length();

                    for (int i = 0; i < length; i++) {
                        JSONObject jsonScene = jsonSceneArray.getJSONObject(i);

                        sceneId = jsonScene.has("id") ? jsonScene.getString("id") : null;

                        if (sceneId != null) {

                            name = jsonScene.has("name") ? jsonScene.getString("name") : "undefined";
                            enabled = jsonScene.has("enabled") && jsonScene.getBoolean("enabled");
                            type = jsonScene.has("type") ? jsonScene.getInt("type") : 1;
                            iconPath = jsonScene.has("iconPath") ? jsonScene.getInt("iconPath") : 1;
                            regDate = jsonScene.has("regDate") ? jsonScene.getString("regDate") : "";


                            // SCENE_ID is left out here because an update already selects by it;
                            // it is added only in the insert branch.
                            ContentValues values = new ContentValues();
                            values.put(Columns.NAME, name);
                            values.put(Columns.ENABLED, enabled);
                            values.put(Columns.TYPE, type);
                            values.put(Columns.ICON_PATH, iconPath);
                            values.put(Columns.REG_DATE, regDate);
                            values.put(Columns.IS_RUNNING, isRunning ? 1 : 0);

                            // Only the match count is used; a null cursor counts as no match and
                            // leads to an insert.
                            Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_SCENE,
                                    whereSceneId(sceneId), null, null);

                            int count = 0;

                            if (cursor != null) {
                                count = cursor.getCount();
                                cursor.close();
                            }

                            if (count > 0) {
                                context.getContentResolver().update(Columns.CONTENT_URI, values, whereSceneId(sceneId), null);
                            } else {
                                values.put(Columns.SCENE_ID, sceneId);
                                context.getContentResolver().insert(Columns.CONTENT_URI, values);
                            }

                            // Issued for each upserted scene after its row is written; the reply
                            // arrives later through the listener built in fetchSceneDetail.
                            fetchSceneDetail(context, sceneId);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Handles an add reply: sceneId comes from the top level and the scene body from "scene". It
     * always inserts, without the existence check that parserHttp does, and writes no regDate. If
     * "sceneId" is absent, the sceneId this object already held is used; if "scene" is absent,
     * nothing is written.
     */
    public void parserCgpAdd(Context context, JSONObject response) {
        try {
            if (response.has("sceneId")) {
                sceneId = response.getString("sceneId");
            }

            if (response.has("scene")) {
                JSONObject scene = response.getJSONObject("scene");

                name = scene.has("name") ? scene.getString("name") : "undefined";
                enabled = scene.has("enabled") && scene.getBoolean("enabled");
                type = scene.has("type") ? scene.getInt("type") : 1;
                iconPath = scene.has("iconPath") ? scene.getInt("iconPath") : 1;

                ContentValues values = new ContentValues();
                values.put(Columns.SCENE_ID, sceneId);
                values.put(Columns.NAME, name);
                values.put(Columns.ENABLED, enabled);
                values.put(Columns.TYPE, type);
                values.put(Columns.ICON_PATH, iconPath);
                values.put(Columns.IS_RUNNING, isRunning ? 1 : 0);

                context.getContentResolver().insert(Columns.CONTENT_URI, values);
            }

        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Handles a modify reply the same way as parserCgpAdd, but updates the row selected by sceneId
     * instead of inserting; SCENE_ID itself is not changed.
     */
    public void parserCgpMod(Context context, JSONObject response) {
        try {
            if (response.has("sceneId")) {
                sceneId = response.getString("sceneId");
            }

            if (response.has("scene")) {
                JSONObject scene = response.getJSONObject("scene");

                name = scene.has("name") ? scene.getString("name") : "undefined";
                enabled = scene.has("enabled") && scene.getBoolean("enabled");
                type = scene.has("type") ? scene.getInt("type") : 1;
                iconPath = scene.has("iconPath") ? scene.getInt("iconPath") : 1;

                ContentValues values = new ContentValues();
                values.put(Columns.NAME, name);
                values.put(Columns.ENABLED, enabled);
                values.put(Columns.TYPE, type);
                values.put(Columns.ICON_PATH, iconPath);
                values.put(Columns.IS_RUNNING, isRunning ? 1 : 0);

                context.getContentResolver().update(Columns.CONTENT_URI, values, whereSceneId(sceneId), null);
            }
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Handles a run reply: records the scene name in preferences, sets IS_RUNNING to 1 on the
     * sceneId row, then opens SceneRunActivity with the id in EXTRA_SCENE. Without a "scene" key,
     * name keeps its current value.
     */
    public void parserCgpRun(Context context, JSONObject response) {
        try {
            if (response.has("sceneId")) {
                sceneId = response.getString("sceneId");
            }

            if (response.has("scene")) {
                JSONObject scene = response.getJSONObject("scene");

                name = scene.has("name") ? scene.getString("name") : "undefined";
            }

            // DefaultAway replaces the default slot and clears the custom one. DefaultSecurity
            // replaces only the default slot. Any other name goes to the custom slot and leaves
            // the default as it is. For example, running DefaultSecurity while a custom scene is
            // recorded keeps both names stored.
            if (name.equals("DefaultAway")) {
                CmxAesPreferences.setString(context, "running_scene_default", name);
                CmxAesPreferences.setString(context, "running_scene_custom", "");

            } else if (name.equals("DefaultSecurity")) {
                CmxAesPreferences.setString(context, "running_scene_default", name);

            } else {
                CmxAesPreferences.setString(context, "running_scene_custom", name);
            }
            Log.i("runningScene=" + name);


            isRunning = true;

            ContentValues values = new ContentValues();
            values.put(Columns.IS_RUNNING, isRunning ? 1 : 0);

            // Only IS_RUNNING changes, and only on this sceneId's row; other scenes keep their
            // flags.
            context.getContentResolver().update(Columns.CONTENT_URI, values, whereSceneId(sceneId), null);

            Intent runIntent = new Intent(context, SceneRunActivity.class);
            runIntent.putExtra("EXTRA_SCENE", sceneId);
            // NEW_TASK lets the activity start from a Context that is not an Activity.
            runIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(runIntent);

        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Finds the scene whose name equals intentAction, loads its first match into a separate
     * SceneData, records the default scene in preferences, and sets that row's IS_RUNNING from
     * state. "on" with awaySwitch stores DefaultAway and clears custom, "on" with preventSwitch
     * stores DefaultSecurity, "on" with any other action changes no preference, and any other
     * state clears only the default slot.
     */
    public void setRunningScene(Context context, String intentAction, String state) {

        // A null projection returns every column, and setData reads by fixed index, so the table's
        // column order must match the INDEX_ constants.
        Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, null, whereName(intentAction), null, null);
        // When no row matches, data keeps the sceneId set by resetFields, and the closing update
        // selects on that value.
        SceneData data = new SceneData();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                data.setData(cursor);
            }
            cursor.close();
        }

        if (state.equals("on")) {
            if (intentAction.equals("awaySwitch")) {
                CmxAesPreferences.setString(context, "running_scene_default", "DefaultAway");
                CmxAesPreferences.setString(context, "running_scene_custom", "");
            } else if (intentAction.equals("preventSwitch")) {
                CmxAesPreferences.setString(context, "running_scene_default", "DefaultSecurity");
            }
        } else {
            CmxAesPreferences.setString(context, "running_scene_default", "");
        }

        // The flag is set on this instance, while the row to update is chosen by data.sceneId.
        isRunning = state.equals("on");

        ContentValues values = new ContentValues();
        values.put(Columns.IS_RUNNING, isRunning ? 1 : 0);

        context.getContentResolver().update(Columns.CONTENT_URI, values, whereSceneId(data.sceneId), null);
    }

    /**
     * Builds the request body {"scene":{name, type, enabled, iconPath, triggers, actions}}. type
     * is always "1" and enabled always true whatever the fields hold, iconPath is sent as a
     * string, triggers holds an empty trigger array, and actions is the devices object passed in.
     * On a JSONException the partly built object is still returned.
     */
    public JSONObject setScene(JSONObject devices) {

        JSONObject object = new JSONObject();
        JSONObject scene = new JSONObject();

        try {
            scene.put("name", name);
            scene.put("type", "1");
            scene.put("enabled", true);
            scene.put("iconPath", String.valueOf(iconPath));

            // scene is added before its triggers and actions; the later puts still appear in
            // object because it holds the same JSONObject.
            object.put("scene", scene);

            JSONObject triggers = new JSONObject();
            JSONArray trigger = new JSONArray();
            triggers.put("trigger", trigger);

            scene.put("triggers", triggers);

            JSONObject actions = devices;

            scene.put("actions", actions);

        } catch (JSONException e) {
            Log.e(e);
        }
        return object;
    }

    /**
     * Requests one scene's detail through HttpManager using the AccountData singleton. The reply
     * goes to a new SceneDetailData along with the captured context, and errors are only logged.
     * The call returns before the reply arrives, so parserHttp does not wait for it.
     */
    private void fetchSceneDetail(final Context context, String sceneId) {

        Log.v();

        final HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener() {

            @Override
            public void onResponse(Object object) {
                parseDetail((JSONObject) object);
            }

            public void parseDetail(JSONObject object) {

                Log.json(object.toString());

                SceneDetailData data = new SceneDetailData();
                data.parser(context, object);

            }
        };

        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                logError(error);
            }
        };

        HttpManager manager = HttpManager.getInstance(context);
        AccountData accountData = AccountData.getInstance();

        manager.getSceneDetail(accountData, sceneId, response);
    }

    private void logError(VolleyError error) {
        Log.e(error);
    }

    /**
     * Removes the scene's SceneIconUri preference entry first, then its table row.
     */
    public void delete(Context context, String sceneId) {

        CmxAesPreferences.remove(context, "SceneIconUri", sceneId);
        context.getContentResolver().delete(Columns.CONTENT_URI, whereSceneId(sceneId), null);
    }

    // quotes inside the value are doubled so the selection stays valid SQL
    public static String whereSceneId(String sceneId) {
        // For example, s'1 becomes sceneId='s''1', and a null id becomes sceneId='null' through
        // String.valueOf.
        return Columns.WHERE_SCENE_ID + "'" + String.valueOf(sceneId).replace("'", "''") + "'";
    }

    /**
     * Same quoting as whereSceneId but on the NAME column; setRunningScene uses it to find a scene
     * by its name.
     */
    private String whereName(String name) {
        return Columns.WHERE_NAME + "'" + String.valueOf(name).replace("'", "''") + "'";
    }

    /**
     * Contract for the scene table: its content URI, column names, selection prefixes and the
     * column positions used by the cursor readers.
     */
    public static class Columns implements BaseColumns {

        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/scene");

        public static final String SORT_ORDER_ID = "_id ASC";

        public static final String   SCENE_ID = "sceneId";
        public static final String   NAME  = "name";
        public static final String ENABLED = "enabled";
        public static final String TYPE    = "type";
        public static final String  ICON_PATH  = "iconPath";
        public static final String REG_DATE = "regDate";

        public static final String IS_RUNNING = "isRunning";
        public static final String ICON_URI  = "iconUri";

        public static final String WHERE_SCENE_ID  = SCENE_ID + "=";
        public static final String WHERE_NAME   = NAME + "=";

        /**
         * Positions in SELECT_SCENE, where _ID comes first. setRunningScene also applies them to
         * full-row queries, so they must track the table's own column order too.
         */
        public static final int INDEX_ID = 0;
        public static final int INDEX_SCENE_ID = INDEX_ID + 1;
        public static final int INDEX_NAME   = INDEX_ID + 2;
        public static final int INDEX_ENABLED = INDEX_ID + 3;
        public static final int INDEX_TYPE    = INDEX_ID + 4;
        public static final int INDEX_ICON_PATH  = INDEX_ID + 5;
        public static final int INDEX_REG_DATE = INDEX_ID + 6;
        public static final int INDEX_IS_RUNNING = INDEX_ID + 7;
        public static final int INDEX_ICON_URI  = INDEX_ID + 8;

        public static final String[] SELECT_SCENE = {_ID, SCENE_ID, NAME, ENABLED, TYPE, ICON_PATH, REG_DATE, IS_RUNNING, ICON_URI};
    }
}
