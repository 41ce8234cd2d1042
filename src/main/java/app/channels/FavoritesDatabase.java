/*
 * One SQLite file holds every list, and the constructor opens it writable at once, so the tables
 * exist before any other method runs. Each per-user method reads the signed-in id from the
 * settings on every call, so switching account switches which rows are seen without reopening
 * anything. Favourites and recently watched all go through one private insert, which removes the
 * old copy of an id before adding it and can trim the list to a limit. The readers turn rows back
 * into StreamItem, SeriesItem, DownloadItem, DnsItem or ProfileItem objects, in insertion order or
 * its reverse.
 */
package app.channels;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.models.DnsItem;
import app.models.DownloadItem;
import app.models.SeriesItem;
import app.models.ProfileItem;
import app.models.StreamItem;
import app.storage.ContentInfoHolder;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The app's own lists, kept per signed-in user (user_id, the id settings hold under "user_id"):
 * favourites (fav_live, fav_movie, fav_series), recently watched (recent_live, recent_movie,
 * recent_series, trimmed to a limit), resume positions (movie_seek, epi_seek), the categories
 * picked on the filter screens (filter_live, filter_movie, filter_series) and downloads
 * (download_movie). Saved single streams (single), the panel's server lists (tbl_dns_xui,
 * tbl_dns_stream) and the saved accounts (users) are shared by all users.
 */
