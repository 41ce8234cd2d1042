/*
 * Saves a category's visibility when its checkbox toggles. onCheckedChanged takes the
 * ManageCategoriesActivity from the adapter's extra field and submits a CategoryToggleTask,
 * carrying the entry's categoryId, streamType and the new checked state, to the executor held by
 * the ActivityCallback singleton.
 */
package app.ui.adapters;

public final class CategoryCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final app.ui.adapters.EpgAdapter holder;
    public final app.models.GroupEntry item;

    public CategoryCheckListener(app.ui.adapters.EpgAdapter epgAdapter, app.models.GroupEntry groupEntry) {
        this.holder = epgAdapter;
        this.item = groupEntry;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean z) {
        app.ui.adapters.EpgAdapter epgAdapter = this.holder;
        selnetor.binge4k.activity.ManageCategoriesActivity manageCategoriesActivity = (selnetor.binge4k.activity.ManageCategoriesActivity) epgAdapter.extra;
        // With no activity attached, the toggle is dropped and nothing is saved.
        if (manageCategoriesActivity != null) {
            app.media.AppDataHelper appDataHelper = manageCategoriesActivity.helper;
            app.models.GroupEntry groupEntry = this.item;
            java.lang.String str = groupEntry.categoryId;
            java.lang.String str2 = groupEntry.streamType;
            appDataHelper.getClass();
            app.callback2.ActivityCallback activityCallback = app.callback2.ActivityCallback.getInstance();
            java.util.concurrent.Executor executor = (java.util.concurrent.Executor) activityCallback.target;
            // The work runs on that executor rather than inline, so the change may land after this
            // method returns.
            executor.execute(new e2.CategoryToggleTask(appDataHelper, str, str2, z));
        }
    }
}
