package app.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One live stream of the signed-in account (get_live_streams), a row of the channels table.
 */
@Entity(tableName = "channels")
public class ChannelEntity {
    @PrimaryKey(autoGenerate = true)
    public int dbId;
    public String name;
    public String streamId;
    public String streamIcon;
    public String categoryId;
    public String streamType;
    public int tvArchive;
}
