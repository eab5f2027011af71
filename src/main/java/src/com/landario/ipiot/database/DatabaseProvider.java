/*
 * Exposes the encrypted database built by DatabaseHelper through the ContentProvider interface.
 * The static UriMatcher turns each request URI into a code that names one of the ten tables,
 * either the whole table or a single row addressed by a numeric last segment. query, insert,
 * delete and update each map that code to a table name and open the database through the shared
 * helper with the key from SecretData. They then run the operation and call notifyChange, so
 * cursors that registered the affected URI can reload. onCreate builds the helper, and the
 * framework runs it before any request arrives.
 */
package com.landario.ipiot.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import com.landario.common.Log;
import com.landario.ipiot.data.SecretData;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

import java.util.List;

public class DatabaseProvider extends ContentProvider {
    /**
     * Match codes for uriMatcher: each odd value addresses a whole table and the even value after
     * it addresses one row of that table. SCENE and SCENE_DEFAULT have no row form, so 12 and 16
     * are never registered.
     */
    private static final int ACCOUNT        = 1;
    private static final int ACCOUNT_ID     = 2;
    private static final int GATEWAY        = 3;
    private static final int GATEWAY_ID     = 4;
    private static final int USER           = 5;
    private static final int USER_ID        = 6;
    private static final int ROOT_DEVICE    = 7;
    private static final int ROOT_DEVICE_ID = 8;
    private static final int SUB_DEVICE     = 9;
    private static final int SUB_DEVICE_ID  = 10;
    private static final int SCENE          = 11;
    private static final int SCENE_DETAIL   = 13;
    private static final int SCENE_DETAIL_ID= 14;
    private static final int SCENE_DEFAULT  = 15;
    private static final int HOME_CELL      = 17;
    private static final int HOME_CELL_ID   = 18;
    private static final int HOME_SPACE     = 19;
    private static final int HOME_SPACE_ID  = 20;


    /**
     * Unregistered paths return NO_MATCH, which reaches the default branch of every switch below.
     * The '#' wildcard matches only a segment of digits, so "account/7" gives ACCOUNT_ID while
     * "account/x" gives no match.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI("com.landario.ipiot", "account",          ACCOUNT);
        uriMatcher.addURI("com.landario.ipiot", "account/#",        ACCOUNT_ID);
        uriMatcher.addURI("com.landario.ipiot", "gateway",          GATEWAY);
        uriMatcher.addURI("com.landario.ipiot", "gateway/#",        GATEWAY_ID);
        uriMatcher.addURI("com.landario.ipiot", "user",             USER);
        uriMatcher.addURI("com.landario.ipiot", "user/#",           USER_ID);
        uriMatcher.addURI("com.landario.ipiot", "root_device",      ROOT_DEVICE);
        uriMatcher.addURI("com.landario.ipiot", "root_device/#",    ROOT_DEVICE_ID);
        uriMatcher.addURI("com.landario.ipiot", "sub_device",       SUB_DEVICE);
        uriMatcher.addURI("com.landario.ipiot", "sub_device/#",     SUB_DEVICE_ID);
        uriMatcher.addURI("com.landario.ipiot", "scene",            SCENE);
        uriMatcher.addURI("com.landario.ipiot", "scene_detail",     SCENE_DETAIL);
        uriMatcher.addURI("com.landario.ipiot", "scene_detail/#",   SCENE_DETAIL_ID);
        uriMatcher.addURI("com.landario.ipiot", "scene_default",    SCENE_DEFAULT);
        uriMatcher.addURI("com.landario.ipiot", "home_cell",        HOME_CELL);
        uriMatcher.addURI("com.landario.ipiot", "home_cell/#",      HOME_CELL_ID);
        uriMatcher.addURI("com.landario.ipiot", "home_space",       HOME_SPACE);
        uriMatcher.addURI("com.landario.ipiot", "home_space/#",     HOME_SPACE_ID);
    }

    /**
     * Created once in onCreate and used by every later request, so all operations go through the
     * same helper and its open database.
     */
    private DatabaseHelper databaseHelper;
    public DatabaseProvider() {}

