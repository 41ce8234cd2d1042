package androidx.activity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import app.models.EpgEntry;
import app.models.StreamItem;
import prefs.ActivityDialog;
import app.util.Constants;

import selnetor.binge4k.activity.LiveTvActivity;

/**
 * Background work of a screen; kind picks it. Kind 2 loads the short EPG of the live channel at
 * index on the live TV screen's one-off executor, hands the listings to onEpgLoaded and shuts
 * the executor down. A failed load hands over an empty list.
 */
public final class ShortEpgTask implements Runnable {
    public final Object owner;
    public final int index;
    public final Object executor;
    public final int kind;

    public ShortEpgTask(Object owner, int index, Object executor, int kind) {
        this.owner = owner;
        this.index = index;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LiveTvActivity activity = (LiveTvActivity) owner;
        ArrayList listings = new ArrayList();
        try {
            ActivityDialog settings = activity.settings;
            StreamItem stream = (StreamItem) activity.itemsStreams.get(index);
            String response = Constants.postRequest(settings.buildUrl("player_api.php"),
                    Constants.buildRequest("get_short_epg", "stream_id", stream.streamId,
                            settings.getUsername(), settings.getPassword()));
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.has("epg_listings")) {
                JSONArray array = responseObject.getJSONArray("epg_listings");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject listing = array.getJSONObject(i);
                    listings.add(new EpgEntry(listing.getString("title"), listing.getString("start_timestamp"),
                            listing.getString("stop_timestamp")));
                }
            }
        } catch (Exception e) {
            listings.clear();
        }
        activity.onEpgLoaded(index, listings);
        ((ExecutorService) executor).shutdown();
    }
}
