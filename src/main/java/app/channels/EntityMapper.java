package app.channels;

import app.entity.ChannelEntity;
import app.entity.LiveChannelEntity;
import app.entity.MovieEntity;
import app.entity.RecordEntity;
import app.media.AppDataHelper;
import app.models.LiveChannel;
import app.model.Movie;
import app.model.RecordItem;

import java.util.function.Function;

import selnetor.binge4k.db.AppDatabase;

/**
 * Maps entities to models by type: 0 gives records, 5 movies, the default live channels, and 1–4
 * and 6 go through owner.mapChannel. Passing the wrong entity for the type throws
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
                RecordEntity entity = (RecordEntity) object;
                RecordItem item = new RecordItem(entity.itemId, entity.value, entity.type);
                // extra is not a constructor argument, so it is copied separately.
                item.extra = entity.extra;
                return item;
            }
            case 1:
                return owner.mapChannel((ChannelEntity) object);
            case 2:
                return owner.mapChannel((ChannelEntity) object);
            case 3:
                return owner.mapChannel((ChannelEntity) object);
            case 4:
                return owner.mapChannel((ChannelEntity) object);
            case 5: {
                MovieEntity entity = (MovieEntity) object;
                RecordEntity record = ((AppDatabase) owner.appDatabase).recordDao().find(entity.movieId, "movie");
                // One record lookup per movie; a movie with no record gets an empty value.
                String value = record != null ? record.value : "";
                return new Movie(entity.title, entity.streamUrl, entity.posterUrl, entity.container, value, entity.movieId);
            }
            case 6:
                return owner.mapChannel((ChannelEntity) object);
            default: {
                LiveChannelEntity entity = (LiveChannelEntity) object;
                return new LiveChannel(entity.name, entity.streamUrl, entity.logoUrl, entity.category, entity.streamId);
            }
        }
    }
}
