package filter;

import app.entity.ChannelEntity;
import app.entity.MovieEntity;
import app.entity.SeriesEntity;

import java.util.function.Predicate;

/**
 * The row filters of AppDataHelper's catalogue reads, by kind: 2, 3 and 7 keep the TV channels
 * (radio stations have their own list), 6 keeps the channels with a catch-up archive, 4 and 5 keep
 * the series and movies that have a name.
 */
public final class EntityFilter implements Predicate<Object> {

    public final int kind;

    public EntityFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object object) {
        switch (this.kind) {
            case 4:
                return ((SeriesEntity) object).name != null;
            case 5:
                return ((MovieEntity) object).name != null;
            case 6:
                return ((ChannelEntity) object).tvArchive == 1;
            default:
                return !"radio_streams".equals(((ChannelEntity) object).streamType);
        }
    }
}
