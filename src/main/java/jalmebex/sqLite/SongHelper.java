/*
 * Stores a fixed catalogue of named sound entries in a SQLite table called songs, and reads it
 * back by category, favourite flag or display name. Each row holds a name, a category code, a
 * favourite flag of "0" or "1", and a display name (showName). Every public method opens its own
 * database connection from DbHelper, runs one insert, query, update or delete, then closes that
 * connection, so no state is held between calls. Most reads go through the shared projection and
 * pick columns by position, so the helpers and getItemByCat rely on that column order.
 */
package jalmebex.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jalmebex.adapter.Item;

/**
 * Wraps the songs table behind string-keyed lookups. Both filter values and results are plain
 * strings, including category and favourite, so callers must pass "1" rather than 1.
 */
public class SongHelper {

    /**
     * Kept from construction; the methods below only reach the database through mDbHelper.
     */
    Context context;
    // Database fields
    DbHelper mDbHelper;
    /**
     * Column order here fixes the cursor indexes used throughout: 0 id, 1 name, 2 category, 3
     * favourite, 4 showName. Reordering or inserting a column silently changes what getString(1),
     * getString(3) and getString(4) return.
     */
    String projection[] = {"id", "name", "category", "favourite", "showName"};

    /**
     * Builds the DbHelper once; the database is opened later, per call, by each method.
     */
    public SongHelper(Context context) {
        this.context = context;
        mDbHelper = new DbHelper(context);
    }

