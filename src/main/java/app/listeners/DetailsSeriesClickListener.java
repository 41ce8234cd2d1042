/*
 * Handles clicks on a series details screen, with the mode fixed at construction choosing the
 * action: 0 toggles the series in the favorites table, 1 opens the trailer player, and any other
 * value closes the screen. The favorite toggle reads the current state from favoritesDb and
 * changes the fav_series rows for the signed-in user. It then updates favoriteIcon and shows a
 * toast so the icon matches the new state.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.victortech.material.Toasty;

import java.util.Random;

import app.channels.FavoritesDatabase;
import app.models.SeriesItem;
import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.DetailsSeriesActivity;
import selnetor.binge4k.activity.YouTubePlayerActivity;

public final class DetailsSeriesClickListener implements View.OnClickListener {

    public final int mode;
    public final DetailsSeriesActivity activity;

    public DetailsSeriesClickListener(DetailsSeriesActivity detailsSeriesActivity, int mode) {
        this.mode = mode;
        this.activity = detailsSeriesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // This first isFavorite check chooses between remove and add; the removal repeats
                // the check inside the try before deleting.
                if (activity.favoritesDb.isFavorite("fav_series", activity.seriesId)) {
                    FavoritesDatabase database = activity.favoritesDb;
                    String seriesId = activity.seriesId;

                    // With a null seriesId nothing is deleted, but the icon and toast below still
                    // switch to the removed state.
                    if (seriesId != null) {
                        try {
                            if (database.isFavorite("fav_series", seriesId)) {
                                // Deletes only the row matching both the current user id and this
                                // series id; any exception is swallowed, so a failed delete still
                                // shows the removal toast.
                                database.db.delete("fav_series", "user_id=? AND series_id=?",
                                        new String[]{String.valueOf(database.userPrefs.getUserId()), seriesId});
                            }
                        } catch (Exception e) {
                            Random random = Constants.random;
                        }
                    }
                    activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_border);
                    Toasty.makeText(activity, activity.getResources().getString(R.string.fav_remove_success), 1);
                    break;

                } else {
                    // The new favorite is built from the series fields already loaded on the
                    // activity, with an empty final argument.
                    SeriesItem series = new SeriesItem(activity.seriesName, activity.seriesId, activity.seriesCover, activity.seriesRating, "");

                    activity.favoritesDb.addFavorite("fav_series", series, 0);
                    activity.favoriteIcon.setImageResource(R.drawable.ic_favorite);
                    Toasty.makeText(activity, activity.getResources().getString(R.string.fav_success), 1);
                }
                return;

            case 1:
                int DEFAULT_FLAG = DetailsSeriesActivity.DEFAULT_FLAG;
                View pbTrailer = activity.findViewById(R.id.pb_trailer);
                // The trailer opens only while the pb_trailer view is GONE and trailerId is
                // non-empty; otherwise the click does nothing.
                if (pbTrailer.getVisibility() == View.GONE) {
                    String trailer = activity.trailerId;
                    if (trailer != null && !trailer.isEmpty()) {
                        Intent intent = new Intent(activity, YouTubePlayerActivity.class);
                        // The player activity receives the trailer id under the stream_id key.
                        intent.putExtra("stream_id", activity.trailerId);
                        activity.startActivity(intent);
                    }
                }
                break;

            default:
                int DEFAULT_FLAG0 = DetailsSeriesActivity.DEFAULT_FLAG;
                activity.finish();
                break;

        }
    }
}
