package net.sqlcipher.database;

/**
 * Stand-in for SQLCipher's SQLiteException: the platform's, under SQLCipher's name.
 */
public class SQLiteException extends android.database.sqlite.SQLiteException {
}
