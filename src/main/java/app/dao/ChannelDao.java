package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.entity.ChannelEntity;

import java.util.List;

/**
 * Reads the channels table.
 */
@Dao
public interface ChannelDao {
    @Query("SELECT * FROM channels")
    List<ChannelEntity> getAll();

    @Query("SELECT * FROM channels WHERE streamType = 'radio_streams'")
    List<ChannelEntity> getRadio();

    @Query("SELECT * FROM channels WHERE categoryId = :categoryId")
    List<ChannelEntity> getByCategory(String categoryId);

    @Query("SELECT * FROM channels WHERE name LIKE '%' || :text || '%'")
    List<ChannelEntity> search(String text);

    @Query("SELECT * FROM channels WHERE tvArchive = 1")
    List<ChannelEntity> getArchive();
}