    @Override
    public boolean onCreate() {
        Log.v();
        // SecretData is obtained before any database access, because every open below passes its
        // database key to the helper.
        SecretData.getInstance();
        // Constructing the helper loads the SQLCipher native libraries but opens no file. The
        // database is created or upgraded on the first getReadableDatabase or getWritableDatabase
        // call, which happens inside a request.
        databaseHelper = new DatabaseHelper(getContext());
        // Returning true tells the framework the provider loaded; a failure to open the database
        // only surfaces later, inside a request.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Constructs a new query builder and sets its table name
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // For a row URI such as "home_cell/3", getPathSegments() is ["home_cell", "3"], so get(1)
        // is the id. appendWhere adds "_id=3", and the builder ANDs it with any caller selection.
        // The '#' match guarantees that the appended text is digits only.
        switch (uriMatcher.match(uri)) {
            case ACCOUNT:
                qb.setTables(DatabaseHelper.TABLE_ACCOUNT);
                break;
            case ACCOUNT_ID:
                qb.setTables(DatabaseHelper.TABLE_ACCOUNT);
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case GATEWAY:
                qb.setTables(DatabaseHelper.TABLE_GATEWAY);
                break;
            case GATEWAY_ID:
                qb.setTables(DatabaseHelper.TABLE_GATEWAY);
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case USER:
                qb.setTables(DatabaseHelper.TABLE_USER);
                break;
            case USER_ID:
                qb.setTables(DatabaseHelper.TABLE_USER);
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case ROOT_DEVICE:
                qb.setTables(DatabaseHelper.TABLE_ROOT_DEVICE);
                break;
            case ROOT_DEVICE_ID:
                qb.setTables(DatabaseHelper.TABLE_ROOT_DEVICE);
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case SUB_DEVICE:
                qb.setTables(DatabaseHelper.TABLE_SUB_DEVICE);
                break;
            case SUB_DEVICE_ID:
                qb.setTables(DatabaseHelper.TABLE_SUB_DEVICE);
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case SCENE:
                qb.setTables(DatabaseHelper.TABLE_SCENE);
                break;
            case SCENE_DETAIL:
                qb.setTables(DatabaseHelper.TABLE_SCENE_DETAIL);
                break;
            case SCENE_DETAIL_ID:
                qb.setTables(DatabaseHelper.TABLE_SCENE_DETAIL);
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case SCENE_DEFAULT:
                qb.setTables(DatabaseHelper.TABLE_SCENE_DEFAULT);
                break;
            case HOME_CELL:
                qb.setTables(DatabaseHelper.TABLE_HOME_CELL);
                break;
            case HOME_CELL_ID:
                qb.setTables(DatabaseHelper.TABLE_HOME_CELL);
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            case HOME_SPACE:
                qb.setTables(DatabaseHelper.TABLE_HOME_SPACE);
                break;
            case HOME_SPACE_ID:
                qb.setTables(DatabaseHelper.TABLE_HOME_SPACE);
                qb.appendWhere("_id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            default:
                // An unmatched URI throws before the database is opened, so a bad request never
                // touches the file.
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

        // get the database in read mode
        SQLiteDatabase db = databaseHelper.getReadableDatabase(SecretData.getInstance().getDatabaseKey());
        // perform the query
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

        // let the cursor watch the URI for changes
        if (c != null)
            c.setNotificationUri(getContext().getContentResolver(), uri);
        else
            Log.v("query: failed");

        // The cursor is returned open and the caller must close it. Because its notification URI
        // is the request URI, notifyChange calls made by insert, delete and update on that URI
        // reach it.
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // Table URIs report a "dir" MIME type and row URIs an "item" type, each suffixed with the
        // table name.
        switch (uriMatcher.match(uri)) {
            case ACCOUNT:
                return "vnd.android.cursor.dir/account";
            case ACCOUNT_ID:
                return "vnd.android.cursor.item/account";
            case GATEWAY:
                return "vnd.android.cursor.dir/gateway";
            case GATEWAY_ID:
                return "vnd.android.cursor.item/gateway";
            case USER:
                return "vnd.android.cursor.dir/user";
            case USER_ID:
                return "vnd.android.cursor.item/user";
            case ROOT_DEVICE:
                return "vnd.android.cursor.dir/root_device";
            case SUB_DEVICE:
                return "vnd.android.cursor.dir/sub_device";
            case SCENE:
                return "vnd.android.cursor.dir/scene";
            case SCENE_DETAIL:
                return "vnd.android.cursor.dir/scene_detail";
            case SCENE_DETAIL_ID:
                return "vnd.android.cursor.item/scene_detail";
            case SCENE_DEFAULT:
                return "vnd.android.cursor.dir/scene_default";
            case HOME_CELL:
                return "vnd.android.cursor.dir/home_cell";
            case HOME_CELL_ID:
                return "vnd.android.cursor.item/home_cell";
            case HOME_SPACE:
                return "vnd.android.cursor.dir/home_space";
            case HOME_SPACE_ID:
                return "vnd.android.cursor.item/home_space";
            default:
                throw new IllegalArgumentException("Unknown URL");
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // insert accepts only whole-table URIs. A row URI such as "user/4" matches USER_ID, which
        // has no case here, so it throws.
        long rowId;
        String table = "";
        switch (uriMatcher.match(uri)) {
            case ACCOUNT:
                table = DatabaseHelper.TABLE_ACCOUNT;
                break;
            case GATEWAY:
                table = DatabaseHelper.TABLE_GATEWAY;
                break;
            case USER:
                table = DatabaseHelper.TABLE_USER;
                break;
            case ROOT_DEVICE:
                table = DatabaseHelper.TABLE_ROOT_DEVICE;
                break;
            case SUB_DEVICE:
                table = DatabaseHelper.TABLE_SUB_DEVICE;
                break;
            case SCENE:
                table = DatabaseHelper.TABLE_SCENE;
                break;
            case SCENE_DETAIL:
                table = DatabaseHelper.TABLE_SCENE_DETAIL;
                break;
            case SCENE_DEFAULT:
                table = DatabaseHelper.TABLE_SCENE_DEFAULT;
                break;
            case HOME_CELL:
                table = DatabaseHelper.TABLE_HOME_CELL;
                break;
            case HOME_SPACE:
                table = DatabaseHelper.TABLE_HOME_SPACE;
                break;
            default:
                throw new IllegalArgumentException("Cannot insert into URL: " + uri);
        }
        // get the database in write mode
        SQLiteDatabase db = databaseHelper.getWritableDatabase(SecretData.getInstance().getDatabaseKey());

        // insert the values into a new database row
        rowId = db.insert(table, null, contentValues);

        // fail if the row was not added
        if(rowId < 0) {
            // db.insert returns -1 when SQLite rejects the row. Examples are a NOT NULL column
            // left empty (rootUuid in root_device) or a duplicate primary key (sceneId in scene).
            throw new SQLException("Failed to insert row");
        }

        Log.i("Added rowId = " + rowId);

        // rowId is SQLite's internal rowid. It equals the _id column only in tables that declare
        // "_id INTEGER PRIMARY KEY" (account, gateway, user, scene_detail, home_cell, home_space).
        // In root_device and scene, _id is an ordinary column, and sub_device and scene_default
        // have no _id at all. Inserting into "account" with rowId 5 returns "account/5".
        Uri uriToReturn = ContentUris.withAppendedId(uri, rowId);

        // Notify all query observers and content resolvers still using the loader
        getContext().getContentResolver().notifyChange(uriToReturn, null);

        return uriToReturn;
    }

    /**
     * Deletes rows from the matched table and returns how many went. Row URIs narrow the caller's
     * selection to that _id, while table URIs use the selection as given. With a null selection,
     * every row of the table is deleted.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // get the database in write mode
        SQLiteDatabase db = databaseHelper.getWritableDatabase(SecretData.getInstance().getDatabaseKey());

        // Every non-throwing branch below overwrites this initial value, so the delete always
        // targets the table the URI names.
        String table = DatabaseHelper.TABLE_HOME_SPACE;
        switch (uriMatcher.match(uri)) {
            case ACCOUNT:
                table = DatabaseHelper.TABLE_ACCOUNT;
                break;
            case ACCOUNT_ID:
                table = DatabaseHelper.TABLE_ACCOUNT;
                // The id condition is combined with the caller's selection rather than replacing
                // it, so selectionArgs still bind to the caller's '?' placeholders.
                selection = buildIdSelection(uri, selection);
                break;
            case GATEWAY:
                table = DatabaseHelper.TABLE_GATEWAY;
                break;
            case GATEWAY_ID:
                table = DatabaseHelper.TABLE_GATEWAY;
                selection = buildIdSelection(uri, selection);
                break;
            case USER:
                table = DatabaseHelper.TABLE_USER;
                break;
            case USER_ID:
                table = DatabaseHelper.TABLE_USER;
                selection = buildIdSelection(uri, selection);
                break;
            // Because DatabaseHelper.onConfigure turns foreign keys on, deleting root_device rows
            // also removes the sub_device rows whose rootUuid pointed at them, through ON DELETE
            // CASCADE. Those cascaded rows are not counted in the return value.
            case ROOT_DEVICE:
                table = DatabaseHelper.TABLE_ROOT_DEVICE;
                break;
            case ROOT_DEVICE_ID:
                table = DatabaseHelper.TABLE_ROOT_DEVICE;
                selection = buildIdSelection(uri, selection);
                break;
            case SUB_DEVICE:
                table = DatabaseHelper.TABLE_SUB_DEVICE;
                break;
            case SUB_DEVICE_ID:
                table = DatabaseHelper.TABLE_SUB_DEVICE;
                selection = buildIdSelection(uri, selection);
                break;
            case SCENE:
                table = DatabaseHelper.TABLE_SCENE;
                break;
            case SCENE_DETAIL:
                table = DatabaseHelper.TABLE_SCENE_DETAIL;
                break;
            case SCENE_DETAIL_ID:
                table = DatabaseHelper.TABLE_SCENE_DETAIL;
                selection = buildIdSelection(uri, selection);
                break;
            case SCENE_DEFAULT:
                table = DatabaseHelper.TABLE_SCENE_DEFAULT;
                break;
            case HOME_CELL:
                table = DatabaseHelper.TABLE_HOME_CELL;
                break;
            case HOME_CELL_ID:
                table = DatabaseHelper.TABLE_HOME_CELL;
                selection = buildIdSelection(uri, selection);
                break;
            case HOME_SPACE:
                table = DatabaseHelper.TABLE_HOME_SPACE;
                break;
            case HOME_SPACE_ID:
                table = DatabaseHelper.TABLE_HOME_SPACE;
                selection = buildIdSelection(uri, selection);
                break;
            default:
                throw new IllegalArgumentException("Cannot insert into URL: " + uri);
        }
        // The count covers only rows of this table.
        int count = db.delete(table, selection, selectionArgs);

        Log.i("count=" + count);

        // Notifies the request URI exactly as given, whether it named a table or a single row.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * Updates rows and returns how many changed. Unlike delete, a row URI replaces the caller's
     * selection outright with "_id=N" rather than ANDing with it.
     */
    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int count;
        String table = "";

        int match = uriMatcher.match(uri);
        // The database is opened before the URI is checked, so an unsupported URI still opens the
        // database before the exception is thrown.
        SQLiteDatabase db = databaseHelper.getWritableDatabase(SecretData.getInstance().getDatabaseKey());
        switch (match) {
            case ACCOUNT:
                table = DatabaseHelper.TABLE_ACCOUNT;
                break;
            case ACCOUNT_ID:
                table = DatabaseHelper.TABLE_ACCOUNT;
                // parseRowId converts the id to a long first, so the selection string is built
                // from a number, not from raw path text.
                long rowId = parseRowId(uri);
                selection = "_id=" + rowId;
                break;
            case GATEWAY:
                table = DatabaseHelper.TABLE_GATEWAY;
                break;
            case GATEWAY_ID:
                table = DatabaseHelper.TABLE_GATEWAY;
                rowId = parseRowId(uri);
                selection = "_id=" + rowId;
                break;
            case USER:
                table = DatabaseHelper.TABLE_USER;
                break;
            case USER_ID:
                table = DatabaseHelper.TABLE_USER;
                rowId = parseRowId(uri);
                selection = "_id=" + rowId;
                break;
            case ROOT_DEVICE:
                table = DatabaseHelper.TABLE_ROOT_DEVICE;
                break;
            case ROOT_DEVICE_ID:
                table = DatabaseHelper.TABLE_ROOT_DEVICE;
                rowId = parseRowId(uri);
                selection = "_id=" + rowId;
                break;
            case SUB_DEVICE:
                table = DatabaseHelper.TABLE_SUB_DEVICE;
                break;
            case SUB_DEVICE_ID:
                table = DatabaseHelper.TABLE_SUB_DEVICE;
                rowId = parseRowId(uri);
                selection = "_id=" + rowId;
                break;
            case SCENE:
                table = DatabaseHelper.TABLE_SCENE;
                break;
            case SCENE_DETAIL:
                table = DatabaseHelper.TABLE_SCENE_DETAIL;
                break;
            case SCENE_DETAIL_ID:
                table = DatabaseHelper.TABLE_SCENE_DETAIL;
                rowId = parseRowId(uri);
                selection = "_id=" + rowId;
                break;
            case SCENE_DEFAULT:
                table = DatabaseHelper.TABLE_SCENE_DEFAULT;
                break;
            case HOME_CELL:
                table = DatabaseHelper.TABLE_HOME_CELL;
                break;
            case HOME_CELL_ID:
                table = DatabaseHelper.TABLE_HOME_CELL;
                rowId = parseRowId(uri);
                selection = "_id=" + rowId;
                break;
            case HOME_SPACE:
                table = DatabaseHelper.TABLE_HOME_SPACE;
                break;
            case HOME_SPACE_ID:
                table = DatabaseHelper.TABLE_HOME_SPACE;
                rowId = parseRowId(uri);
                selection = "_id=" + rowId;
                break;
            default:
                // An unmatched URI throws UnsupportedOperationException here, whereas query,
                // insert and delete throw IllegalArgumentException.
                throw new UnsupportedOperationException(
                        "Cannot update URL: " + uri);
        }

        // Any URI with more than one segment is a row URI whose selection was replaced by "_id=N",
        // which has no '?' placeholders, so selectionArgs are passed as null. Table URIs keep both
        // the selection and its arguments.
        count = db.update(table, contentValues, selection,
                uri.getPathSegments().size() > 1 ? null : selectionArgs);

        Log.i("count=" + count);

        // The notification goes to the request URI, as in delete.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * Returns the second path segment as a long. The '#' match ensures it is digits only, but a
     * digit string beyond the range of a long makes Long.parseLong throw NumberFormatException.
     */
    private long parseRowId(Uri uri) {
        List<String> params = uri.getPathSegments();
        long rowId = Long.parseLong(params.get(1));
        Log.v("rowId: " + rowId + " url " + uri);
        return rowId;
    }

    // Get an appropriate "where" clause for the given URI.
    private String buildIdSelection(Uri uri, String selection) {
        String id = uri.getPathSegments().get(1);
        // With no selection, "home_cell/3" gives "_id=3". With selection "position>0" it gives
        // "_id=3 AND (position>0)". The parentheses keep an OR inside the caller's clause from
        // widening the match beyond row 3.
        if (TextUtils.isEmpty(selection)) {
            selection = "_id=" + id;
        } else
            selection = "_id=" + id + " AND (" + selection + ")";
        return selection;
    }
}