    /**
     * Seeds the table with the built-in entries. Categories "1" to "4" group them, and every entry
     * starts with favourite "0". Each line is a separate insertData call, so each row opens and
     * closes the database on its own, with no surrounding transaction. Nothing here checks for
     * existing rows, so calling it twice adds a second copy of each entry unless the table's
     * schema rejects duplicates.
     */
    public void insertSongs() {
        this.insertData(new Songs("opening", "1", "0", "Bhagwa rang"));
        this.insertData(new Songs("xylophone", "1", "0", "Blackmagic"));
        this.insertData(new Songs("applering", "1", "0", "Bodyguard"));
        this.insertData(new Songs("perfect", "1", "0", "Chalte Chalte"));
        this.insertData(new Songs("portland", "1", "0", "Dibidi"));
        this.insertData(new Songs("noflavor", "1", "0", "Dilbar"));
        this.insertData(new Songs("mrex", "1", "0", "Dilbariyan"));
        this.insertData(new Songs("opening2", "1", "0", "Dil Meri Na Sune"));
        this.insertData(new Songs("ormix", "1", "0", "Hai Re Farebi"));
        this.insertData(new Songs("im", "1", "0", "Hamara hal na pucho"));
        this.insertData(new Songs("il", "1", "0", "Hawayein"));
        this.insertData(new Songs("opening1", "1", "0", "ishare tere guru"));
        this.insertData(new Songs("openingmix", "1", "0", "Ishq Jeha Ho Gya"));
        this.insertData(new Songs("atone", "1", "0", "Jab Bhi Teri Yaad"));
        this.insertData(new Songs("despacito", "1", "0", "Jawani Guri"));
        this.insertData(new Songs("gooff", "1", "0", "jitni dafa dekhun"));
        this.insertData(new Songs("xo", "1", "0", "Kedarnath Qaafirana"));
        this.insertData(new Songs("humble", "1", "0", "Khajuri Gutt"));
        this.insertData(new Songs("iletme", "1", "0", "Maee Re"));
        this.insertData(new Songs("djdespacito", "2", "0", "Masterpiece"));
        this.insertData(new Songs("shape", "2", "0", "Maxis Caller"));
        this.insertData(new Songs("wouldjump", "2", "0", "Mere dil ko tere"));
        this.insertData(new Songs("getflow", "2", "0", "Mere naam tu"));
        this.insertData(new Songs("fast", "2", "0", "Mere Wala Sardar"));
        this.insertData(new Songs("oldphone", "2", "0", "Mere Yaar"));
        this.insertData(new Songs("amazed", "2", "0", "mile ho tum humko"));
        this.insertData(new Songs("banana", "2", "0", "Na Chah Ke Bhi"));
        this.insertData(new Songs("let", "2", "0", "Naino ki jo baat"));
        this.insertData(new Songs("xy", "2", "0", "O Meri Laila Majnu"));
        this.insertData(new Songs("tommorrow", "2", "0", "Orasaadha"));
        this.insertData(new Songs("behappy", "2", "0", "PANIYON SA"));
        this.insertData(new Songs("bestmusical", "2", "0", "Papa Mere Papa"));
        this.insertData(new Songs("jaiho", "2", "0", "Phir Mohabbat Karne"));
        this.insertData(new Songs("bytheseaside", "2", "0", "Prada Jass Manak"));
        this.insertData(new Songs("circuit", "2", "0", "Premione Juda"));
        this.insertData(new Songs("darthvader", "2", "0", "Rangeela Raja"));
        this.insertData(new Songs("galaxy", "2", "0", "Rhtdm"));
        this.insertData(new Songs("jumppingdance", "2", "0", "Sanam Re Love Theme"));
        this.insertData(new Songs("mili", "2", "0", "Sare Jahan Se Acha"));
        this.insertData(new Songs("nokia", "2", "0", "tera yaar hoon"));
        this.insertData(new Songs("oldsimple", "2", "0", "Tere Bina Zindagi"));
        this.insertData(new Songs("police", "2", "0", "Tere Bin Nahi Lagda"));
        this.insertData(new Songs("zigzag", "2", "0", "Tu Meri Main"));
        this.insertData(new Songs("twinkle", "2", "0", "uhje Dhoond Raha"));
        this.insertData(new Songs("drump", "3", "0", "Jumpping dance"));
        this.insertData(new Songs("uplift", "3", "0", "Sarpanchi"));
        this.insertData(new Songs("playtime", "3", "0", "Ruk Ruk"));
        this.insertData(new Songs("morning", "3", "0", "Die Famous"));
        this.insertData(new Songs("tschaikowsky", "3", "0", "Flame"));
        this.insertData(new Songs("silk", "3", "0", "Iphone Xs Max"));
        this.insertData(new Songs("sencha", "3", "0", "Titanic Flute"));
        this.insertData(new Songs("redbone", "3", "0", "Real Police"));
        this.insertData(new Songs("ascending", "3", "0", "On On"));
        this.insertData(new Songs("silentmusic", "3", "0", "Mozart"));
        this.insertData(new Songs("summer", "3", "0", "Apple Ring"));
        this.insertData(new Songs("oweme", "3", "0", "Decpacito Violin"));
        this.insertData(new Songs("brazil", "3", "0", "Best iphone x"));
        this.insertData(new Songs("ambiental", "3", "0", "Attention"));
        this.insertData(new Songs("crystals", "3", "0", "Messageeee"));
        this.insertData(new Songs("coldpyano", "3", "0", "Cardi b ring"));
        this.insertData(new Songs("ingto", "3", "0", "life Is good"));
        this.insertData(new Songs("elegent", "3", "0", "Clasic Ring"));
        this.insertData(new Songs("strum", "3", "0", "Mi gna"));
        this.insertData(new Songs("cool", "3", "0", "Havana"));
        this.insertData(new Songs("kishna", "3", "0", "Car lock"));
        this.insertData(new Songs("stone", "3", "0", "La culpa"));
        this.insertData(new Songs("sflute", "3", "0", "Sms Birds"));
        this.insertData(new Songs("li", "3", "0", "Chichen Remix"));
        this.insertData(new Songs("ringtone", "3", "0", "Iphone remix"));
        this.insertData(new Songs("opazic", "3", "0", "Iphone sms"));
        this.insertData(new Songs("belltower", "3", "0", "Hala madrid"));
        this.insertData(new Songs("blues", "3", "0", "Fcb Ringtones"));
        this.insertData(new Songs("bulletin", "3", "0", "Flute Best Bans"));
        this.insertData(new Songs("coldlife", "3", "0", "Broken Angel"));
        this.insertData(new Songs("constellation", "3", "0", "Hello instru"));
        this.insertData(new Songs("cosmic", "3", "0", "kanari"));
        this.insertData(new Songs("digitaltone", "3", "0", "Champion League"));
        this.insertData(new Songs("fabtingtong", "3", "0", "Sms Bell"));
        this.insertData(new Songs("frozen", "3", "0", "S7 horizon"));
        this.insertData(new Songs("galliard", "3", "0", "Baby remix"));
        this.insertData(new Songs("harp", "3", "0", "Sms nokia rmx"));
        this.insertData(new Songs("illusion", "3", "0", "Love Yourself"));
        this.insertData(new Songs("infinity", "3", "0", "Machine gun"));
        this.insertData(new Songs("loclz", "3", "0", "Sms Guitar"));
        this.insertData(new Songs("mixup", "3", "0", "Hello Adele"));
        this.insertData(new Songs("nice", "3", "0", "Airports Sound Sms"));
        this.insertData(new Songs("nightowl", "3", "0", "Nervana"));
        this.insertData(new Songs("old", "3", "0", "Goodluck iphone x"));
        this.insertData(new Songs("ring", "3", "0", "Car Alarm"));
        this.insertData(new Songs("pianoriff", "3", "0", "Car sound"));
        this.insertData(new Songs("popstar", "3", "0", "New whatsapp Msg"));
        this.insertData(new Songs("radiate", "3", "0", "Dilbar Instrumental"));
        this.insertData(new Songs("robot", "3", "0", "Adios"));
        this.insertData(new Songs("scifi", "3", "0", "Laser Msg"));
        this.insertData(new Songs("silkremix", "3", "0", "Jingle bells Sms"));
        this.insertData(new Songs("tictoc", "3", "0", "Iphone Despacito"));
        this.insertData(new Songs("slowrise", "3", "0", "Bad to the bone"));
        this.insertData(new Songs("summit", "3", "0", "Venom"));
        this.insertData(new Songs("timba", "3", "0", "Timba"));
        this.insertData(new Songs("timepassing", "3", "0", "Time Passing"));
        this.insertData(new Songs("tiptip", "3", "0", "Tiptip"));
        this.insertData(new Songs("trill", "3", "0", "Trill"));
        this.insertData(new Songs("waves", "3", "0", "Waves"));
        this.insertData(new Songs("apex", "4", "0", "Apex"));
        this.insertData(new Songs("beacon", "4", "0", "Beacon"));
        this.insertData(new Songs("hillside", "4", "0", "Hillside"));
        this.insertData(new Songs("illuminate", "4", "0", "Illuminate"));
        this.insertData(new Songs("presto", "4", "0", "Presto"));
        this.insertData(new Songs("abstracts", "4", "0", "Abstracts"));
        this.insertData(new Songs("radar", "4", "0", "Radar"));
        this.insertData(new Songs("pinball", "4", "0", "Pinball"));
        this.insertData(new Songs("ripples", "4", "0", "Ripples"));
        this.insertData(new Songs("signal", "4", "0", "Signal"));
        this.insertData(new Songs("sonar", "4", "0", "Sonar"));
        this.insertData(new Songs("stargaze", "4", "0", "Stargaze"));
        this.insertData(new Songs("alarm", "4", "0", "Alarm"));
        this.insertData(new Songs("bark", "4", "0", "Bark"));
        this.insertData(new Songs("duck", "4", "0", "Duck"));
        this.insertData(new Songs("motorcycle", "4", "0", "Motorcycle"));
        this.insertData(new Songs("oldcarhorn", "4", "0", "Old Car Horn"));
    }

