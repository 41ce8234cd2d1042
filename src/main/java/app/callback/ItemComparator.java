package app.callback;

import java.util.Comparator;

import app.entity.ChannelEntity;
import app.entity.MovieEntity;
import app.entity.SeriesEntity;
import app.models.SeriesItem;
import app.models.StreamItem;

/**
 * Orders stored rows by the order they were saved (their database id), so that a reversed list
 * starts with the most recently added. Kind 5 compares channels, 6 and 9 movies, 7 and 10 series.
 */
public final class ItemComparator implements Comparator<Object> {

    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    private int id(Object row) {
        // Rows the reads hand over already mapped to StreamItem (movies, channels) or SeriesItem
        // (series) come in saved order (the query's id order), so they compare equal and the
        // stable sort keeps that order.
        if (row instanceof StreamItem || row instanceof SeriesItem) {
            return 0;
        }
        switch (kind) {
            case 5:
                return ((ChannelEntity) row).dbId;
            case 6:
            case 9:
                return ((MovieEntity) row).dbId;
            default:
                return ((SeriesEntity) row).dbId;
        }
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(id(first), id(second));
    }
}
