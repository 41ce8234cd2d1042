package c6;

import android.view.View;

import java.util.ArrayList;

import callbacks.StreamListener;

import selnetor.binge4k.activity.LiveTvActivity;

/**
 * The live TV screen's callbacks, by kind: 4, a page of the channel list for one category, from
 * the server or the playlist (category is the streamId it was asked for; a page for a category no
 * longer shown is dropped); 17, made at the screen's start, has nothing to report.
 */
public final class l_2 implements StreamListener {
    public final int kind;
    public final LiveTvActivity activity;
    public final String category;

    public l_2(LiveTvActivity activity, int kind) {
        this(kind, activity, null);
    }

    public l_2(int kind, LiveTvActivity activity, String category) {
        this.kind = kind;
        this.activity = activity;
        this.category = category;
    }

    // A first page shows the loading bar in place of the empty state.
    @Override
    public void onStart() {
        if (activity.itemsStreams == null || activity.itemsStreams.isEmpty()) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        }
    }

    // "1" with channels appends them (isAdp: to the adapter already shown) and moves to the next
    // page; "1" without channels marks the end of the list (lodeFirst). pbVsbl, the page in
    // flight, is cleared on every path.
    @Override
    public void onResult(String status, ArrayList items) {
        if (!category.equals(activity.streamId) || activity.isFinishing()) {
            activity.pbVsbl = Boolean.FALSE;
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        if (activity.itemsStreams == null) {
            activity.itemsStreams = new ArrayList();
        }
        if ("1".equals(status)) {
            if (items != null && !items.isEmpty()) {
                activity.isAdp = !activity.itemsStreams.isEmpty();
                activity.itemsStreams.addAll(items);
                activity.pageIndex++;
                activity.refreshChannelAdapter();
            } else {
                activity.lodeFirst = Boolean.TRUE;
                activity.updateEmptyState(false);
            }
        } else if (activity.itemsStreams.isEmpty()) {
            activity.updateEmptyState(true);
        }
        activity.pbVsbl = Boolean.FALSE;
    }
}
