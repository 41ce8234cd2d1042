/*
 * Reads and replaces the series table. It can read every row, one category's rows with the newest
 * inserted first, or the rows whose name contains a text. replaceAll swaps the contents in one
 * Room transaction. The constructor keeps the database under two field names, plus a clearing
 * statement for callers that work on the table directly.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;

import app.entity.SeriesEntity;
import app.media.ClearTableStatement;

import java.util.List;

/**
 * The series table. first and database are the database,
 * for the queries AppDataHelper and DatabaseClearTask run themselves; third empties the table.
 */
@Dao
public abstract class SeriesDao {
    public final RoomDatabase first;
    public final RoomDatabase database;
    public final ClearTableStatement third;

    /**
     * first and database are set to the same instance passed in, so either name reaches the one
     * database; third is built for the "series" table.
     */
    public SeriesDao(RoomDatabase database) {
        this.first = database;
        this.database = database;
        this.third = new ClearTableStatement(database, "series");
    }

    @Query("SELECT * FROM series")
    public abstract List<SeriesEntity> getAll();

    /**
     * Descending dbId puts the series inserted last at the top of the category.
     */
    @Query("SELECT * FROM series WHERE categoryId = :categoryId Order By dbId Desc")
    public abstract List<SeriesEntity> getByCategory(String categoryId);

    /**
     * Substring match on name through LIKE, so an empty text matches every row with a non-null
     * name.
     */
    @Query("SELECT * FROM series WHERE name LIKE '%' || :text || '%'")
    public abstract List<SeriesEntity> search(String text);

    @Insert
    public abstract void insertAll(List<SeriesEntity> series);

    @Query("DELETE FROM series")
    public abstract void deleteAll();

    @Transaction
    public void replaceAll(List<SeriesEntity> series) {
        // A failed insert rolls back the delete too, leaving the previous series rows in place.
        deleteAll();
        insertAll(series);
    }
}
