/*
 * Room-generated reads of the stored channels: all of them, one category's, or those matching a
 * name.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import app.entity.ChannelEntity;

import java.util.List;

/**
 * Reads the channels table. source is the database, for the queries AppDataHelper runs itself.
 */
@Dao
public abstract class ChannelDao {
    public final RoomDatabase source;

    public ChannelDao(RoomDatabase source) {
        this.source = source;
    }

    @Query("SELECT * FROM channels")
    public abstract List<ChannelEntity> getAll();

    @Query("SELECT * FROM channels WHERE categoryId = :categoryId")
    public abstract List<ChannelEntity> getByCategory(String categoryId);

    /**
     * Matches the text anywhere in the name; SQLite's LIKE ignores ASCII case, and a % or _ in the
     * text acts as a wildcard.
     */
    @Query("SELECT * FROM channels WHERE name LIKE '%' || :text || '%'")
    public abstract List<ChannelEntity> search(String text);

}
