/*
 * Room generates the query bodies. The lookup and the visibility update both select a category by
 * id and type together.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import app.entity.CategoryEntity;

import java.util.List;

/**
 * Reads and writes the categories table. database is the database, for the queries AppDataHelper
 * runs itself.
 */
@Dao
public abstract class CategoryDao {
    public final RoomDatabase database;

    public CategoryDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Room returns null when no row has that id and type.
     */
    @Query("SELECT * FROM categories WHERE id = :id AND type = :type")
    public abstract CategoryEntity findCategory(String id, String type);

    /**
     * A row whose primary key is already stored is overwritten rather than added twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<CategoryEntity> categories);

    @Query("UPDATE categories SET is_visible = :visible WHERE id = :id AND type = :type")
    public abstract void setVisible(String id, String type, boolean visible);
}
