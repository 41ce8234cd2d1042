/*
 * Keeps the database handle and a clearing statement for the channels table, and swaps the table's
 * whole contents in one step: replaceAll deletes every row and then inserts the new list inside a
 * single Room transaction.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;

import app.entity.ChannelEntity;
import app.media.ClearTableStatement;

import java.util.List;

/**
 * Writes the channels table. deleteAllStatement empties it, run by DatabaseClearTask.
 */
@Dao
public abstract class LiveDao {
    public final RoomDatabase database;
    public final ClearTableStatement deleteAllStatement;

    public LiveDao(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new ClearTableStatement(database, "channels");
    }

    @Insert
    public abstract void insertAll(List<ChannelEntity> channels);

    @Query("DELETE FROM channels")
    public abstract void deleteAll();

    @Transaction
    public void replaceAll(List<ChannelEntity> channels) {
        // Both steps run in the same transaction, so if the insert throws, the delete is rolled
        // back and the old rows remain.
        deleteAll();
        insertAll(channels);
    }
}
