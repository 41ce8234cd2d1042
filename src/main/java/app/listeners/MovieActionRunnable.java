/*
 * Runs one of three MovieActivity steps chosen by action: restarting from page 1 and playing the
 * current item, loading movies, or loading categories through CategoryLoader.
 */
package app.listeners;

import app.callback2.ActivityCallback;
import app.callback2.CategoryLoader;
import selnetor.binge4k.activity.MovieActivity;

public final class MovieActionRunnable implements Runnable {
    public final int action;
    public final MovieActivity activity;

    @Override
    public final void run() {
        switch (this.action) {
            case 0 -> {
                activity.loading = activity.loadingInitial = false;
                activity.page = 1;
                activity.playCurrentItem();
            }
            case 1 -> {
                activity.loadMovies();
            }
            default -> {
                // Loader kind 5 is used when pageType is "playlist" and kind 2 for any other
                // value; the result goes to ActivityCallback kind 16 on the same activity.
                new CategoryLoader(
                        activity,
                        activity.pageType.equals("playlist") ? 5 : 2,
                        new ActivityCallback(activity, 16)
                ).execute(null);
            }
        }
    }


    public MovieActionRunnable(MovieActivity movieActivity, int i) {
        action = i;
        activity = movieActivity;
    }
}
