/*
 * Holds the user's home and resource profile as one shared in-memory object and keeps it in step
 * with the user table behind a content provider. Data comes in two ways. setData copies a cursor
 * row into the fields by fixed column index. parser copies fields from a server JSON reply, then
 * writes them back through the content resolver, updating the first existing row or inserting a
 * new one. Columns supplies the provider URI, the column names used as ContentValues keys and the
 * cursor indexes, so the index constants must match the column order of any rows read.
 */
package com.landario.iphomeiot.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.landario.common.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserData {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully built
     * object visible to other threads once the reference is set.
     */
    private static volatile UserData instance; // on-demand initialization
    /**
     * Stays -1 until setData copies a row's _id; parser never changes it.
     */
    public int id = -1;
    public String name = "";
    public String nickName = "";
    public String mobileSeqNo = "";
    public boolean isMaster = false;
    public boolean isGuest = false;
    public String resourceNo = "";
    public String centerCode = "";
    public String centerIp = "";
    public String ekeyMethod = "";
    public String buildingNo = "";
    public String roomNo = "";
    public String countryCode = "";
    public String resourceType = "";

    /**
     * The outer null check skips locking once the object exists, and the inner check stops two
     * threads that both saw null from each building one.
     */
    public static UserData getInstance() {
        if (UserData.instance == null) {
            synchronized (UserData.class) {
                if (UserData.instance == null) {
                    UserData.instance = new UserData();
                }
            }
        }
        return UserData.instance;
    }

    /**
     * Reads the cursor's current row by the Columns INDEX constants, so the cursor must already
     * sit on a row whose columns follow that order, 0 to 13. A stored flag becomes true only for
     * exactly 1; 0 or any other value gives false.
     */
    public void setData(Cursor cursor) {
        this.id = cursor.getInt(UserData.Columns.INDEX_ID);
        this.name = cursor.getString(UserData.Columns.INDEX_NAME);
        this.nickName = cursor.getString(UserData.Columns.INDEX_NICK_NAME);
        this.mobileSeqNo = cursor.getString(UserData.Columns.INDEX_MOBILE_SEQ_NO);
        this.isMaster = cursor.getInt(UserData.Columns.INDEX_IS_MASTER) == 1;
        this.isGuest = cursor.getInt(UserData.Columns.INDEX_IS_GUEST) == 1;
        this.resourceNo = cursor.getString(UserData.Columns.INDEX_RESOURCE_NO);
        this.centerCode = cursor.getString(UserData.Columns.INDEX_CENTER_CODE);
        this.centerIp = cursor.getString(UserData.Columns.INDEX_CENTER_IP);
        this.ekeyMethod = cursor.getString(UserData.Columns.INDEX_EKEY_METHOD);
        this.buildingNo = cursor.getString(UserData.Columns.INDEX_BUILDING_NO);
        this.roomNo = cursor.getString(UserData.Columns.INDEX_ROOM_NO);
        this.countryCode = cursor.getString(Columns.INDEX_COUNTRY_CODE);
        this.resourceType = cursor.getString(Columns.INDEX_RESOURCE_TYPE);
        Log.d(this.toString());
    }

    /**
     * Fills fields from home.resources.resource[0] and home.user, then saves them. A key is
     * applied only if present, so absent keys keep earlier values. A JSONException stops parsing
     * but keeps what was already set, and the save still runs. Returns true once the save
     * finishes, false if it throws a NullPointerException; countryCode and resourceType are
     * neither parsed nor saved.
     */
    public boolean parser(Context context, JSONObject jsonObject) {

        try {
            if (jsonObject.has("home")) {
                JSONObject jsonObjectHome = jsonObject.getJSONObject("home");

                if (jsonObjectHome.has("resources")) {
                    JSONObject jsonObjectResources = jsonObjectHome.getJSONObject("resources");

                    if (jsonObjectResources.has("resource")) {
                        JSONArray jsonArrayResource = jsonObjectResources.getJSONArray("resource");
                        // Only the first resource is read; an empty array leaves every resource
                        // field unchanged.
                        if (jsonArrayResource.length() > 0) {
                            JSONObject jsonObjectResource = jsonArrayResource.getJSONObject(0);
                            if (jsonObjectResource.has("resourceNo")) {
                                resourceNo = jsonObjectResource.getString("resourceNo");
                            }
                            if (jsonObjectResource.has("centerCode")) {
                                centerCode = jsonObjectResource.getString("centerCode");
                            }
                            if (jsonObjectResource.has("centerIp")) {
                                centerIp = jsonObjectResource.getString("centerIp");
                            }
                            if (jsonObjectResource.has("ekeyMethod")) {
                                ekeyMethod = jsonObjectResource.getString("ekeyMethod");
                            }
                            // Building and room numbers sit in a nested address object, not on the
                            // resource itself.
                            if (jsonObjectResource.has("address")) {
                                JSONObject jsonObjectAddress = jsonObjectResource.getJSONObject("address");
                                if (jsonObjectAddress.has("buildingNo")) {
                                    buildingNo = jsonObjectAddress.getString("buildingNo");
                                }
                                if (jsonObjectAddress.has("roomNo")) {
                                    roomNo = jsonObjectAddress.getString("roomNo");
                                }
                            }
                        }
                    }
                }

                if (jsonObjectHome.has("user")) {
                    JSONObject jsonObjectUser = jsonObjectHome.getJSONObject("user");
                    if (jsonObjectUser.has("name")) {
                        name = jsonObjectUser.getString("name");
                    }
                    if (jsonObjectUser.has(("nickname"))) {
                        nickName = jsonObjectUser.getString("nickname");
                    }
                    if (jsonObjectUser.has("mobileSeqno")) {
                        mobileSeqNo = jsonObjectUser.getString("mobileSeqno");
                    }
                    // getBoolean also accepts the strings true or false; any other value throws
                    // JSONException and ends parsing here.
                    if (jsonObjectUser.has("isMaster")) {
                        isMaster = jsonObjectUser.getBoolean("isMaster");
                    }
                    if (jsonObjectUser.has("isGuest")) {
                        isGuest = jsonObjectUser.getBoolean("isGuest");
                    }
                }

            }
        } catch (JSONException e) {
            Log.e(e);
        }

        // Every field is written even if this reply lacked it, so the saved row mirrors the
        // object; booleans go in as 1 or 0, the values setData reads back.
        ContentValues values = new ContentValues();
        values.put(Columns.RESOURCE_NO, resourceNo);
        values.put(Columns.CENTER_CODE, centerCode);
        values.put(Columns.CENTER_IP, centerIp);
        values.put(Columns.EKEY_METHOD, ekeyMethod);
        values.put(Columns.BUILDING_NO, buildingNo);
        values.put(Columns.ROOM_NO, roomNo);
        values.put(Columns.NAME, name);
        values.put(Columns.NICK_NAME, nickName);
        values.put(Columns.MOBILE_SEQ_NO, mobileSeqNo);
        values.put(Columns.IS_MASTER, isMaster ? 1 : 0);
        values.put(Columns.IS_GUEST, isGuest ? 1 : 0);

        try {
            // Reads the whole table with no projection to choose between update and insert; the
            // value at INDEX_ID is used as the row id, matching _id being the first column in the
            // table definition.
            Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() >= 1) {
                    // Updates the first row by id; for example, _id 1 addresses the content URI
                    // with /1 appended.
                    context.getContentResolver().update(ContentUris.withAppendedId(Columns.CONTENT_URI, cursor.getInt(Columns.INDEX_ID)), values, null, null);
                } else {
                    context.getContentResolver().insert(Columns.CONTENT_URI, values);
                }
            } else {
                // A null cursor or an empty table leads to inserting a new row.
                context.getContentResolver().insert(Columns.CONTENT_URI, values);
            }

            if (cursor != null) cursor.close();

            return true;

        } catch (NullPointerException e) {
            // A NullPointerException during the query or write reports failure; the fields keep
            // their parsed values.
            return false;
        }
    }

    @Override
    public String toString() {
        // One field per line, for the debug log written by setData.
        return "\n" +
                "UserData is" +
                "\nid : " + this.id +
                "\nname : " + this.name +
                "\nnickName : " + this.nickName +
                "\nmobileSeqNo : " + this.mobileSeqNo +
                "\nisMaster : " + this.isMaster +
                "\nisGuest : " + this.isGuest +
                "\nresourceNo : " + this.resourceNo +
                "\ncenterCode : " + this.centerCode +
                "\ncenterIp : " + this.centerIp +
                "\nekeyMethod : " + this.ekeyMethod +
                "\nbuildingNo : " + this.buildingNo +
                "\nroomNo : " + this.roomNo +
                "\ncountryCode : " + this.countryCode +
                "\nresourceType : " + this.resourceType +
                "\n";
    }

    /**
     * Names and positions for the user provider's columns; BaseColumns supplies _ID.
     */
    public static class Columns implements BaseColumns {

        /**
         * Used for both the query and the writes; appending an id addresses a single row.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/user");

        /**
         * Cursor positions read by setData, following the user table's column order with _id
         * first.
         */
        public static final int INDEX_ID = 0;
        public static final int INDEX_NAME = 1;
        public static final int INDEX_NICK_NAME = 2;
        public static final int INDEX_MOBILE_SEQ_NO = 3;
        public static final int INDEX_IS_MASTER = 4;
        public static final int INDEX_IS_GUEST = 5;
        public static final int INDEX_RESOURCE_NO = 6;
        public static final int INDEX_CENTER_CODE = 7;
        public static final int INDEX_CENTER_IP = 8;
        public static final int INDEX_EKEY_METHOD = 9;
        public static final int INDEX_BUILDING_NO = 10;
        public static final int INDEX_ROOM_NO = 11;
        public static final int INDEX_COUNTRY_CODE = 12;
        public static final int INDEX_RESOURCE_TYPE = 13;

        /**
         * Projection in the same order as INDEX constants 0 to 11.
         */
        public static final String[] SELECT_USER = {
                Columns._ID,
                Columns.NAME,
                Columns.NICK_NAME,
                Columns.MOBILE_SEQ_NO,
                Columns.IS_MASTER,
                Columns.IS_GUEST,
                Columns.RESOURCE_NO,
                Columns.CENTER_CODE,
                Columns.CENTER_IP,
                Columns.EKEY_METHOD,
                Columns.BUILDING_NO,
                Columns.ROOM_NO
        };

        /**
         * Used as ContentValues keys; each matches a column name in the user table definition.
         */
        public static final String NAME = "name";
        public static final String NICK_NAME = "nickname";
        public static final String MOBILE_SEQ_NO = "mobileSeqno";
        public static final String IS_MASTER = "isMaster";
        public static final String IS_GUEST = "isGuest";
        public static final String RESOURCE_NO = "resourceNo";
        public static final String CENTER_CODE = "centerCode";
        public static final String CENTER_IP = "centerIp";
        public static final String EKEY_METHOD = "ekeyMethod";
        public static final String BUILDING_NO = "buildingNo";
        public static final String ROOM_NO = "roomNo";
        public static final String COUNTRY_CODE = "countryCode";
        public static final String RESOURCE_TYPE = "resourceType";
    }
}
