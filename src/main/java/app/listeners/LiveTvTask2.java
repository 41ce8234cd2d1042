/*
 * Runnable that performs one deferred UI step on the live TV screen for the given position, chosen
 * by kind. Kinds 0, 4 and the default select the position in the stream adapter, scroll the stream
 * list to it and move focus to its row. Only kind 0 wraps this in a catch that drops any
 * exception. Kinds 1 and 2 hide the EPG spinner and hand an empty EPG list to the screen. Kind 3
 * refreshes one EPG row, shows the EPG list and posts a kind 4 LiveTvRunnable through it.
 */
package app.listeners;

import android.view.View;

import java.net.CookieManager;
import java.util.ArrayList;

import app.ui.adapters.ChannelListAdapter;
import selnetor.binge4k.activity.LiveTvActivity;

public final class LiveTvTask2 implements Runnable {
    public final int kind;
    public final LiveTvActivity activity;
    /**
     * Its meaning depends on kind: the stream row to select and focus, the index passed to
     * onEpgLoaded, or the EPG row to refresh.
     */
    public final int position;

    public LiveTvTask2(LiveTvActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int i = this.position;
        LiveTvActivity activity = this.activity;
        switch (kind) {
            case 0: {
                CookieManager cookieManager = LiveTvActivity.COOKIE_MANAGER;
                activity.getClass();
                try {
                    ChannelListAdapter channelListAdapter = activity.adapterStream;
                    if (channelListAdapter != null) {
                        channelListAdapter.setSelectedPosition(i);
                    }
                    // scrollToPosition only requests a layout, so the row may not have a view
                    // holder yet when it is looked up below.
                    activity.streamRecycler.scrollToPosition(i);
                    activity.streamRecycler.requestFocus();
                    // If findViewHolderForAdapterPosition(i) gives no holder, or the holder has no view, focus stays on the
                    // recycler itself.
                    androidx.recyclerview.widget.RecyclerView.ViewHolder holder = activity.streamRecycler.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        View view = holder.itemView;
                        if (view != null) {
                            view.requestFocus();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 1: {
                View view2 = activity.epgProgressBar;
                if (view2 != null) {
                    // 8 is View.GONE.
                    view2.setVisibility(8);
                }
                // A fresh empty list is passed, so the screen receives a result with no entries
                // for this position.
                activity.onEpgLoaded(i, new ArrayList());
                return;
            }
            case 2: {
                View view3 = activity.epgProgressBar;
                if (view3 != null) {
                    view3.setVisibility(8);
                }
                activity.onEpgLoaded(i, new ArrayList());
                return;
            }
            case 3: {
                // Only the row at position i is redrawn, not the whole EPG list.
                activity.adapterEpg.notifyItemChanged(i);
                View view4 = activity.epgRecycler;
                if (view4 != null) {
                    // 0 is View.VISIBLE.
                    view4.setVisibility(0);
                    // Posted through the EPG recycler, so the kind 4 focus step runs on the main
                    // thread after this task returns.
                    activity.epgRecycler.post(new LiveTvRunnable(activity, 4));
                }
                View view5 = activity.epgProgressBar;
                if (view5 != null) {
                    view5.setVisibility(8);
                    return;
                }
                return;
            }
            case 4: {
                ChannelListAdapter channelListAdapter2 = activity.adapterStream;
                if (channelListAdapter2 != null) {
                    channelListAdapter2.setSelectedPosition(i);
                }
                // Here the recycler takes focus before scrollToPosition is called, the reverse of the order in
                // kind 0.
                activity.streamRecycler.requestFocus();
                activity.streamRecycler.scrollToPosition(i);
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder2 = activity.streamRecycler.findViewHolderForAdapterPosition(i);
                if (holder2 != null) {
                    View view6 = holder2.itemView;
                    if (view6 != null) {
                        view6.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            }
            // Any other kind repeats kind 4's focus order, without kind 0's exception guard.
            default: {
                ChannelListAdapter channelListAdapter3 = activity.adapterStream;
                if (channelListAdapter3 != null) {
                    channelListAdapter3.setSelectedPosition(i);
                }
                activity.streamRecycler.requestFocus();
                activity.streamRecycler.scrollToPosition(i);
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder3 = activity.streamRecycler.findViewHolderForAdapterPosition(i);
                if (holder3 != null) {
                    View view7 = holder3.itemView;
                    if (view7 != null) {
                        view7.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
