package selnetor.binge4k.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.dao.CategoryDao;
import app.dao.ChannelDao;
import app.dao.LiveDao;
import app.dao.SeriesDao;
import app.dao.MovieDao;
import app.dao.RecordDao;
import app.entity.CategoryEntity;
import app.entity.ChannelEntity;
import app.entity.MovieEntity;
import app.entity.SeriesEntity;

/**
 * The signed-in account's catalogue ("binge4k_database"): its channels, movies, series and their
 * categories, refilled on every sync. AppDataHelper builds the one instance.
 */
@Database(entities = {ChannelEntity.class, CategoryEntity.class, MovieEntity.class, SeriesEntity.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract ChannelDao channelDao();

    public abstract LiveDao liveDao();

    public abstract CategoryDao categoryDao();

    public abstract RecordDao recordDao();

    public abstract MovieDao movieDao();

    public abstract SeriesDao seriesDao();
}
