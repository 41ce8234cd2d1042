/*
 * Handles input for MovieActivity. Selecting a category or refreshing loads that category through
 * selectMovie, and clicking an item opens either the player or the details screen. An OK result
 * that carries data recreates the activity, and a reload request calls loadMovies. onItemSelected
 * and onRefresh share the activity's lastTimestamp as a 300 ms debounce, so a refresh right after
 * a selection is dropped too.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.ExoPlayerActivity;
import selnetor.binge4k.activity.MovieActivity;

import app.ui.adapters.PositionSelectionListener;
import app.dialogs.PasswordPrompt;
import app.dialogs.ReloadListener;
import app.interfaces.ItemClickListener;
import app.models.GroupEntry;
import app.models.StreamItem;

public final class MovieActivityHandler implements androidx.activity.result.ActivityResultCallback, PositionSelectionListener, PasswordPrompt, ItemClickListener, ReloadListener {
    public final MovieActivity activity;

    public MovieActivityHandler(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int pos) {
        final int requestCode = MovieActivity.REQUEST_CODE;
        MovieActivity current = this.activity;
        long now = System.currentTimeMillis();
        // Example: a call 120 ms after the last accepted one returns early and leaves
        // lastTimestamp as it was; a call 300 ms or more after it is accepted.
        long elapsed = now - current.lastTimestamp;
        Boolean active = elapsed < 300L;
        if (active) return;
        current.lastTimestamp = now;
        int currentIndex = current.currentIndex;
        // Re-selecting the current index does nothing, and positions outside movies are ignored
        // instead of throwing.
        active = currentIndex != pos;
        if (active) {
            int index = pos;
            boolean outOfBounds = (index < 0);
            outOfBounds |= (index >= current.movies.size());
            if (!outOfBounds) {
                GroupEntry selected = (GroupEntry) current.movies.get(pos);
                current.selectMovie(selected);
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult res = (androidx.activity.result.ActivityResult) result;
        final int requestCode = MovieActivity.REQUEST_CODE;
        Activity act = this.activity;
        int code = res.getResultCode();
        Boolean success = code == Activity.RESULT_OK;
        if (success) {
            Intent data = res.getData();
            Boolean hasData = data != null;
            if (hasData) {
                // Recreation needs both RESULT_OK and a non-null Intent; a cancelled or data-less
                // result leaves the screen as it is.
                act.recreate();
            }
        }
    }

    @Override
    public void onRefresh() {
        int requestCode = MovieActivity.REQUEST_CODE;
        MovieActivity current = this.activity;
        long now = System.currentTimeMillis();
        long elapsed = now - current.lastTimestamp;
        Boolean active = elapsed < 300L;
        if (active) return;
        current.lastTimestamp = now;
        // Unlike onItemSelected there is no bounds check, so currentIndex must point into movies,
        // and the current category is loaded again.
        GroupEntry selectedCategory =
                (GroupEntry) current.movies.get(current.currentIndex);
        current.selectMovie(selectedCategory);
    }

    @Override
    public void onItemClick(int pos) {
        Intent intent;
        MovieActivity ctx = this.activity;
        String pageType = ctx.pageType;
        Boolean matches = pageType.equals("playlist");
        // In playlist mode the item's stream field is sent as video_url to ExoPlayerActivity for
        // single playback. Otherwise the same field is passed as stream_id to the details screen,
        // along with name, icon and rating.
        if (matches) {
            intent = new Intent(ctx, ExoPlayerActivity.class);
            intent.putExtra("player_type", "single");
            String name = ((StreamItem) ctx.items.get(pos)).name;
            intent.putExtra("video_name", name);
            String url = ((StreamItem) ctx.items.get(pos)).stream;
            intent.putExtra("video_url", url);
        } else {
            intent = new Intent(ctx, DetailsMovieActivity.class);
            String id = ((StreamItem) ctx.items.get(pos)).stream;
            intent.putExtra("stream_id", id);
            String name = ((StreamItem) ctx.items.get(pos)).name;
            intent.putExtra("stream_name", name);
            String icon = ((StreamItem) ctx.items.get(pos)).icon;
            intent.putExtra("stream_icon", icon);
            String rating = ((StreamItem) ctx.items.get(pos)).rating;
            intent.putExtra("stream_rating", rating);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void onReload() {
        int requestCode = MovieActivity.REQUEST_CODE;
        MovieActivity ctx = this.activity;
        ctx.loadMovies();
    }
}
