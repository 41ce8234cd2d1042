/*
 * Handles clicks on the movie screen's buttons, one instance per button, with action choosing the
 * response: a filter dialog, opening search, opening the category filter for a result, or closing
 * the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dialogs.DialogHelper;
import selnetor.binge4k.activity.FilterCategoriesActivity;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.SearchActivity;

public final class MovieClickListener implements View.OnClickListener {

    public final int action;
    public final MovieActivity activity;

    public MovieClickListener(MovieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The handler bound to the current movie is passed only while currentIndex is a
                // valid position in movies; an empty list or an index of -1 gets
                // ActivityInsetsListener kind 25 instead.
                if (this.activity.currentIndex >= 0 && this.activity.currentIndex < this.activity.movies.size()) {
                    DialogHelper.showFilterDialog(this.activity, 2, new MovieActivityHandler(this.activity));
                } else {
                    DialogHelper.showFilterDialog(this.activity, 2, new ActivityInsetsListener(25));
                }
                break;
            }
            case 1: {
                int i = MovieActivity.DEFAULT_CODE;
                Intent intent = new Intent(this.activity, SearchActivity.class);
                // SearchActivity receives "MoviePlaylist" when pageType is "playlist" and "Movie"
                // for any other value; equals throws if pageType is null.
                if (this.activity.pageType.equals("playlist")) {
                    intent.putExtra("page", "MoviePlaylist");
                } else {
                    intent.putExtra("page", "Movie");
                }
                this.activity.startActivity(intent);
                break;
            }
            case 2: {
                int i2 = MovieActivity.DEFAULT_CODE;
                Intent intent2 = new Intent(this.activity, FilterCategoriesActivity.class);
                intent2.putExtra("cat_type", "movie");
                // Started through the activity's result launcher, so the result is delivered to
                // the callback registered with that launcher, not to this listener.
                this.activity.activityResultLauncher.launch(intent2);
                break;
            }
            default: {
                int i3 = MovieActivity.DEFAULT_CODE;
                this.activity.finish();
                break;
            }
        }
    }
}
