package app.ui.callbacks;

import java.util.ArrayList;

import app.interfaces.PosterLoadListener;
import listeners.CategoryListener;

import selnetor.binge4k.activity.ui.SportsActivity;

/**
 * Load callbacks of SportsActivity: 0 the live TV download, 2 the series download (both through
 * ResultCallback's shared steps), 1 the home posters, which this layout has no place for.
 */
public final class SyncCallback implements CategoryListener, PosterLoadListener {
    public final int mode;
    public final SportsActivity activity;

    public SyncCallback(SportsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (mode != 1) {
            ResultCallback.startLoad(activity, mode == 0 ? "date_tv" : "date_series");
        }
    }

    @Override
    public void onResult(String status, String message) {
        ResultCallback.endLoad(activity, mode == 0 ? "date_tv" : "date_series", status, message);
    }

    @Override
    public void onEnd(String status, ArrayList items) {
    }
}
