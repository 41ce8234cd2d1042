package app.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * One category of the signed-in account, a row of the categories table. type is "live", "movie"
 * or "series"; the same id can stand for one category of each type. Hidden categories keep their
 * row with is_visible 0.
 */
@Entity(tableName = "categories", primaryKeys = {"id", "type"})
public class CategoryEntity {
    @NonNull
    public String id;
    public String name;
    @NonNull
    public String type;
    @ColumnInfo(name = "is_visible")
    public boolean visible = true;

    public CategoryEntity(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
