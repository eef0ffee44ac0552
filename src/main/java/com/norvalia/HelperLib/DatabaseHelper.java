/*
 * Opens app.db at schema version 1 and creates its four tables on first use. It then offers small
 * helpers that query, insert and delete by table name, so callers pass one of the name constants.
 * Rows in the dated table get CreatedAt from SQLite's CURRENT_TIMESTAMP default.
 */
package com.norvalia.HelperLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database: remembered login, chosen theme, the user's services and dated rows. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String loginTable = "login";
    public static final String themeTable = "theme";
    public static final String TABLE_SERVICES = "services";
    public static final String purgeTable = "history";

    public DatabaseHelper(Context context) {
        // The file is opened or made only when a database is first asked for, and onCreate runs at
        // that point.
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + loginTable + " (UserID TEXT, Password TEXT)");
        db.execSQL("CREATE TABLE " + themeTable + " (Themename TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SERVICES + " (ServiceID TEXT, ServiceName TEXT, SMSCode TEXT,"
                + " ServiceMode TEXT, UBServices INTEGER, ServiceType TEXT)");
        // CURRENT_TIMESTAMP stores UTC text as YYYY-MM-DD HH:MM:SS, the same form that
        // datetime('now', ...) returns, so the two compare as strings.
        db.execSQL("CREATE TABLE " + purgeTable + " (Entry TEXT, CreatedAt TEXT DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor fetchAll(String table) {
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }

    public Cursor getRows(String table, String column, String value) {
        // The value is bound as a parameter, but column is put into the SQL text as it is, so it
        // has to be a real column name.
        return getReadableDatabase().query(table, null, column + " = ?", new String[]{value}, null, null, null);
    }

    /** Deletes the rows dated before now plus hours (a negative number looks back). */
    public void deleteOlderThan(String table, int hours) {
        // Example: hours -24 binds "-24 hours" and deletes the rows created more than a day ago;
        // hours 0 deletes every row dated before now.
        getWritableDatabase().delete(table, "CreatedAt < datetime('now', ?)", new String[]{hours + " hours"});
    }

    public void insertRow(String table, ContentValues values) {
        getWritableDatabase().insert(table, null, values);
    }

    public void deleteAll(String table) {
        getWritableDatabase().delete(table, null, null);
    }
}
