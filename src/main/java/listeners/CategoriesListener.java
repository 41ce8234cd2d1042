/*
 * Looks up the clicked group in the activity's item list and starts the channel screen with its id
 * and name as cat_id and cat_name.
 */
package listeners;

import android.content.Intent;

import app.callbacks.AdDoneListener;
import app.models.GroupEntry;
import selnetor.binge4k.activity.CatchUpLiveActivity;
import selnetor.binge4k.activity.CategoriesActivity;

/**
 * After the ad for a clicked catch-up category, opens that category's channels.
 */
public final class CategoriesListener implements AdDoneListener {
    public final CategoriesActivity activity;

    public CategoriesListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDone(int position) {
        // The cast needs every entry of items to be a GroupEntry; a position past the list's end
        // throws.
        GroupEntry group = (GroupEntry) this.activity.items.get(position);
        Intent intent = new Intent(this.activity, CatchUpLiveActivity.class);
        intent.putExtra("cat_id", group.id);
        intent.putExtra("cat_name", group.name);
        this.activity.startActivity(intent);
    }
}
