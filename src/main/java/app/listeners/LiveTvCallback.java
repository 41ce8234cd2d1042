/*
 * Callback for the live TV screen that handles both channel page loads and EPG loads. onListLoaded
 * appends each non-empty successful page and advances the page counter. An empty successful page
 * marks the end by setting isLoading, and any failure just refreshes the empty-state views.
 * onEpgLoaded hands the EPG list, or null when it is empty, to the activity. onStart shows the EPG
 * spinner in mode 0 and otherwise shows the main spinner only while no channels are loaded yet.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;

import app.interfaces.EpgListener;
import app.callback1.LoadingListener;
import selnetor.binge4k.activity.LiveTvActivityInBackground;

public final class LiveTvCallback implements EpgListener, LoadingListener {
    public final int mode;
    public final LiveTvActivityInBackground background;
    public LiveTvCallback(LiveTvActivityInBackground background, int mode) {
        this.mode = mode;
        this.background = background;
    }
    @Override
    public void onListLoaded(String fetchStatus, ArrayList listData) {
        if (background.isFinishing()) {
            return;
        }
        background.progressBar.setVisibility(View.GONE);
        // Once isLoading is TRUE, set below when a page comes back empty, later results are
        // dropped without touching the list or hasLoaded.
        if (Boolean.TRUE.equals(background.isLoading))
            return;

        if (fetchStatus.equals("1")) {
            if (listData.isEmpty()) {
                background.isLoading = Boolean.TRUE;
                background.updateContentVisibility();
            } else {
                background.channels.addAll(listData);
                // page advances only after a non-empty successful page, so the next request asks
                // for the following page.
                background.page++;
                background.showChannels();
            }
        } else {
            background.updateContentVisibility();
        }
        // hasLoaded is cleared after every handled result, success or failure, but not on the
        // early returns above.
        background.hasLoaded = Boolean.FALSE;
    }

    @Override
    public void onEpgLoaded(ArrayList epgData) {
        if (background.isFinishing()) return;
        if (background.epgProgressBar != null) background.epgProgressBar.setVisibility(View.GONE);

        // An empty EPG list is passed on as null rather than as an empty list.
        if (!epgData.isEmpty()) {
            LiveTvActivityInBackground.setEpgData(background, epgData);
        } else {
            LiveTvActivityInBackground.setEpgData(background, null);
        }
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case 0 ->{
                if (background.epgProgressBar != null) background.epgProgressBar.setVisibility(View.VISIBLE);
            }
            default -> {
                if (background.channels.isEmpty()) {
                    background.progressBar.setVisibility(View.VISIBLE);
                    background.emptyContainer.setVisibility(View.GONE);
                }
            }
        }
    }


}
