package app.ui.callbacks;

import dialogs.DialogActionListener;

import selnetor.binge4k.activity.ui.SportsActivity;

/**
 * The download and reload dialogs of SportsActivity were confirmed: 0 and 1 load live TV, 2
 * movies, any other value series.
 */
public final class DialogCallback implements DialogActionListener {
    public final int mode;
    public final SportsActivity activity;

    public DialogCallback(SportsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onMenuSelected() {
        switch (mode) {
            case 0:
            case 1:
                activity.fetchLiveChannels();
                return;
            case 2:
                activity.fetchMovieList();
                return;
            default:
                activity.fetchSeriesList();
        }
    }
}
