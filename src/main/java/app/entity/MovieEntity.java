package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One movie of the signed-in account (get_vod_streams), a row of the movies table.
 */
@Entity(tableName = "movies")
public class MovieEntity {
    @PrimaryKey(autoGenerate = true)
    public int dbId;
    public String name;
    public String streamId;
    public String streamIcon;
    public String rating;
    public String categoryId;
    public String containerExtension;
}
