/*
 * Opens the songs SQLite database through SQLiteOpenHelper and creates its one songs table on
 * first use. When DATABASE_VERSION is raised above the stored version, onUpgrade drops the table
 * and recreates it empty.
 */
package jalmebex.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "songs.db";
    /**
     * Raising this on an existing install runs onUpgrade, which deletes every stored song.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Column order matters: getAllSongs reads SELECT * by index 0 to 3 as id, name, category and
     * favourite. No unique constraint, since insertSongs inserts every row again on each call.
     */
    private static final String SQL_CREATE_SONGS = "CREATE TABLE songs ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name TEXT, "
            + "category TEXT, "
            + "favourite TEXT, "
            + "showName TEXT)";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_SONGS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop must come before onCreate, since CREATE TABLE without IF NOT EXISTS fails when
        // the table is still there.
        db.execSQL("DROP TABLE IF EXISTS songs");
        onCreate(db);
    }
}
