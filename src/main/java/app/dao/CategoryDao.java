package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.entity.CategoryEntity;

import java.util.List;

/**
 * Reads and writes the categories table.
 */
@Dao
public interface CategoryDao {
    @Query("SELECT * FROM categories WHERE id = :id AND type = :type")
    CategoryEntity findCategory(String id, String type);

    @Query("SELECT * FROM categories WHERE type = :type")
    List<CategoryEntity> getByType(String type);

    @Query("SELECT * FROM categories WHERE type = :type AND is_visible = 1")
    List<CategoryEntity> getVisibleByType(String type);

    @Query("SELECT * FROM categories WHERE id IN (:ids) AND type = :type")
    List<CategoryEntity> getByIds(List<String> ids, String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CategoryEntity> categories);

    @Query("UPDATE categories SET is_visible = :visible WHERE id = :id AND type = :type")
    void setVisible(String id, String type, boolean visible);
}
