package app.channels;

import app.entity.ChannelEntity;
import app.entity.SeriesEntity;
import app.entity.MovieEntity;
import app.entity.CategoryEntity;
import app.media.AppDataHelper;
import app.models.SeriesItem;
import app.models.StreamItem;
import app.models.GroupEntry;

import java.util.function.Function;

import selnetor.binge4k.db.AppDatabase;

/**
 * Maps entities to models by type: 0 gives categories, 5 movies, the default series, and 1–4
 * and 6 go through owner.buildChannelItem. Passing the wrong entity for the type throws
 * ClassCastException.
 */
public final class EntityMapper implements Function<Object, Object> {


    public final int type;
    public final AppDataHelper owner;

    public EntityMapper(AppDataHelper owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public Object apply(Object object) {
        switch (type) {
            case 0: {
                CategoryEntity entity = (CategoryEntity) object;
                GroupEntry item = new GroupEntry(entity.id, entity.name, entity.type);
                // visible is not a constructor argument, so it is copied separately.
                item.visible = entity.visible;
                return item;
            }
            case 1:
                return owner.buildChannelItem((ChannelEntity) object);
            case 2:
                return owner.buildChannelItem((ChannelEntity) object);
            case 3:
                return owner.buildChannelItem((ChannelEntity) object);
            case 4:
                return owner.buildChannelItem((ChannelEntity) object);
            case 5: {
                MovieEntity entity = (MovieEntity) object;
                CategoryEntity record = ((AppDatabase) owner.secondary).recordDao().find(entity.categoryId, "movie");
                // One category lookup per movie; a movie with no category gets an empty name.
                String value = record != null ? record.name : "";
                return new StreamItem(entity.name, entity.streamId, entity.streamIcon, entity.rating, value, entity.categoryId);
            }
            case 6:
                return owner.buildChannelItem((ChannelEntity) object);
            default: {
                SeriesEntity entity = (SeriesEntity) object;
                return new SeriesItem(entity.name, entity.seriesId, entity.cover, entity.rating, entity.categoryId);
            }
        }
    }
}
