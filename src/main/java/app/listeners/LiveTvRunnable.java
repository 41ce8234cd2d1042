/*
 * Runs small UI steps for LiveTvActivity, one per mode. The steps re-click the selected category,
 * show or hide the EPG progress bar, show the dialog and start a category load, reset or focus the
 * EPG list, and by default focus the category list and re-mark the selected category.
 */
package app.listeners;

import android.view.View;

import app.callback2.ActivityCallback;
import app.callback2.CategoryLoader;
import selnetor.binge4k.activity.LiveTvActivity;

public final class LiveTvRunnable implements Runnable {

    public final int mode;
    public final LiveTvActivity activity;

    public LiveTvRunnable(LiveTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0:
                activity.onCategoryItemClick(activity.selectedCategoryIndex);
                return;

            case 1:
                if (activity.epgProgressBar != null) {
                    activity.epgProgressBar.setVisibility(View.VISIBLE);
                }
                return;

            case 2:
                // The dialog is shown only if it exists and is not already showing, so repeated
                // runs do not call show twice.
                if (activity.dialog != null && !activity.dialog.isShowing()) {
                    activity.dialog.show();
                }
                // Playlist pages load with CategoryLoader type 4 and all other pages with type 1.
                // ActivityCallback mode 15 gets the result. pageType must not be null, or equals
                // throws.
                new CategoryLoader(activity, activity.pageType.equals("playlist") ? 4 : 1, new ActivityCallback(activity, 15)).execute(null);
                return;

            case 3:
                if (activity.epgProgressBar != null) {
                    activity.epgProgressBar.setVisibility(View.GONE);
                }
                return;

            case 4:
                activity.epgRecycler.scrollToPosition(0);
                return;

            case 5:
                activity.epgRecycler.requestFocus();
                // The first row gets focus only if the RecyclerView has laid out children; with
                // none, focus stays on the RecyclerView itself.
                if (activity.epgRecycler.getChildCount() > 0) {
                    activity.epgRecycler.getChildAt(0).requestFocus();
                }
                return;

            default:
                activity.categoryRecycler.requestFocus();
                if (activity.adapterCategory != null) {
                    activity.adapterCategory.setSelectedPosition(activity.selectedCategoryIndex);
                }
                return;
        }
    }
}
