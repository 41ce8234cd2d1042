/*
 * Reads and replaces the movies table. It can read every row, one category's rows with the newest
 * inserted first, or the rows whose name contains a text. replaceAll swaps the contents in one
 * Room transaction. The constructor keeps the database and a clearing statement for callers that
 * work on the table directly.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;

import app.entity.MovieEntity;
import app.media.ClearTableStatement;

import java.util.List;

/**
 * The movies table. database is the database, for the queries AppDataHelper and DatabaseClearTask
 * run themselves; deleteAllStatement empties the table.
 */
@Dao
public abstract class MovieDao {
    public final RoomDatabase database;
    public final ClearTableStatement deleteAllStatement;

    public MovieDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new ClearTableStatement(database, "movies");
    }

    @Query("SELECT * FROM movies")
    public abstract List<MovieEntity> getAll();

    @Query("SELECT * FROM movies WHERE categoryId = :categoryId Order By dbId Desc")
    public abstract List<MovieEntity> getByCategory(String categoryId);

    /**
     * The text is wrapped in % on both sides, so "man" matches any name containing it; an empty
     * text matches every row whose name is not null.
     */
    @Query("SELECT * FROM movies WHERE name LIKE '%' || :text || '%'")
    public abstract List<MovieEntity> search(String text);

    @Insert
    public abstract void insertAll(List<MovieEntity> movies);

    @Query("DELETE FROM movies")
    public abstract void deleteAll();

    @Transaction
    public void replaceAll(List<MovieEntity> movies) {
        deleteAll();
        insertAll(movies);
    }
}
