/*
 * Creates and migrates the app's local database through SQLCipher's open helper, at schema version
 * 4. onCreate builds all ten tables from the SQL strings held in fields. onUpgrade adds the
 * columns each older version lacks, and if any ALTER fails it drops and recreates every table.
 * onConfigure turns on foreign key enforcement so sub_device rows are removed with their
 * root_device row. The constructor loads SQLCipher's native libraries before any database is
 * opened.
 */
package com.landario.iphomeiot.database;

import android.content.Context;
import android.os.Build;

import com.landario.common.Constant;
import com.landario.common.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Table names shared by the CREATE, ALTER and DROP statements below.
     */
    public static final String TABLE_ACCOUNT = "account";
    public static final String TABLE_GATEWAY = "gateway";
    public static final String TABLE_USER = "user";
    public static final String TABLE_ROOT_DEVICE = "root_device";
    public static final String TABLE_SUB_DEVICE = "sub_device";
    public static final String TABLE_SCENE = "scene";
    public static final String TABLE_SCENE_DETAIL = "scene_detail";
    public static final String TABLE_SCENE_DEFAULT = "scene_default";
    public static final String TABLE_HOME_CELL = "home_cell";
    public static final String TABLE_HOME_SPACE = "home_space";
    /**
     * One row of credentials, tokens and server addresses; fcmToken is included so new databases
     * match what the version 2 upgrade adds.
     */
    private final String accountTableSql = "CREATE TABLE " + TABLE_ACCOUNT + " (" +
            "_id INTEGER PRIMARY KEY," +
            "accountId TEXT, " +
            "accountPw TEXT, " +
            "token_type TEXT, " +
            "access_token TEXT, " +
            "refresh_token TEXT, " +
            "authorization TEXT, " +
            "expire_in TEXT, " +
            "userNo TEXT, " +
            "name TEXT, " +
            "regDate TEXT, " +
            "countryCode TEXT, " +
            "regionCode TEXT, " +
            "dvcUuid TEXT, " +
            "ns TEXT, " +
            "ews TEXT, " +
            "turn TEXT, " +
            "stun TEXT, " +
            "accessServer TEXT, " +
            "iotServer TEXT, " +
            "mqttServer TEXT, " +
            "fcmToken TEXT" +
            ");";
    private final String gatewayTableSql = "CREATE TABLE " + TABLE_GATEWAY + " (" +
            "_id INTEGER PRIMARY KEY," +
            "gatewayNo TEXT, " +
            "model TEXT, " +
            "type TEXT" +
            ");";
    /**
     * Column names match UserData.Columns; isMaster and isGuest are declared TEXT, and 1 or 0 is
     * written into them.
     */
    private final String userTableSql = "CREATE TABLE " + TABLE_USER + " (" +
            "_id INTEGER PRIMARY KEY," +
            "name TEXT, " +
            "nickname TEXT, " +
            "mobileSeqno TEXT, " +
            "isMaster TEXT, " +
            "isGuest TEXT, " +
            "resourceNo TEXT, " +
            "centerCode TEXT, " +
            "centerIp TEXT, " +
            "ekeyMethod TEXT, " +
            "buildingNo TEXT, " +
            "roomNo TEXT, " +
            "countryCode TEXT, " +
            "resourceType TEXT" +
            ");";
    /**
     * Keyed by rootUuid, not _id, so each root device appears once and sub_device can reference
     * it; status and the battery columns are also added by the version 3 and 4 upgrades.
     */
    private final String rootDeviceTableSql = "CREATE TABLE " + TABLE_ROOT_DEVICE + " (" +
            "_id INTEGER," +
            "rootUuid TEXT NOT NULL," +
            "rootDevice TEXT NOT NULL, " +
            "landarioDevice TEXT NOT NULL, " +
            "nickname TEXT NOT NULL, " +
            "comType TEXT NOT NULL, " +
            "favorite INTEGER, " +
            "useHome INTEGER, " +
            "status TEXT NOT NULL, " +
            "batteryEvent TEXT NOT NULL, " +
            "batteryLevel TEXT NOT NULL, " +
            "PRIMARY KEY(rootUuid));";
    /**
     * With foreign keys on, deleting a root_device row deletes its sub-devices, and inserting a
     * rootUuid that root_device lacks is rejected.
     */
    private final String subDeviceTableSql = "CREATE TABLE " + TABLE_SUB_DEVICE + " (" +
            "subUuid TEXT PRIMARY KEY, " +
            "type TEXT NOT NULL, " +
            "sort TEXT NOT NULL, " +
            "value TEXT NOT NULL, " +
            "scale TEXT NOT NULL, " +
            "precision TEXT NOT NULL, " +
            "option1 TEXT NOT NULL, " +
            "option2 TEXT NOT NULL, " +
            "subVisible INTEGER, " +
            "ifRunvisible INTEGER, " +
            "useReporter INTEGER, " +
            "rootUuid TEXT NOT NULL, " +
            "subOption TEXT NOT NULL, " +
            "subGroup TEXT NOT NULL, " +
            "FOREIGN KEY(rootUuid) REFERENCES root_device(rootUuid) ON DELETE CASCADE" +
            ");";

    /**
     * Keyed by sceneId; _id is a plain column with no key.
     */
    private final String sceneTableSql = "CREATE TABLE " + TABLE_SCENE + " (" +
            "_id INTEGER, " +
            "sceneId TEXT PRIMARY KEY, " +
            "name TEXT NOT NULL, " +
            "enabled INTEGER, " +
            "type INTEGER, " +
            "iconPath INTEGER, " +
            "regDate TEXT, " +
            "isRunning INTEGER, " +
            "iconUri TEXT" + ");";
    /**
     * Links to a scene and devices only by stored sceneId, rootUuid and subUuid values; the
     * database enforces no foreign key on them.
     */
    private final String sceneDetailTableSql = "CREATE TABLE " + TABLE_SCENE_DETAIL + " (" +
            "_id INTEGER PRIMARY KEY," +
            "sceneId TEXT NOT NULL, " +
            "rootUuid TEXT NOT NULL, " +
            "subUuid TEXT NOT NULL, " +
            "sort TEXT NOT NULL, " +
            "nickname TEXT," +
            "type TEXT," +
            "value TEXT," +
            "rootDevice TEXT," +
            "landarioDevice TEXT" +
            ");";
    /**
     * One row of default settings per landarioDevice value, which is the primary key.
     */
    private final String sceneDefaultTableSql = "CREATE TABLE " + TABLE_SCENE_DEFAULT + " (" +
            "landarioDevice TEXT NOT NULL PRIMARY KEY, " +
            "awayTime TEXT, " +
            "returnTime TEXT, " +
            "visitorPhotos TEXT, " +
            "bypassCall TEXT, " +
            "zone1 TEXT, " +
            "zone2 TEXT, " +
            "zone3 TEXT, " +
            "zone4 TEXT, " +
            "zone5 TEXT" +
            ");";
    private final String homeCellTableSql = "CREATE TABLE " + TABLE_HOME_CELL + " (" +
            "_id INTEGER PRIMARY KEY, " +
            "position INTEGER, " +
            "rootUuid TEXT NOT NULL, " +
            "nickname TEXT, " +
            "pagerPosition INTEGER, "+
            "landarioDevice TEXT" +
            ");";
    private final String homeSpaceTableSql = "CREATE TABLE " + TABLE_HOME_SPACE + " (" +
            "_id INTEGER PRIMARY KEY, " +
            "position INTEGER, " +
            "name TEXT, " +
            "background TEXT" +
            ");";

    private Context context;

    public DatabaseHelper(Context context) {
        // Version 4 is the schema version. Raising it makes the helper call onUpgrade with the old
        // version on the next open, so a new column needs both a change to the CREATE string and
        // an upgrade step.
        super(context, Constant.DB_NAME, null, 4);
        this.context = context;

        Log.v();
        // SQLCipher needs its native libraries loaded before the first database open.
        SQLiteDatabase.loadLibs(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.v();
        // Runs when no database exists yet, and again after the tables are dropped in onUpgrade.
        db.execSQL(accountTableSql);
        db.execSQL(gatewayTableSql);
        db.execSQL(userTableSql);
        db.execSQL(rootDeviceTableSql);
        db.execSQL(subDeviceTableSql);
        db.execSQL(sceneTableSql);
        db.execSQL(sceneDetailTableSql);
        db.execSQL(sceneDefaultTableSql);
        db.execSQL(homeCellTableSql);
        db.execSQL(homeSpaceTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.v();
        Log.i("oldVersion=" + oldVersion);
        Log.i("newVersion=" + newVersion);
        try {
            // each step applies in turn so that older databases receive every later column
            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE " + TABLE_ACCOUNT +
                        " ADD COLUMN fcmToken string;");
            }
            // Example: a version 2 database skips the first step and runs both the version 3 and
            // version 4 steps, gaining status, batteryEvent and batteryLevel.
            if (oldVersion < 3) {
                // The DEFAULT gives existing rows an empty string instead of null.
                db.execSQL("ALTER TABLE " + TABLE_ROOT_DEVICE +
                        " ADD COLUMN status TEXT DEFAULT '';");
            }
            if (oldVersion < 4) {
                db.execSQL("ALTER TABLE " + TABLE_ROOT_DEVICE +
                        " ADD COLUMN batteryEvent TEXT DEFAULT '';");
                db.execSQL("ALTER TABLE " + TABLE_ROOT_DEVICE +
                        " ADD COLUMN batteryLevel TEXT DEFAULT '';");
            }
        } catch (SQLiteException exception) {
            Log.e(exception);

            // A failed ALTER, such as adding a column that already exists, discards all local
            // data; every table is dropped and onCreate rebuilds the current schema.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACCOUNT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_GATEWAY);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROOT_DEVICE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUB_DEVICE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCENE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCENE_DETAIL);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCENE_DEFAULT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME_CELL);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME_SPACE);
            onCreate(db);
        }

    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Foreign key enforcement is a per-connection setting, so it is applied each time the
        // database is configured on open.
        super.onConfigure(db);
        // Read-only opens are skipped because they make no inserts or deletes for the constraint
        // to check or cascade.
        if (!db.isReadOnly()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                db.execSQL("PRAGMA foreign_keys=ON");
            } else {
                db.setForeignKeyConstraintsEnabled(true);
            }
        }
    }
}
