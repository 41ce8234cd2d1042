package app.listeners;

import app.callback2.CategoryLoader;
import selnetor.binge4k.activity.LiveTvActivityInBackground;

/**
 * Runnable tasks for the background live TV screen: loading categories,
 * resetting and reloading content, and fetching categories.
 */
public final class LiveTvTask implements Runnable {
    public final LiveTvActivityInBackground activity;
    public final int taskType;

    public LiveTvTask(LiveTvActivityInBackground activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LiveTvActivityInBackground activity = this.activity;
        switch (taskType) {
            // Any taskType other than 0 or 1 runs a CategoryLoader. It passes 4 for the "playlist"
            // page type and 1 otherwise.
            default:
                new CategoryLoader(activity, activity.pageType.equals("playlist") ? 4 : 1, new LiveTvLoadCallback(activity, 0)).execute(null);
                break;
            case 1:
                // All three loaded flags are cleared and the page is reset to 1 before
                // reloadContent, so the reload starts from the first page.
                Boolean notLoaded = Boolean.FALSE;
                activity.isLoading = notLoaded;
                activity.hasLoaded = notLoaded;
                activity.firstPage = notLoaded;
                activity.page = 1;
                activity.loadCategories();
                break;
            case 0:
                activity.loadCategories();
                break;
        }
    }
}
