/*
 * SQLite store for call-log entries. create builds one shared helper, and instance() hands it out.
 * The readable and writable handles are opened once in the constructor and reused by every query.
 * Rows are keyed by their time text, so inserting with an existing time replaces that row and
 * deleting matches by time. Queries return fresh CallLog objects, newest time first. close clears
 * the shared instance so that a later create builds a new helper.
 */
package com.landario.uc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class UcCallDBManager extends SQLiteOpenHelper {

    /**
     * Null until create runs and again after close. instance() returns it as is.
     */
    private static UcCallDBManager sharedInstance;

    private SQLiteDatabase readDb;
    private SQLiteDatabase writeDb;

    private final String tableName = "CALL_LOG";

    public UcCallDBManager(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);

        // Opening the database here runs onCreate on first use, before either handle is stored.
        readDb = getReadableDatabase();
        writeDb = getWritableDatabase();
    }

    public static UcCallDBManager instance() {
        return sharedInstance;
    }

    public static void create(Context context) {
        if(sharedInstance == null) {
            // A second create call does nothing, whatever context it passes. Raising version 1
            // would run onUpgrade, which discards every stored row.
            sharedInstance = new UcCallDBManager(context, "uc_call_info.db", null, 1);
        }
    }

    /**
     * The column order type, time, name is what the cursor indices 0, 1 and 2 read in both query
     * methods.
     */
    private final String tableSchema = " (type INT, time TEXT PRIMARY KEY, name TEXT)";
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + tableName + " " + tableSchema);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All stored call logs are lost on any version change.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    @Override
    public void close() {
        if(sharedInstance != null) {
            sharedInstance = null;
        }

        if(readDb != null) {
            readDb.close();
        }

        if(writeDb != null) {
            writeDb.close();
        }

        readDb = null;
        writeDb = null;
        super.close();
    }

    public void insertCallLog(CallLog callLog) {
        ContentValues values = new ContentValues();

        values.put("type", callLog.type);
        values.put("time", callLog.time);
        values.put("name", callLog.name);

        // replace deletes any row with the same time key and then inserts this one.
        writeDb.replace(tableName, null, values);
    }

    public void deleteCallLog(CallLog callLog) {
        writeDb.delete(tableName, "time=?", new String[]{callLog.time});
    }

    public ArrayList<CallLog> getCallAllLogs() {
        ArrayList<CallLog> callLogs = new ArrayList<>();

        // time is TEXT, so the sort is by text. Rows come out newest first only if the stored time
        // strings sort in time order.
        Cursor cursor = readDb.rawQuery("SELECT * FROM " + tableName + " ORDER BY time DESC", null);
        while(cursor.moveToNext()) {
            CallLog callLog = new CallLog();
            callLog.type = cursor.getInt(0);
            callLog.time = cursor.getString(1);
            callLog.name = cursor.getString(2);
            callLogs.add(callLog);
        }
        cursor.close();

        return callLogs;
    }

    public ArrayList<CallLog> getCallLogForType(int type) {
        ArrayList<CallLog> callLogs = new ArrayList<>();
        // The int type is placed straight into the SQL text, so only rows with exactly that type
        // column value match.
        Cursor cursor = readDb.rawQuery("SELECT * FROM " + tableName + " WHERE type=" + type + " ORDER BY time DESC", null);
        while(cursor.moveToNext()) {
            CallLog callLog = new CallLog();
            callLog.type = cursor.getInt(0);
            callLog.time = cursor.getString(1);
            callLog.name = cursor.getString(2);
            callLogs.add(callLog);
        }
        cursor.close();

        return callLogs;
    }

    public static class CallLog {
        public static final int TYPE_MISSED = 0;
        public static final int TYPE_RECEIVED = 1;
        public static final int TYPE_PLACED = 2;

        public int type;
        public String time;
        public String name;

        /**
         * Not stored in the table; every object built from a query starts unselected.
         */
        public boolean isSelected = false;
    }
}
