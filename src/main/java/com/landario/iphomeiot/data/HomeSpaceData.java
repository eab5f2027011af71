/*
 * Maps rows of the home_space table, reached through a content provider, to parcelable objects
 * holding an id, a position, a name and a background Uri, and wraps the provider calls for them.
 * Rows are updated and fetched by _id, and a position of zero or more marks a space that
 * getCursorPosValid and getSpaceCount include. Cursors from the query helpers use the
 * SELECT_HOME_SPACE projection, whose order the INDEX_ constants follow for setData(Cursor).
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

public class HomeSpaceData implements Parcelable {

    public static class Columns implements BaseColumns {
        public static final String WHERE_ID = _ID + "=";

        public static final Uri CONTENT_URI = Uri
                .parse("content://com.landario.ipiot/home_space");
        public static final String POSITION = "position";
        public static final String NAME = "name";
        public static final String BG = "background";

        public static final String WHERE_POS = POSITION + "=";
        /**
         * With 0 appended this gives position>=0, which leaves out spaces whose position is -1.
         */
        public static final String WHERE_POS_VALID = POSITION + ">=";

        public static final String SORT_ORDER_ID = _ID + " ASC";
        public static final String SORT_ORDER_POS = POSITION + " ASC";
        public static final String[] SELECT_HOME_SPACE = {
                _ID,
                POSITION,
                NAME,
                BG
        };

        public static final int INDEX_ID = 0;
        public static final int INDEX_POSITION = 1;
        public static final int INDEX_NAME = 2;
        public static final int INDEX_BG = 3;
    }

    public int id;
    public int position;
    public String name;
    /**
     * Stored in the table as the Uri's string form; null only in memory, as set by resetDefaults
     * and initData.
     */
    public Uri background;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeString(name);
        // Uri is itself Parcelable and is written in its own parcel form; the Parcel constructor
        // reads the fields back in this same order.
        dest.writeParcelable(background, flags);
    }

    public static final Creator<HomeSpaceData> CREATOR = new Creator<HomeSpaceData>() {
        @Override
        public HomeSpaceData createFromParcel(Parcel in) {
            return new HomeSpaceData(in);
        }

        @Override
        public HomeSpaceData[] newArray(int size) {
            return new HomeSpaceData[size];
        }
    };

    public HomeSpaceData(Parcel in) {
        id = in.readInt();
        position = in.readInt();
        name = in.readString();
        // A null loader makes the parcel fall back to the default class loader, which can load
        // framework classes such as Uri.
        background = in.readParcelable(null);
    }

    public HomeSpaceData() {
        resetDefaults();
    }

    public HomeSpaceData(Cursor cur) {
        setData(cur);
    }

    public HomeSpaceData(HomeSpaceData data) {
        this.id = data.id;
        this.position = data.position;
        this.name = data.name;
        this.background = data.background;
    }

    private void resetDefaults() {
        id = -1;
        position = -1;
        name = "";
        background = null;
    }

    public void setData(Cursor cur) {
        id = cur.getInt(Columns.INDEX_ID);
        position = cur.getInt(Columns.INDEX_POSITION);
        name = cur.getString(Columns.INDEX_NAME);
        // Uri.parse needs a non-null string, so the background column must hold text; update
        // stores an empty string in place of a null background.
        background = Uri.parse(cur.getString(Columns.INDEX_BG));
        Log.d(this.toString());
    }

    /**
     * Copies only name and background and keeps this object's id and position, so the row can be
     * edited in place and then saved with update.
     */
    public void setData(HomeSpaceData data) {
        this.name = data.name;
        this.background = data.background;
    }

    /**
     * Clears the content but keeps id, so a later update writes position -1 to the same row and
     * drops it from the valid spaces.
     */
    public void initData() {
        this.position = -1;
        this.name = "";
        this.background = null;
    }

    @Override
    public String toString() {
        String log = "\n";
        log += HomeCellData.class.getSimpleName() + " : ";

        log += "\nid : " + id;
        log += "\nposition : " + position;
        log += "\nname : " + name;
        log += "\nbackground : " + background;
        log += "\n";
        return log;
    }

    /**
     * background must be non-null here because its toString is called.
     */
    public void insert(Context context) {
        ContentValues values = new ContentValues();
        values.put(Columns.POSITION, position);
        values.put(Columns.NAME, name);
        values.put(Columns.BG, background.toString());
        context.getContentResolver().insert(Columns.CONTENT_URI, values);
    }

    public void update(Context context) {
        ContentValues values = new ContentValues();
        values.put(Columns.POSITION, position);
        values.put(Columns.NAME, name);
        // A null background is replaced by an empty Uri, and this object keeps that replacement.
        if(background == null) background = Uri.parse("");
        values.put(Columns.BG, background.toString());
        // The row is chosen by appending id to the content Uri, with no further selection.
        context.getContentResolver().update(ContentUris.withAppendedId(Columns.CONTENT_URI, (long)id), values, null, null);
    }

    public void delete(Context context, int id) {
        context.getContentResolver().delete(
                ContentUris.withAppendedId(Columns.CONTENT_URI, id), "", null);
    }

    public Cursor getCursorByPos(Context context, int pos) {
        return context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_HOME_SPACE, positionFilter(pos), null, null);
    }

    /**
     * The id is passed as a selection argument bound to the _id= prefix.
     */
    public static Cursor getCursorById(Context context, int id) {
        return context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_HOME_SPACE, Columns.WHERE_ID + "?", new String[]{String.valueOf(id)}, null);
    }

    public static Cursor getCursor(Context context) {

        return context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_HOME_SPACE, null, null, Columns.SORT_ORDER_ID);
    }

    public static Cursor getCursorPosValid(Context context) {

        return context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_HOME_SPACE, Columns.WHERE_POS_VALID + 0, null, null);
    }

    /**
     * Counts spaces with position 0 or above and closes its cursor; returns 0 when the query
     * yields null.
     */
    public static int getSpaceCount(Context context) {

        Cursor cur = context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_HOME_SPACE, Columns.WHERE_POS_VALID + 0, null, null);
        int count = 0;
        if (cur != null) {
            count = cur.getCount();
            cur.close();
        }
        return count;
    }

    public HomeSpaceData getData(Context context, int id) {

        // Queries a single row by appending id to the content Uri; the result is null if no row
        // matches or the query returns null.
        Cursor cur = context.getContentResolver().query(ContentUris.withAppendedId(Columns.CONTENT_URI, id),
                Columns.SELECT_HOME_SPACE, null, null, null);

        HomeSpaceData data = null;
        if (cur != null) {
            if (cur.moveToFirst()) {
                data = new HomeSpaceData(cur);
            }
            cur.close();
        }
        return data;
    }

    /**
     * Builds the position filter, for example position='3'.
     */
    private static String positionFilter(int pos) {
        return Columns.WHERE_POS + "\'" + pos +"\'";
    }
}
