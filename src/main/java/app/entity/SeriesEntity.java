package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One series of the signed-in account (get_series), a row of the series table.
 */
@Entity(tableName = "series")
public class SeriesEntity {
    @PrimaryKey(autoGenerate = true)
    public int dbId;
    public String name;
    public String seriesId;
    public String cover;
    public String rating;
    public String categoryId;
}