    // Insert data
    public long insertData(Songs obj) {
        // A writable handle is required for insert; it is closed before returning so no connection
        // outlives the call.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("name", obj.getName());
        values.put("category", obj.getCategory());
        values.put("favourite", obj.getFavourite());
        // The id column is not set here, so its value comes from the table definition, and insert
        // reports it as the row id.
        values.put("showName", obj.getshowName());
        // Insert the new row, returning the primary key value of the new row
        long newRowId;
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, so callers can
        // test for -1 to detect a rejected row.
        newRowId = db.insert("songs", null, values);
        db.close();
        return newRowId;
    }


    /**
     * Returns the file-base names (column 1) of every row whose category equals cat, in the order
     * the query yields them. An unknown category gives an empty list, not null.
     */
    public ArrayList<String> getNameByCat(String cat) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "category= ?";
        String[] selectionArgs = {cat};

        Cursor c = db.query("songs", projection,
                selection, selectionArgs, null, null, null);

        ArrayList<String> list = new ArrayList<String>();
        // moveToFirst returns false on an empty result, so the do-while body never runs on a
        // cursor with no row.
        if (c != null && c.moveToFirst()) {
            do {
                list.add(cursorToName(c));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Same scan as getNameByCat but filtered on the favourite flag; passing "1" lists favourites
     * and "0" the rest, each as its name from column 1.
     */
    public ArrayList<String> getNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "favourite= ?";
        String[] selectionArgs = {fav};

        Cursor c = db.query("songs", projection, selection,
                selectionArgs, null, null, null);

        ArrayList<String> list = new ArrayList<String>();
        if (c != null && c.moveToFirst()) {
            do {
                list.add(cursorToName(c));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Like getNameByFavourites but returns display names from column 4, so for the same fav value
     * both lists line up entry by entry in query order.
     */
    public ArrayList<String> getShowNameByFavourites(String fav) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "favourite= ?";
        String[] selectionArgs = {fav};

        Cursor c = db.query("songs", projection, selection,
                selectionArgs, null, null, null);

        ArrayList<String> list = new ArrayList<String>();
        if (c != null && c.moveToFirst()) {
            do {
                list.add(cursorToshowName(c));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Looks up the favourite flag (column 3) for a name. If several rows share the name only the
     * first row's flag is returned; if none match the result is null. The name parameter is reused
     * to hold the return value.
     */
    public String getFavByName(String name) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "name= ?";
        String[] selectionArgs = {name};

        Cursor cursor = db.query("songs", projection,
                selection, selectionArgs, null, null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            name = cursor.getString(3);
        } else {
            name = null;
        }
        cursor.close();
        db.close();
        return name;
    }

    /**
     * Reverse lookup from a display name to the stored file-base name in column 1, used where only
     * the shown text is known. Returns null when no row has that showName, and the first row's
     * name when several do.
     */
    public String getNameByShowName(String showName) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "showName= ?";
        String[] selectionArgs = {showName};

        Cursor cursor = db.query("songs", projection,
                selection, selectionArgs, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            showName = cursor.getString(1);
        } else {
            showName = null;
        }
        cursor.close();
        db.close();
        return showName;
    }

    /**
     * Display-name counterpart of getNameByCat: same category filter and order, but returns column
     * 4, so index i in both lists refers to the same row.
     */
    public ArrayList<String> getShowNameByCat(String cat) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "category= ?";
        String[] selectionArgs = {cat};

        Cursor c = db.query("songs", projection,
                selection, selectionArgs, null, null, null);

        ArrayList<String> list = new ArrayList<String>();
        if (c != null && c.moveToFirst()) {
            do {
                list.add(cursorToshowName(c));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Builds the list entries for one category. Each parent Item gets the display name and a file
     * name made by appending ".mp3" to the stored name, for example name "apex" gives "apex.mp3".
     */
    public ArrayList<Item> getItemByCat(String cat) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "category= ?";
        String[] selectionArgs = {cat};

        Cursor c = db.query("songs", projection,
                selection, selectionArgs, null, null, null);

        ArrayList<Item> list = new ArrayList<Item>();
        if (c != null && c.moveToFirst()) {
            do {
                // Read by position: index 4 is showName and index 1 is name per the projection
                // order.
                String showName = c.getString(4);
                String fileName = c.getString(1) + ".mp3";
                Item item = new Item(0, showName, fileName);
                // Each parent gets a fresh list with exactly one child Item carrying the same
                // display name and file name; the parent uses 0 as its first argument and the
                // child uses 1.
                item.invisibleChildren = new ArrayList<>();
                item.invisibleChildren.add(new Item(1, showName, fileName));
                list.add(item);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Marks a row as favourite by writing "1" into its favourite column. The match is on showName,
     * so every row sharing that display name is updated, and an unknown name changes nothing
     * without raising an error.
     */
    public void addFavourites(String showName) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // New value for one column
        ContentValues values = new ContentValues();
        values.put("favourite", "1");

        // Which row to update, based on the show name
        String selection = "showName = ?";
        String[] selectionArgs = {showName};

        db.update(
                "songs",
                values,
                selection,
                selectionArgs);

        db.close();
    }

    /**
     * Same lookup as getFavByName but keyed on display name, returning "0", "1" or null when no
     * row matches. This is the call that pairs with addFavourites and removeFavourites, which also
     * match on showName.
     */
    public String getFavByShowName(String sName) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "showName= ?";
        String[] selectionArgs = {sName};

        Cursor cursor = db.query("songs", projection,
                selection, selectionArgs, null, null, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            sName = cursor.getString(3);
        } else {
            sName = null;
        }
        cursor.close();
        db.close();
        return sName;
    }

    /**
     * Mirror of addFavourites: writes "0" into the favourite column of every row whose showName
     * matches, so the entry drops out of getNameByFavourites("1").
     */
    public void removeFavourites(String showName) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // New value for one column
        ContentValues values = new ContentValues();
        values.put("favourite", "0");

        // Which row to update, based on the show name
        String selection = "showName = ?";
        String[] selectionArgs = {showName};

        db.update(
                "songs",
                values,
                selection,
                selectionArgs);

        db.close();
    }


    /**
     * Loads every row as a Songs object. It uses a raw SELECT * rather than the projection, so the
     * columns arrive in the table's own order and cursorToSongs must match that order.
     */
    public List<Songs> getAllSongs() {
        List<Songs> songList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM songs";

        // Only a read is done here, even though a writable handle is opened.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Songs song = cursorToSongs(cursor);
                songList.add(song);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return songs list
        return songList;
    }

    /**
     * Copies positions 0 to 3 into id, name, category and favourite; showName is not set on the
     * returned object.
     */
    Songs cursorToSongs(Cursor c) {
        Songs songs = new Songs();

        songs.setID(c.getString(0));
        songs.setName(c.getString(1));
        songs.setCategory(c.getString(2));
        songs.setFavourite(c.getString(3));

        return songs;
    }

    /**
     * Column 1 is name in the projection order.
     */
    String cursorToName(Cursor c) {
        return c.getString(1);
    }

    /**
     * Column 4 is showName in the projection order.
     */
    String cursorToshowName(Cursor c) {
        return c.getString(4);
    }

    /**
     * A null where clause removes every row of the songs table. The Integer returned is whatever
     * SQLiteDatabase.delete reports for that call.
     */
    public Integer deleteAllSongs() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Integer deleted = db.delete("songs", null, null);
        db.close();
        return deleted;
    }
}
