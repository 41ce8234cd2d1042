/*
 * Loads the data behind one of several list screens and then fills that screen's views, with kind
 * choosing the screen. onPreExecute shows the screen's progress dialog and hides stale views.
 * doInBackground fills collections held on the activity itself, or clears caches. onPostExecute
 * reads those same collections to build an adapter, wire up search and update the empty state. The
 * activity's fields are the only channel between the three steps, and most background branches
 * return "1" on success or "0" when they catch an exception.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import androidx.appcompat.app.AppCompatActivity;
import app.callback.CallbackDispatcher;
import app.lists.ListUtils;
import app.models.CatchUpEntry;
import app.models.DateTab;
import app.models.DownloadItem;
import app.models.PathItem;
import tasks.AsyncTask2;
import app.ui.adapters.CatchUpCategoryAdapter;
import app.ui.adapters.FilterCategoryAdapter;
import app.ui.adapters.MovieCardAdapter;
import app.ui.adapters.MultiTypeAdapter;
import app.ui.adapters.UrlListAdapter;
import app.utils.FileUtils;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.CatchUpActivity;
import selnetor.binge4k.activity.CatchUpEpgActivity;
import selnetor.binge4k.activity.CatchUpLiveActivity;
import selnetor.binge4k.activity.CategoriesActivity;
import selnetor.binge4k.activity.DownloadActivity;
import selnetor.binge4k.activity.FilterCategoriesActivity;
import selnetor.binge4k.activity.LocalStorageActivity;
import selnetor.binge4k.activity.ManageCategoriesActivity;
import selnetor.binge4k.activity.SettingClearDataActivity;
import selnetor.binge4k.activity.SingleStreamActivity;
import selnetor.binge4k.activity.UsersListActivity;

public final class ScreenLoadTask extends AsyncTask2 {

    // Selects which screen the task loads data for.
    public final int kind;
    /**
     * Each branch casts this to a fixed activity class, so a kind paired with the wrong activity
     * throws ClassCastException.
     */
    public final AppCompatActivity target;

    public ScreenLoadTask(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPreExecute() {
        // Kinds with no case here (7, 9 and the users list) show no progress dialog, and
        // onPostExecute dismisses none for them.
        switch (kind) {
            case 0:
                ((CatchUpActivity)target).progressDialog.show();
                break;

            case 1: {
                CatchUpEpgActivity activity = (CatchUpEpgActivity)target;
                // Only this kind checks isFinishing before showing, so no dialog is put up over an
                // activity that is already closing.
                if (!activity.isFinishing()) {
                    activity.progressDialog.show();
                }
                break;
            }

            case 2:
                ((CatchUpLiveActivity)target).progressDialog.show();
                break;

            case 3:
                ((CategoriesActivity)target).progressDialog.show();
                break;

            case 4: {
                DownloadActivity activity = (DownloadActivity)target;
                // Clearing here means a reload replaces the downloads instead of appending
                // duplicates. Both the list and the empty view stay hidden until onPostExecute
                // decides which to show.
                activity.downloads.clear();
                activity.emptyView.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.GONE);
                activity.progressDialog.show();
                break;
            }

            case 5:
                ((FilterCategoriesActivity)target).progressDialog.show();
                break;

            case 6: {
                LocalStorageActivity activity = (LocalStorageActivity)target;
                // The video list is hidden while the media query runs.
                activity.videoList.setVisibility(View.GONE);
                activity.progressDialog.show();
                break;
            }

            case 8:
                ((SettingClearDataActivity)target).progressDialog.show();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object unused) {
        // Branches only write into the activity's collections or delete files; all view work is
        // left to onPostExecute.
        switch (kind) {
            case 0: {
                CatchUpActivity activity = (CatchUpActivity)target;
                try {
                    // Clearing first makes a repeated run replace the categories rather than
                    // append to them.
                    if (!activity.categories.isEmpty()) {
                        activity.categories.clear();
                    }
                    activity.categories.addAll(activity.dataHelper.getCatchUpCategories());
                    // When the stored is_categories_order flag is true the order is reversed, e.g.
                    // [A, B, C] becomes [C, B, A].
                    if(!activity.categories.isEmpty() && ((SharedPreferences) activity.dataHelper.primary).getBoolean("is_categories_order", false)){
                        Collections.reverse(activity.categories);
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            case 1: {
                final CatchUpEpgActivity activity = (CatchUpEpgActivity)target;
                try {
                    // Both formats are applied to the same parsed start time: the short month-day
                    // label shown on the tab, and the yyyy-MM-dd form stored alongside it in
                    // DateTab.
                    final SimpleDateFormat displayFormat =
                            new SimpleDateFormat("MMM dd", Locale.getDefault());
                    final SimpleDateFormat apiFormat =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    // Tabs are deduplicated by display label and kept in order of first
                    // appearance. For example, three entries where the first two start on one day
                    // and the third on the next give two tabs. The label has no year, so the same
                    // month and day in different years also share one tab.
                    final Set<String> seen = new HashSet<>();
                    for (int i = 0; i < activity.entries.size(); i++) {
                        CatchUpEntry entry = (CatchUpEntry) activity.entries.get(i);
                        Date date = activity.dateParser.parse(entry.start);
                        // An entry whose start parses to null is skipped. If parsing throws
                        // instead, the whole branch ends with "0" and keeps the tabs added so far.
                        if (date == null) continue;
                        String disp = displayFormat.format(date);
                        String apiDate = apiFormat.format(date);
                        if (!seen.contains(disp)) {
                            seen.add(disp);
                            activity.dateTabs.add(new DateTab(disp, apiDate));
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            case 2: {
                CatchUpLiveActivity activity = (CatchUpLiveActivity)target;
                try {
                    if (!activity.items.isEmpty()) {
                        activity.items.clear();
                    }
                    // Streams are fetched for the activity's categoryId, with the same
                    // clear-then-fill and optional reversal as kind 0.
                    activity.items.addAll(activity.clickHandler.getCatchUpStreams(activity.categoryId));
                    if(!activity.items.isEmpty() && ((SharedPreferences) activity.clickHandler.primary).getBoolean("is_categories_order", false)){
                        Collections.reverse(activity.items);
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            case 3: {
                CategoriesActivity activity = (CategoriesActivity)target;
                try {
                    // Loads the live category list; the same is_categories_order flag reverses it.
                    activity.items.addAll(activity.clickHandler.getCategories("json_live_cat", ""));
                    if(!activity.items.isEmpty() && ((SharedPreferences) activity.clickHandler.primary).getBoolean("is_categories_order", false)){
                        Collections.reverse(activity.items);
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            case 4: {
                DownloadActivity activity = (DownloadActivity)target;
                try {
                    // Pairs the stored download records with files found in a temp folder under
                    // the app's external files directory.
                    ArrayList<DownloadItem> db = activity.streamManager.getDownloads();
                    File f = activity.getExternalFilesDir("");
                    // requireNonNull throws when the external files directory is unavailable. The
                    // catch turns that into "0" with no downloads listed.
                    String where = Objects.requireNonNull(f).getAbsolutePath() + File.separator + "temp";

                    File filePath = new File(where);
                    File[] files = filePath.listFiles();
                    // listFiles returns null when the folder is missing or unreadable, which
                    // leaves the list empty and still returns "1".
                    if (files != null) {
                        for (File file : files) {
                            // For each file, the first record whose fileName occurs inside the
                            // file's name gets that file's path and is added, and the inner loop
                            // stops there. A file matching no record is ignored. For example, a
                            // file named movie123.part matches a record whose fileName is
                            // movie123.
                            for (int b = 0; b < db.size(); b++) {
                                String fPath = file.getAbsolutePath();
                                File tempFile = new File(fPath);
                                String fileName = tempFile.getName();

                                if (fileName.contains(db.get(b).fileName)) {
                                    DownloadItem downloadItem = db.get(b);
                                    downloadItem.path = file.getAbsolutePath();
                                    activity.downloads.add(downloadItem);
                                    break;
                                }
                            }
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            case 5: {
                FilterCategoriesActivity activity = (FilterCategoriesActivity)target;
                try {
                    // The type string selects which category JSON and which saved filter to load,
                    // and anything other than series or movie falls back to live. A null type
                    // makes the string switch throw, which the catch turns into "0".
                    switch (activity.type) {
                        case "series":
                            activity.categories.addAll(activity.dataHelper.getCategories("json_series_cat", ""));
                            activity.filter = activity.helper.getFilter("filter_series");
                            break;

                        case "movie":
                            activity.categories.addAll(activity.dataHelper.getCategories("json_movie_cat", ""));
                            activity.filter = activity.helper.getFilter("filter_movie");
                            break;

                        default:
                            activity.categories.addAll(activity.dataHelper.getCategories("json_live_cat", ""));
                            activity.filter = activity.helper.getFilter("filter_live");
                            break;
                    }
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            case 6: {
                LocalStorageActivity activity = (LocalStorageActivity)target;
                try {
                    // Queries the shared video media store for rows whose MIME type is video/mp4
                    // or video/x-msvideo. No sort order is given, so videos are appended in the
                    // provider's default order.
                    Uri videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = {
                            MediaStore.Video.Media._ID,
                            MediaStore.Video.Media.TITLE,
                            MediaStore.Video.Media.DATA,
                    };

                    String selection = MediaStore.Video.Media.MIME_TYPE + "=? OR " + MediaStore.Video.Media.MIME_TYPE + "=?";
                    String[] selectionArgs = new String[] { "video/mp4", "video/x-msvideo" };

                    Cursor cursor = activity.getContentResolver().query(
                            videosUri,
                            projection,
                            selection,
                            selectionArgs,
                            null);

                    // query may return null; then nothing is added and the branch still returns
                    // "1".
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // getColumnIndexOrThrow throws if a projected column is absent, and
                            // the outer catch turns that into "0".
                            String videoTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                            String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            PathItem pathItem = new PathItem();
                            pathItem.title = videoTitle;
                            pathItem.path = videoPath;
                            activity.videos.add(pathItem);
                        }
                        cursor.close();
                    }

                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            // All three lists are cleared and refilled from their category JSON keys. This branch
            // returns null rather than a status string.
            case 7: {
                ManageCategoriesActivity activity = (ManageCategoriesActivity)target;
                activity.liveCategories.clear();
                activity.movieCategories.clear();
                activity.seriesCategories.clear();

                activity.liveCategories.addAll(activity.helper.getCategoryList("json_live_cat"));
                activity.movieCategories.addAll(activity.helper.getCategoryList("json_movie_cat"));
                activity.seriesCategories.addAll(activity.helper.getCategoryList("json_series_cat"));
                return null;
            }

            case 8: {
                SettingClearDataActivity activity = (SettingClearDataActivity)target;
                try {
                    // Deletes the internal cache directory and then the external one. Each step
                    // has its own catch, so a failure in one still lets the others run, and the
                    // branch returns "1" even if nothing could be deleted.
                    File cacheDir = activity.getCacheDir();
                    if (cacheDir != null) {
                        try {
                            if (cacheDir.isDirectory()) {
                                FileUtils.deleteDirectory(cacheDir);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            // File.delete removes a directory only once it is empty, which is why
                            // it follows the recursive delete.
                            cacheDir.delete();
                        } catch (Exception e) {
                        }
                    }

                    // getExternalCacheDir returns null when shared storage is unavailable, and the
                    // external cache is then skipped.
                    File externalCacheDir = activity.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        try {
                            if (externalCacheDir.isDirectory()) {
                                FileUtils.deleteDirectory(externalCacheDir);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            externalCacheDir.delete();
                        } catch (Exception e) {
                        }
                    }

                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            case 9: {
                try {
                    // The cast is inside the try here, so a kind mismatch yields "0" instead of
                    // throwing.
                    SingleStreamActivity activity = (SingleStreamActivity)target;
                    activity.streams.addAll(activity.streamManager.getStreams());
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }

            // Every kind not matched above, not only 10, is treated as the users list.
            default: {
                try {
                    UsersListActivity activity = (UsersListActivity)target;
                    activity.users.addAll(activity.streamManager.getUsers());
                    return "1";
                } catch (Exception e) {
                    return "0";
                }
            }
        }
    }

    @Override
    public final void onPostExecute(Object unused) {
        // Most branches check isFinishing before touching views. They then either build an adapter
        // from the collection doInBackground filled or leave the screen to its empty state.
        switch (kind) {

            case 0: {
                CatchUpActivity activity = (CatchUpActivity)target;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    // The search box stays hidden unless there is something to search. Its
                    // listener modes (0 here) must select the CatchUpActivity branch, because
                    // SearchTextWatcher casts its owner according to mode.
                    if (!activity.categories.isEmpty()) {
                        // The adapter is stored on the activity because SearchTextWatcher mode 0
                        // filters through activity.adapter.
                        activity.adapter = new CatchUpCategoryAdapter(false, activity.categories, new CatchUpClickHandler(activity));
                        activity.recyclerView.setAdapter(activity.adapter);
                        EditText edt_search = activity.findViewById(R.id.edt_search);
                        edt_search.setVisibility(View.VISIBLE);
                        edt_search.setOnEditorActionListener(new EditorActionHandler(activity, 0));
                        edt_search.addTextChangedListener(new SearchTextWatcher(activity, 0));
                        activity.updateEmptyState();
                    } else {
                        activity.updateEmptyState();
                    }
                }
                break;
            }

            case 1: {
                CatchUpEpgActivity activity = (CatchUpEpgActivity)target;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    // No tabs means no entry had a parsable start, so no EPG load is started.
                    if (activity.dateTabs.isEmpty()) {
                        activity.updateEmptyState(false);
                    } else {
                        RecyclerView recyclerView = activity.findViewById(R.id.rv_tab);
                        // Tabs scroll horizontally, and nested scrolling is turned off for the
                        // row.
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setNestedScrollingEnabled(false);
                        MultiTypeAdapter adapter = new MultiTypeAdapter(activity, activity.dateTabs, new CatchUpEpgHolder(activity));
                        recyclerView.setAdapter(adapter);

                        // The last (most recent) tab, the one the tab row highlights, loads at
                        // once, before the user picks a tab.
                        DateTab item = (DateTab) ListUtils.get(activity.dateTabs.size() - 1, activity.dateTabs);
                        EpgLoadTask task = new EpgLoadTask(activity, item);
                        task.execute(null);
                        // When DeviceUtils.isTvBox is true, the tab row takes focus so key
                        // navigation starts on it.
                        if (DeviceUtils.isTvBox(activity)) {
                            recyclerView.requestFocus();
                        }
                    }
                }
                break;
            }

            case 2: {
                CatchUpLiveActivity activity = (CatchUpLiveActivity)target;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    if (activity.items.isEmpty()) {
                        activity.updateEmptyState();
                    } else {
                        // Stored as activity.loader because SearchTextWatcher mode 1 filters
                        // through that field.
                        activity.loader = new UrlListAdapter(activity.items, new CatchUpLiveClickHandler(activity));
                        activity.recyclerView.setAdapter(activity.loader);
                        EditText edt_search = activity.findViewById(R.id.edt_search);
                        edt_search.setVisibility(View.VISIBLE);
                        edt_search.setOnEditorActionListener(new EditorActionHandler(activity, 1));
                        edt_search.addTextChangedListener(new SearchTextWatcher(activity, 1));
                        activity.updateEmptyState();
                    }
                }
                break;
            }

            case 3: {
                CategoriesActivity activity = (CategoriesActivity)target;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    if (!activity.items.isEmpty()) {
                        // Stored as controller, the field SearchTextWatcher mode 2 reads.
                        activity.controller = new CatchUpCategoryAdapter(true, activity.items, new CategoryClickHandler(activity));
                        activity.recyclerView.setAdapter(activity.controller);
                        EditText edt_search = activity.findViewById(R.id.edt_search);
                        edt_search.setVisibility(View.VISIBLE);
                        edt_search.setOnEditorActionListener(new EditorActionHandler(activity, 2));
                        edt_search.addTextChangedListener(new SearchTextWatcher(activity, 2));
                        activity.updateEmptyState();
                    } else {
                        activity.updateEmptyState();
                    }
                }
                break;
            }

            case 4: {
                DownloadActivity activity = (DownloadActivity)target;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    // Only records matched to a temp file in doInBackground appear here.
                    if (!activity.downloads.isEmpty()) {
                        MovieCardAdapter adapter = new MovieCardAdapter(activity, activity.downloads, new CallbackDispatcher(activity, 7));
                        activity.recyclerView.setAdapter(adapter);
                        if (DeviceUtils.isTvBox(activity)) {
                            activity.recyclerView.requestFocus();
                        }
                        activity.updateEmptyState();
                    } else {
                        activity.updateEmptyState();
                    }
                }
                break;
            }

            case 5: {
                FilterCategoriesActivity activity = (FilterCategoriesActivity)target;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    if (!activity.categories.isEmpty()) {
                        // The adapter receives both the categories and the saved filter that
                        // doInBackground loaded for the same type.
                        FilterCategoryAdapter adapter = new FilterCategoryAdapter(activity.categories, activity.filter, new CallbackDispatcher(activity, 7));
                        activity.recyclerView.setAdapter(adapter);
                        activity.updateEmptyState();
                    } else {
                        activity.updateEmptyState();
                    }
                }
                break;
            }

            case 6: {
                LocalStorageActivity activity = (LocalStorageActivity)target;
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    if (!activity.videos.isEmpty()) {
                        // Stored as videoAdapter for SearchTextWatcher mode 5. The editor handler
                        // gets 7 and the watcher gets 5, so the two numbering schemes differ for
                        // this screen.
                        activity.videoAdapter = new UrlListAdapter(activity.videos, new LocalStorageCallback(activity));
                        activity.videoList.setAdapter(activity.videoAdapter);
                        EditText edt_search = activity.findViewById(R.id.edt_search);
                        edt_search.setVisibility(View.VISIBLE);
                        edt_search.setOnEditorActionListener(new EditorActionHandler(activity, 7));
                        edt_search.addTextChangedListener(new SearchTextWatcher(activity, 5));
                        activity.updateEmptyState();
                    } else {
                        activity.updateEmptyState();
                    }
                }
                break;
            }

            case 7: {
                ManageCategoriesActivity activity = (ManageCategoriesActivity)target;
                if (!activity.isFinishing()) {
                    // Only notifies the existing adapters. This shows fresh data only if they hold
                    // the same three list objects that doInBackground cleared and refilled.
                    activity.liveAdapter.notifyDataSetChanged();
                    activity.movieAdapter.notifyDataSetChanged();
                    activity.seriesAdapter.notifyDataSetChanged();
                }
                break;
            }

            case 8: {
                SettingClearDataActivity activity = (SettingClearDataActivity)target;
                // The size label is reset to 0 MB and the success toast shown regardless of what
                // the deletion achieved.
                activity.progressDialog.dismiss();
                activity.cacheSize = "0 MB";
                activity.refreshList();
                Toasty.makeText(activity, activity.getResources().getString(R.string.clear_cache) + " Success", 1);
                break;
            }

            case 9: {
                SingleStreamActivity activity = (SingleStreamActivity)target;
                if (!activity.isFinishing()) {
                    // No progress dialog was shown for this kind, so none is dismissed.
                    if (!activity.streams.isEmpty()) {
                        UrlListAdapter adapter = new UrlListAdapter(activity, activity.streams, new CallbackDispatcher(activity, 21));
                        activity.recyclerView.setAdapter(adapter);
                        if (DeviceUtils.isTvBox(activity)) {
                            activity.recyclerView.requestFocus();
                        }
                        activity.updateEmptyState();
                    } else {
                        activity.updateEmptyState();
                    }
                }
                break;
            }

            default: {
                UsersListActivity activity = (UsersListActivity)target;
                if (!activity.isFinishing()) {
                    // Only this branch also guards against a null list.
                    if (activity.users != null && !activity.users.isEmpty()) {
                        MultiTypeAdapter adapter = new MultiTypeAdapter(activity, activity.users, new CallbackDispatcher(activity, 22));
                        activity.recyclerView.setAdapter(adapter);
                        activity.updateEmptyState();
                    } else {
                        activity.updateEmptyState();
                    }
                }
                break;
            }
        }
    }

}
