package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;

/**
 * Stand-in for SQLCipher's SQLiteDatabase (its native library does not load on this host):
 * the members the app calls, handed on to android.database.sqlite. It does NOT encrypt; the
 * password given when opening is ignored.
 */
public class SQLiteDatabase {

    public interface CursorFactory {
    }

    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public static void loadLibs(Context context) {
        // nothing native to load
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public boolean isReadOnly() {
        return db.isReadOnly();
    }

    public void setForeignKeyConstraintsEnabled(boolean enable) {
        db.setForeignKeyConstraintsEnabled(enable);
    }

    public void close() {
        db.close();
    }
}
