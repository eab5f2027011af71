/*
 * Holds the user's profile and home resource details in one shared instance reached through
 * getInstance, and saves them to a content provider table kept at one row. parser copies selected
 * keys from a home JSON message into the fields, then writes them by updating the first existing
 * row by its id, or by inserting a row when there is none. setData fills the fields back from a
 * cursor by fixed column positions. Keys missing from a message leave fields at their previous
 * values, so repeated parses build up on the same object.
 */
package com.landario.ipiot.data;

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
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * object.
     */
    private volatile static UserData instance = null;

    public int id;
    public String name;
    public String nickName;
    public String mobileSeqNo;
    public boolean isMaster;
    public boolean isGuest;
    public String resourceNo;
    public String centerCode;
    public String centerIp;
    public String ekeyMethod;
    public String buildingNo;
    public String roomNo;
    public String countryCode;
    public String resourceType;

    /**
     * id stays -1 until setData reads one from a row.
     */
    public UserData(){
        id = -1;
        name = "";
        nickName = "";
        mobileSeqNo = "";
        isMaster = false;
        isGuest = false;
        resourceNo = "";
        centerCode = "";
        centerIp = "";
        ekeyMethod = "";
        buildingNo = "";
        roomNo = "";
        countryCode = "";
        resourceType = "";
    }

    /**
     * Checks once without locking and again inside the class lock, so concurrent first callers
     * create only one instance and later calls skip the lock.
     */
    public static UserData getInstance(){
        if (instance == null) {
            synchronized (UserData.class) {
                if (instance == null) {
                    instance = new UserData();
                }
            }
        }
        return instance;
    }

    /**
     * Reads by fixed positions from Columns.INDEX_*, so the cursor's columns must come in that
     * order with _id first. A flag is true only when its stored int is exactly 1, and the loaded
     * values are logged through toString.
     */
    public void setData(Cursor cursor){
        id = cursor.getInt(Columns.INDEX_ID);
        name = cursor.getString(Columns.INDEX_NAME);
        nickName = cursor.getString(Columns.INDEX_NICK_NAME);
        mobileSeqNo = cursor.getString(Columns.INDEX_MOBILE_SEQ_NO);
        isMaster = cursor.getInt(Columns.INDEX_IS_MASTER) == 1;
        isGuest = cursor.getInt(Columns.INDEX_IS_GUEST) == 1;
        resourceNo = cursor.getString(Columns.INDEX_RESOURCE_NO);
        centerCode = cursor.getString(Columns.INDEX_CENTER_CODE);
        centerIp = cursor.getString(Columns.INDEX_CENTER_IP);
        ekeyMethod = cursor.getString(Columns.INDEX_EKEY_METHOD);
        buildingNo = cursor.getString(Columns.INDEX_BUILDING_NO);
        roomNo = cursor.getString(Columns.INDEX_ROOM_NO);
        countryCode = cursor.getString(Columns.INDEX_COUNTRY_CODE);
        resourceType = cursor.getString(Columns.INDEX_RESOURCE_TYPE);

        Log.d(toString());
    }

    /**
     * Copies user and first-resource details from home into the fields, then always writes them to
     * the table. A JSONException is logged and ends parsing early, but the write still runs with
     * whatever the fields hold. Returns false only when the provider query, update or insert
     * throws.
     */
    public boolean parser(Context context, JSONObject json) {

        try {
            if (json.has("home")) {
                JSONObject object = json.getJSONObject("home");

                if (object.has("resources")){
                    JSONObject resources = object.getJSONObject("resources");
                    if (resources.has("resource")){
                        JSONArray array = resources.getJSONArray("resource");
                        if (array.length() > 0){
                            // Only the first entry of resource is read; any further entries are
                            // ignored.
                            JSONObject resource = array.getJSONObject(0);
                            if (resource.has("resourceNo")){
                                resourceNo = resource.getString("resourceNo");
                            }
                            if (resource.has("centerCode")){
                                centerCode = resource.getString("centerCode");
                            }
                            if (resource.has("centerIp")){
                                centerIp = resource.getString("centerIp");
                            }
                            if (resource.has("ekeyMethod")){
                                ekeyMethod = resource.getString("ekeyMethod");
                            }
                            if (resource.has("address")){
                                JSONObject address = resource.getJSONObject("address");
                                if (address.has("buildingNo")){
                                    buildingNo = address.getString("buildingNo");
                                }
                                if (address.has("roomNo")){
                                    roomNo = address.getString("roomNo");
                                }
                            }
                        }
                    }
                }
                if (object.has("user")) {

                    JSONObject user = object.getJSONObject("user");
                    if (user.has("name")) {
                        name = user.getString("name");
                    }
                    if (user.has("nickname")) {
                        nickName = user.getString("nickname");
                    }
                    if (user.has("mobileSeqno")) {
                        mobileSeqNo = user.getString("mobileSeqno");
                    }
                    if (user.has("isMaster")) {
                        // If the value can't be read as a boolean, JSONException ends the parse
                        // here, but the table write below still runs.
                        isMaster = user.getBoolean("isMaster");
                    }
                    if (user.has("isGuest")) {
                        isGuest = user.getBoolean("isGuest");
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(e);
        }

        // countryCode and resourceType are never written here; only setData changes them.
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
            // Queries every column of every row with no projection, so reading INDEX_ID gets _id
            // only if the provider returns that column first.
            Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI,
                    null, null, null, null);

            if (cursor != null && cursor.moveToFirst()){
                // The first row's _id picks the row to update, which keeps one user row instead of
                // adding a new one on each call.
                if (cursor.getCount() >= 1){
                    context.getContentResolver().update(ContentUris.withAppendedId(
                            Columns.CONTENT_URI, cursor.getInt(Columns.INDEX_ID)),
                            values, null, null);
                } else {
                    context.getContentResolver().insert(Columns.CONTENT_URI, values);
                }
            } else {
                // A null or empty cursor means there is no user row yet, so one is inserted.
                context.getContentResolver().insert(Columns.CONTENT_URI, values);
            }

            if (cursor != null){
                cursor.close();
            }
        } catch (Exception e){
            return false;
        }
        return true;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("\nUserData is");
        sb.append("\nid : ").append(id);
        sb.append("\nname : ").append(name);
        sb.append("\nnickName : ").append(nickName);
        sb.append("\nmobileSeqNo : ").append(mobileSeqNo);
        sb.append("\nisMaster : ").append(isMaster);
        sb.append("\nisGuest : ").append(isGuest);
        sb.append("\nresourceNo : ").append(resourceNo);
        sb.append("\ncenterCode : ").append(centerCode);
        sb.append("\ncenterIp : ").append(centerIp);
        sb.append("\nekeyMethod : ").append(ekeyMethod);
        sb.append("\nbuildingNo : ").append(buildingNo);
        sb.append("\nroomNo : ").append(roomNo);
        sb.append("\ncountryCode : ").append(countryCode);
        sb.append("\nresourceType : ").append(resourceType);
        sb.append("\n");

        return sb.toString();
    }

    /**
     * The names match the JSON keys parser reads from the user and resource objects, such as
     * nickname and mobileSeqno.
     */
    public static class Columns implements BaseColumns {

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

        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/user");

        /**
         * Order here matches INDEX_ID through INDEX_ROOM_NO below.
         */
        public static final String[] SELECT_USER = {_ID, NAME, NICK_NAME, MOBILE_SEQ_NO,
                IS_MASTER, IS_GUEST, RESOURCE_NO, CENTER_CODE, CENTER_IP, EKEY_METHOD,
                BUILDING_NO, ROOM_NO};

        /**
         * _id sits first, both in SELECT_USER and as read by parser from its unprojected query.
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
    }

}
