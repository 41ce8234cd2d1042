package app.media;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The statement that empties one of the Room tables (channels, movies, series).
 */
public class ClearTableStatement extends SharedSQLiteStatement {
    public final String table;

    public ClearTableStatement(RoomDatabase database, String table) {
        super(database);
        this.table = table;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM " + table;
    }
}
