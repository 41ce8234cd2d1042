/*
 * Starts one "load more" action when a RecyclerView is scrolled near the end of its items, for one
 * of six possible targets. onScrolled first arms the listener once the item count has grown past
 * the last recorded count or the list is empty. If the listener is armed and the last visible
 * position is within threshold of the count, it counts a page and runs the branch chosen by kind.
 * Each branch checks its target's busy flags, sets one, and posts the work to the main looper.
 * Kind 4 is the exception: it fetches directly.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchRunnable;
import app.fragments.LiveHomeFragment;
import app.tasks.TaskRunnable;

import selnetor.binge4k.activity.FilterActivity;
import selnetor.binge4k.activity.FilterPlaylistActivity;
import selnetor.binge4k.activity.LiveTvActivity;
import selnetor.binge4k.activity.LiveTvActivityInBackground;
import selnetor.binge4k.activity.SeriesActivity;

public final class EndOfListScrollListener extends RecyclerView.OnScrollListener
{

    /**
     * Picks the cast applied to target: 0 FilterActivity, 1 FilterPlaylistActivity, 2
     * LiveTvActivity, 3 LiveTvActivityInBackground, 4 SeriesActivity, and any other value
     * LiveHomeFragment. A mismatch throws ClassCastException on the first end-of-list event.
     */
    public final int kind;
    public final Object target;

    /**
     * Number of positions past the last visible item that still count as the end. With a span
     * count of 4 and 40 items, the end is reached once the last visible position is 36 or more.
     */
    public final int threshold;
    public final LinearLayoutManager layoutManager;
    /**
     * Counts end-of-list events, including those where the target was already busy and started
     * nothing.
     */
    public int pageCount;
    public int maxItemCount;
    /**
     * True means waiting for the list to grow; false means armed to fire on the next scroll that
     * reaches the end.
     */
    public boolean ready;

    public EndOfListScrollListener(Object target, GridLayoutManager layoutManager, int kind)
    {
        super();
        this.kind = kind;
        this.target = target;
        pageCount = 0;
        maxItemCount = 0;
        ready = true;
        this.layoutManager = layoutManager;
        // The grid constructor takes its threshold from the manager's span count; the linear one always
        // uses 1.
        threshold = layoutManager.getSpanCount();
    }

    /**
     * Same state as the grid constructor, but for a linear list, so the end means the last item
     * itself is visible.
     */
    public EndOfListScrollListener(androidx.victortech.BaseActivity owner, LinearLayoutManager linearlayoutmanager, int kind)
    {
        super();
        this.kind = kind;
        this.target = owner;
        threshold = 1;
        pageCount = 0;
        maxItemCount = 0;
        ready = true;
        layoutManager = linearlayoutmanager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerview, int i, int j)
    {
        LinearLayoutManager layoutManager = this.layoutManager;
        int c = layoutManager.getItemCount();
        int lastVisible;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            lastVisible = layoutManager.findLastVisibleItemPosition();
        }

        // A grown (or empty) dataset means the previous page has arrived.
        if(ready && (c>maxItemCount || c==0)) {
            ready = false;
            maxItemCount = c;
        }

        // Example with span 3 and 30 items: lastVisible 27 gives 30 <= 30 and fires, while 26
        // gives 30 <= 29 and does not.
        if (!ready && (c <= threshold + lastVisible)) {
            // End has been reached
            pageCount++;
            switch (kind) {
                case 0:
                    FilterActivity filteractivity = (FilterActivity) target;
                if (filteractivity.categoryIndex == 0) {
                    Boolean boolean1 = Boolean.FALSE;
                    if (boolean1.equals(filteractivity.isLoading) && boolean1.equals(filteractivity.isLoadingMore)) {
                        // The flag is set before posting, so a scroll that arrives before the
                        // posted work runs finds isLoadingMore true and skips. A delay of 0 still
                        // runs the work after this callback returns.
                        filteractivity.isLoadingMore = Boolean.valueOf(true);
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 20), 0);
                    }
                }
                break;
                case 1:
                    FilterPlaylistActivity filterplaylistactivity = (FilterPlaylistActivity) target;
                    Boolean boolean3 = Boolean.FALSE;
                    if (boolean3.equals(filterplaylistactivity.isLoading) && boolean3.equals(filterplaylistactivity.isLoadingMore)) {
                        filterplaylistactivity.isLoadingMore = Boolean.valueOf(true);
                        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 21), 0);
                    }
                    break;
                case 2:
                    LiveTvActivity livetvactivity = (LiveTvActivity) target;
                    // This branch uses pbVsbl and lodeFirst as its busy flags and loads only when
                    // catId is 0.
                    if (!livetvactivity.isFinishing() && !livetvactivity.pbVsbl && !livetvactivity.lodeFirst) {
                        if(livetvactivity.catId == 0) {
                            livetvactivity.pbVsbl = Boolean.valueOf(true);
                            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 22), 0);
                        }
                    }
                    break;
                case 3:
                    LiveTvActivityInBackground livetvactivityinbackground = (LiveTvActivityInBackground) target;
                    if (!livetvactivityinbackground.isFinishing() && livetvactivityinbackground.categoryIndex == 0) {
                        Boolean boolean2 = Boolean.FALSE;
                        if (boolean2.equals(livetvactivityinbackground.isLoading) && boolean2.equals(livetvactivityinbackground.hasLoaded)) {
                            livetvactivityinbackground.hasLoaded = Boolean.valueOf(true);
                            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 23), 0);
                        }
                    }
                    break;
                case 4:
                    SeriesActivity seriesactivity = (SeriesActivity) target;
                    if (!seriesactivity.isFinishing() && seriesactivity.sortType == 0) {
                        Boolean boolean4 = Boolean.FALSE;
                        if (boolean4.equals(seriesactivity.isLoading) && boolean4.equals(seriesactivity.isSearching)) {
                            // Unlike the other branches, this one shows loadMoreBar and calls
                            // fetchSeries synchronously, inside the scroll callback.
                            seriesactivity.isRefreshing = Boolean.valueOf(true);
                            seriesactivity.isSearching = Boolean.valueOf(true);
                            seriesactivity.loadMoreBar.setVisibility(View.VISIBLE);
                            seriesactivity.fetchSeries();
                        }
                    }
                    break;
                default:
                    LiveHomeFragment liveFragment = (LiveHomeFragment) target;
                    // A fragment whose getActivity() is null is skipped, so nothing is posted for
                    // it.
                    if (liveFragment.getActivity() != null && liveFragment.categoryIndex == 0) {
                        Boolean boolean5 = Boolean.FALSE;
                        if (boolean5.equals(liveFragment.isLoading) && boolean5.equals(liveFragment.isLoadingMore)) {
                            liveFragment.isLoadingMore = Boolean.valueOf(true);
                            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 8), 0);
                        }
                    }
                    break;
            }

            // Reset whether or not a branch started a load, so this end event is used up. Another
            // event needs the item count to rise above maxItemCount first.
            ready = true;

        }
    }


}
