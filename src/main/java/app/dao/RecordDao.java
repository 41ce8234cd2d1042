package app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.entity.CategoryEntity;

/**
 * The category lookups done while mapping rows, and the per-type delete done when a section is
 * cleared.
 */
@Dao
public interface RecordDao {
    @Query("SELECT * FROM categories WHERE id = :id AND type = :type")
    CategoryEntity find(String id, String type);

    @Query("DELETE FROM categories WHERE type = :type")
    void deleteByType(String type);
}
