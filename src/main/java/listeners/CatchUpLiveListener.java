/*
 * Reads the clicked stream from the activity's item list at the given position and starts the
 * programme screen with its id, name and icon as extras.
 */
package listeners;

import android.content.Intent;

import app.callbacks.AdDoneListener;
import app.models.StreamItem;
import selnetor.binge4k.activity.CatchUpEpgActivity;
import selnetor.binge4k.activity.CatchUpLiveActivity;

/**
 * After the ad for a clicked catch-up channel, opens that channel's past programmes.
 */
public final class CatchUpLiveListener implements AdDoneListener {
    public final CatchUpLiveActivity activity;

    public CatchUpLiveListener(CatchUpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDone(int position) {
        // The position must still index the activity's items when the ad ends, and the entry there
        // must be a StreamItem, or the cast fails.
        StreamItem stream = (StreamItem) this.activity.items.get(position);
        Intent intent = new Intent(this.activity, CatchUpEpgActivity.class);
        intent.putExtra("stream_id", stream.streamId);
        intent.putExtra("stream_name", stream.name);
        intent.putExtra("stream_icon", stream.icon);
        this.activity.startActivity(intent);
    }
}