public class FavoritesDatabase extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper creates this file in the app's databases folder; the version passed with it
     * is 1, so onUpgrade runs only if that number is raised.
     */
    public static final String DATABASE_NAME = "binge4k_lists.db";

    public final Context context;
    public final SQLiteDatabase db;
    /**
     * The same handle as db under a second name; both point at the one writable connection opened
     * in the constructor.
     */
    public final SQLiteDatabase database;
    /**
     * Only getStreams uses it, to decode the saved stream name and link as they come out of the
     * single table.
     */
    public final ContentInfoHolder encoder = new ContentInfoHolder();
    // The signed-in account as the favourite deletes read it (userPrefs.getUserId()); both names
    // are this database, which reads the id the settings keep.
    public final FavoritesDatabase userPrefs = this;
    public final FavoritesDatabase userSession = this;

    public FavoritesDatabase(Context context) {
        // No cursor factory is passed, so cursors are the platform's default ones.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
        // Opening here runs onCreate on a new file, or onUpgrade on a raised version, before the
        // constructor returns, so the tables are in place for every later call.
        this.db = getWritableDatabase();
        this.database = this.db;
    }

    // Also called by MyApplication on an existing database, so every table is created only if
    // missing.
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{"fav_live", "fav_movie", "recent_live", "recent_movie"}) {
            // Live and movie lists share one layout keyed by stream_id; the row id grows with each
            // insert and is what the newest-first and oldest-first orders sort on.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER,"
                    + " stream_id TEXT, name TEXT, icon TEXT, rating TEXT, category TEXT)");
        }
        for (String table : new String[]{"fav_series", "recent_series"}) {
            // Series lists key on series_id and keep a cover instead of an icon, which is why
            // idColumn picks the column by the _series suffix.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER,"
                    + " series_id TEXT, name TEXT, cover TEXT, rating TEXT, category_id TEXT)");
        }
        for (String table : new String[]{"movie_seek", "epi_seek"}) {
            // Resume rows are looked up by user, stream_id and title together, so two entries with
            // the same id but different titles keep separate positions.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER,"
                    + " stream_id TEXT, title TEXT, position INTEGER, percent INTEGER)");
        }
        for (String table : new String[]{"filter_live", "filter_movie", "filter_series"}) {
            // Filter rows hold only a category id; add and remove write them, and getFilter joins
            // them.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER,"
                    + " category_id TEXT)");
        }
        for (String table : new String[]{"tbl_dns_xui", "tbl_dns_stream"}) {
            // Server lists have no user_id column, so every account sees the same entries.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT)");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS download_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER,"
                + " stream_id TEXT, name TEXT, file_name TEXT, poster TEXT, url TEXT, container TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS single (id INTEGER PRIMARY KEY AUTOINCREMENT, any_name TEXT, single_url TEXT)");
        // The row id of an account here is the value the per-user tables store in user_id once the
        // settings hold it.
        db.execSQL("CREATE TABLE IF NOT EXISTS users (id INTEGER PRIMARY KEY AUTOINCREMENT, any_name TEXT, user_name TEXT,"
                + " user_password TEXT, url TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because every CREATE uses IF NOT EXISTS, an upgrade only adds missing tables and leaves
        // existing tables, their columns and their rows as they are.
        onCreate(db);
    }

    // The account the app is signed in with, as the settings store keeps it.
    private String userId() {
        // A missing key reads as 0, so with no one signed in the per-user lists are read and
        // written under user "0"; the id is made text because every query passes its arguments as
        // strings.
        SharedPreferences prefs = context.getSharedPreferences("APPLICATION_ID_sp_binge4k5", Context.MODE_PRIVATE);
        return String.valueOf(prefs.getLong("user_id", 0L));
    }

    public long getUserId() {
        // The same setting as userId, as a number; it is read fresh on each call, so it follows a
        // sign-in made after this object was built.
        return context.getSharedPreferences("APPLICATION_ID_sp_binge4k5", Context.MODE_PRIVATE).getLong("user_id", 0L);
    }

    // A signed-in account: kept in the users list (once) and given back as the settings keep it for the
    // sign-in (its url is read back).
    public String toJson(ProfileItem account) {
        String id;
        // An account counts as already saved when user name, url and type all match; name and
        // password play no part in the match.
        try (Cursor cursor = db.query("users", new String[]{"id"}, "user_name=? AND url=? AND type=?",
                new String[]{account.username, account.url, account.type}, null, null, null)) {
            // When a row matches, its id is reused and nothing is written, so the stored name and
            // password stay as they were; otherwise addAccount adds a row and its new id is used,
            // which is "-1" if that insert fails.
            id = cursor.moveToFirst() ? cursor.getString(0) : String.valueOf(addAccount(account));
        }
        // The JSON carries the passed name and password with the found or new id, so an account
        // matched to row 3 comes back with id "3".
        return new Gson().toJson(new ProfileItem(id, account.name, account.username, account.password, account.url, account.type));
    }

    private static String idColumn(String table) {
        // For example fav_series and recent_series use series_id, while fav_live, recent_movie and
        // the seek tables use stream_id.
        return table.endsWith("_series") ? "series_id" : "stream_id";
    }

    // ----- the categories picked on a filter screen

    public void add(String table, String id) {
        // Removing first keeps one row per category and moves a category picked again to the end
        // of the order getFilter returns.
        remove(table, id);
        ContentValues values = new ContentValues();
        values.put("user_id", userId());
        values.put("category_id", id);
        db.insert(table, null, values);
    }

    public void remove(String table, String id) {
        // Deletes only the current user's row; an id that was never added deletes nothing.
        db.delete(table, "user_id=? AND category_id=?", new String[]{userId(), id});
    }

    // The picked category ids in the order they were picked, joined by commas ("" for none).
    public String getFilter(String table) {
        StringBuilder ids = new StringBuilder();
        // Ordering by row id gives pick order, since add always writes a new row.
        try (Cursor cursor = db.query(table, new String[]{"category_id"}, "user_id=?", new String[]{userId()},
                null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                // A comma goes before every id but the first: picks 12 then 7 give "12,7", and
                // picking 12 again afterwards gives "7,12".
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(cursor.getString(0));
            }
        }
        return ids.toString();
    }

    // ----- favourites and recently watched

    public boolean contains(String table, String id) {
        // The column compared is chosen by idColumn, so one method checks a live, movie or series
        // list.
        try (Cursor cursor = db.query(table, new String[]{"id"}, "user_id=? AND " + idColumn(table) + "=?",
                new String[]{userId(), id}, null, null, null)) {
            // True when at least one row matches; the try block closes the cursor either way.
            return cursor.moveToFirst();
        }
    }

    public boolean exists(String table, String id) {
        // exists and isFavorite give the same answer as contains and differ only in name.
        return contains(table, id);
    }

    public boolean isFavorite(String table, String id) {
        return contains(table, id);
    }

    // A row is stored once: adding it again moves it to the end. With a limit above 0, only that
    // many of the newest rows are kept.
    private void insert(String table, ContentValues values, String id, int limit) {
        // The id is read once, so the delete, the insert and the trim all use the same user.
        String user = userId();
        String idColumn = idColumn(table);
        values.put("user_id", user);
        values.put(idColumn, id);
        // Deleting any older row with this id before inserting keeps the id once and gives it the
        // highest row id, so it reads as newest.
        db.delete(table, "user_id=? AND " + idColumn + "=?", new String[]{user, id});
        db.insert(table, null, values);
        if (limit > 0) {
            // Keeps this user's limit rows with the highest ids and deletes the rest, leaving
            // other users' rows alone; with limit 20 and rows 5 to 25 (21 rows) row 5 goes, and a
            // limit of 0 or less skips the trim.
            db.delete(table, "user_id=? AND id NOT IN (SELECT id FROM " + table
                    + " WHERE user_id=? ORDER BY id DESC LIMIT ?)", new String[]{user, user, String.valueOf(limit)});
        }
    }

    public void insertItem(String table, StreamItem item, int limit) {
        ContentValues values = new ContentValues();
        // Only the stream columns are set here; insert fills in user_id and the id column.
        values.put("name", item.name);
        values.put("icon", item.icon);
        values.put("rating", item.rating);
        values.put("category", item.category);
        insert(table, values, item.id, limit);
    }

    public void addItem(String table, StreamItem item, int limit) {
        // addItem, addRecent and addToRecent all write the same way; which list a row lands in and
        // how long it may grow depend only on table and limit.
        insertItem(table, item, limit);
    }

    public void addRecent(String table, StreamItem item, int limit) {
        insertItem(table, item, limit);
    }

    public void addToRecent(String table, StreamItem item, int limit) {
        insertItem(table, item, limit);
    }

    public void addFavorite(String table, SeriesItem item, int limit) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        // Series rows use cover and category_id where stream rows use icon and category, matching
        // the series table layout.
        values.put("cover", item.cover);
        values.put("rating", item.rating);
        values.put("category_id", item.categoryId);
        insert(table, values, item.id, limit);
    }

    // Oldest first when order is true, newest first otherwise.
    private Cursor rows(String table, boolean order) {
        // Null columns return every column, which the readers below pick out by name.
        return db.query(table, null, "user_id=?", new String[]{userId()}, null, null, order ? "id ASC" : "id DESC");
    }

    public ArrayList<StreamItem> getLiveItems(String table, boolean order) {
        ArrayList<StreamItem> items = new ArrayList<>();
        try (Cursor cursor = rows(table, order)) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the table lacks the
                // column, so this reader fits the live and movie tables and not the series ones.
                items.add(new StreamItem(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("stream_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("icon")),
                        cursor.getString(cursor.getColumnIndexOrThrow("category"))));
            }
        }
        return items;
    }

    public ArrayList<StreamItem> getMovieItems(String table, boolean order) {
        ArrayList<StreamItem> items = new ArrayList<>();
        try (Cursor cursor = rows(table, order)) {
            while (cursor.moveToNext()) {
                // Unlike getLiveItems this also passes the rating, with an empty string as the
                // last value.
                items.add(new StreamItem(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("stream_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("icon")),
                        cursor.getString(cursor.getColumnIndexOrThrow("rating")),
                        cursor.getString(cursor.getColumnIndexOrThrow("category")), ""));
            }
        }
        return items;
    }

    public ArrayList<SeriesItem> getSeriesItems(String table, boolean order) {
        ArrayList<SeriesItem> items = new ArrayList<>();
        try (Cursor cursor = rows(table, order)) {
            while (cursor.moveToNext()) {
                // Reads series_id, cover and category_id, so it fits fav_series and recent_series.
                items.add(new SeriesItem(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("series_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("cover")),
                        cursor.getString(cursor.getColumnIndexOrThrow("rating")),
                        cursor.getString(cursor.getColumnIndexOrThrow("category_id"))));
            }
        }
        return items;
    }

    // Empties one of the current user's lists (recently watched, resume positions, ...).
    public void clear(String table) {
        // Other users' rows in the same table stay.
        db.delete(table, "user_id=?", new String[]{userId()});
    }

    // ----- resume positions: the position in ms and the percent watched, per id and title

    public void saveSeek(String table, String position, String percent, String id, String title) {
        String user = userId();
        // One row per user, id and title: the old one is removed and the new values written, so
        // saving again overwrites the position.
        db.delete(table, "user_id=? AND stream_id=? AND title=?", new String[]{user, id, title});
        ContentValues values = new ContentValues();
        values.put("user_id", user);
        values.put("stream_id", id);
        values.put("title", title);
        // Both values arrive as text and are stored as numbers; text that is not a whole number
        // throws NumberFormatException.
        values.put("position", Long.parseLong(position));
        values.put("percent", Long.parseLong(percent));
        db.insert(table, null, values);
    }

    // Played to the end: the next play starts from the beginning.
    public void saveSeek(String table, String id, String title) {
        saveSeek(table, "0", "0", id, title);
    }

    private long seekValue(String table, String column, String id, String title) {
        try (Cursor cursor = db.query(table, new String[]{column}, "user_id=? AND stream_id=? AND title=?",
                new String[]{userId(), id, title}, null, null, null)) {
            // With no saved row the result is 0, the same as a row saved at 0; hasEntry tells the
            // two apart.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    public boolean hasEntry(String table, String id, String title) {
        try (Cursor cursor = db.query(table, new String[]{"id"}, "user_id=? AND stream_id=? AND title=?",
                new String[]{userId(), id, title}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public long getSeek(String table, String id, String title) {
        // Reads the position column.
        return seekValue(table, "position", id, title);
    }

    public long getSeekPosition(String table, String id, String title) {
        // Reads the percent column, not the position.
        return seekValue(table, "percent", id, title);
    }

    // ----- downloads

    public void addDownload(DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId());
        values.put("stream_id", item.streamId);
        values.put("name", item.title);
        values.put("file_name", item.fileName);
        values.put("poster", item.poster);
        values.put("url", item.url);
        values.put("container", item.container);
        // Adds a row each time it is called without looking for an existing one; hasDownload and
        // containsDownload are the checks this class offers.
        db.insert("download_movie", null, values);
    }

    private Boolean hasRow(String table, String column, String value, String container) {
        // A download matches only with the same container as well, so one stream saved with two
        // containers counts as two.
        try (Cursor cursor = db.query(table, new String[]{"id"}, "user_id=? AND " + column + "=? AND container=?",
                new String[]{userId(), value, container}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public Boolean hasDownload(String table, String streamId, String container) {
        return hasRow(table, "stream_id", streamId, container);
    }

    public Boolean containsDownload(String table, String title, String container) {
        // Matches on the stored name, which addDownload takes from the item's title.
        return hasRow(table, "name", title, container);
    }

    public ArrayList<DownloadItem> getDownloads() {
        ArrayList<DownloadItem> items = new ArrayList<>();
        // Newest download first.
        try (Cursor cursor = db.query("download_movie", null, "user_id=?", new String[]{userId()}, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                DownloadItem item = new DownloadItem(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("stream_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("poster")),
                        cursor.getString(cursor.getColumnIndexOrThrow("url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("container")));
                // The file name is set after construction, since the constructor used here takes
                // only the other five values.
                item.fileName = cursor.getString(cursor.getColumnIndexOrThrow("file_name"));
                items.add(item);
            }
        }
        return items;
    }

    // ----- lists shared by every user

    public ArrayList<StreamItem> getStreams() {
        ArrayList<StreamItem> items = new ArrayList<>();
        // Oldest first; these rows have no user_id.
        try (Cursor cursor = db.query("single", null, null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                // Name and link are stored encoded and decoded on the way out; the last two values
                // are left empty.
                items.add(new StreamItem(encoder.decode(cursor.getString(cursor.getColumnIndexOrThrow("any_name"))),
                        encoder.decode(cursor.getString(cursor.getColumnIndexOrThrow("single_url"))), "", ""));
            }
        }
        return items;
    }

    public ArrayList<DnsItem> getDnsList(String table) {
        ArrayList<DnsItem> items = new ArrayList<>();
        // Works for either server table, since both share the name and url columns.
        try (Cursor cursor = db.query(table, null, null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                items.add(new DnsItem(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("url"))));
            }
        }
        return items;
    }

    // Returns the new row's id, which settings keep as the current user.
    public long addAccount(ProfileItem account) {
        ContentValues values = new ContentValues();
        values.put("any_name", account.name);
        values.put("user_name", account.username);
        values.put("user_password", account.password);
        values.put("url", account.url);
        values.put("type", account.type);
        // db.insert gives -1 when the row cannot be written.
        return db.insert("users", null, values);
    }

    public ArrayList<ProfileItem> getUsers() {
        ArrayList<ProfileItem> items = new ArrayList<>();
        // Every saved account, oldest first, with its row id as text.
        try (Cursor cursor = db.query("users", null, null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                items.add(new ProfileItem(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("any_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("user_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("user_password")),
                        cursor.getString(cursor.getColumnIndexOrThrow("url")),
                        cursor.getString(cursor.getColumnIndexOrThrow("type"))));
            }
        }
        return items;
    }
}
