/*
 * Routes the results of list loads, sign-ins, downloads, Cast sessions and layout queries back to
 * the screen or object that asked for them, with one class standing in for many listener
 * interfaces. The kind field picks the role an instance plays, and target holds the object that
 * role acts on, so each callback casts target to the type its role expects. A list load runs
 * onStart first, then onListLoaded or onEnd, which fill that screen's list. A sign-in reply stores
 * the account and opens the home screen. A download reply saves the head of the DownloadService
 * queues and then advances them.
 */
package app.callback2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;

import app.callback.CallbackDispatcher;
import app.callback3.MapBuilder;
import app.dispatch.DispatchRunnable;
import app.download.ProgressBody;
import app.events.SeriesListener;
import app.interfaces.AccountLoadListener;
import app.interfaces.EpgListener;
import app.interfaces.LayoutAccessor;
import app.interfaces.ListLoadListener;
import app.interfaces.LoginCallback;
import app.interfaces.SignInCallback;
import app.interfaces.UpdateInfoListener;
import app.listeners.BlurImageCallback;
import app.listeners.ContentLoadTask;
import app.listeners.DetailsMovieClickListener;
import app.listeners.DownloadProgressReporter;
import app.listeners.EditorActionHandler;
import app.listeners.FilterActivityCallbacks;
import app.listeners.LiveTvCallbacks;
import app.listeners.MovieActivityHandler;
import app.listeners.SearchResultListener;
import app.listeners.SearchTextWatcher;
import app.listeners.SeriesActivityCallback;
import app.listeners.SpeedUpdater;
import app.models.DownloadItem;
import app.models.GroupEntry;
import app.models.ProfileItem;
import app.model.Movie;
import app.model.MovieInfo;
import app.model.UserProfile;
import app.model.UserSession;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.DeviceAdapter;
import app.ui.adapters.MovieAdapter;
import updates.UpdateChecker;
import app.util.Constants;

import b5.t0_2;
import b5.t1_2;
import b5.u0_2;

import c1.t_2;

import app.media.s_2;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import prefs.ActivityDialog;
import sidesheet.ScreenOpener;

import com.squareup.picasso.Picasso;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.AddPlaylistActivity;
import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.DownloadService;
import selnetor.binge4k.activity.EPGTwoActivity;
import selnetor.binge4k.activity.ExoPlayerActivity;
import selnetor.binge4k.activity.FilterActivity;
import selnetor.binge4k.activity.LiveTvActivity;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.NetworkSpeedActivity;
import selnetor.binge4k.activity.PlaylistActivity;
import selnetor.binge4k.activity.SearchActivity;
import selnetor.binge4k.activity.SeriesActivity;
import selnetor.binge4k.activity.SignInActivity;
import selnetor.binge4k.activity.SignInDeviceActivity;
import selnetor.binge4k.activity.TrialAccountActivity;
import selnetor.binge4k.activity.ui.VibeUIActivity;
import selnetor.binge4k.activity.update.UpdateDialogActivity;

/**
 * The callbacks rely on the kind and target paired at construction: a callback fired on an
 * instance whose target has another type ends in a ClassCastException rather than a wrong update.
 */
public final class ActivityCallback implements t1_2, b8.b_2, qf.h_2, ListLoadListener, EpgListener, SessionManagerListener, UpdateInfoListener, LayoutAccessor, LoginCallback, SignInCallback, oh.b_2, UpdateChecker, Callback, SeriesListener, AccountLoadListener {
    /**
     * Shared instance created lazily by getInstance. It is volatile so that a thread which sees it
     * as non-null also sees a fully built object, which the double-checked lock depends on.
     */
    public static volatile ActivityCallback instance;
    // Selects which of the merged callback roles this instance serves.
    public final int kind;
    /**
     * The object this role acts on: an activity, the download service, a map or a flag, depending
     * on kind. Every use casts it without checking its type first.
     */
    public Object target;

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each building one.
     * The shared instance has kind 0 and a new single-thread executor as its target.
     */
    public static ActivityCallback getInstance() {
        if (instance == null) {
            synchronized (ActivityCallback.class) {
                if (instance == null) {
                    instance = new ActivityCallback(Executors.newSingleThreadExecutor(), 0);
                }
            }
        }
        return instance;
    }

    private final void reset()
    {
    }

    @Override
    public void b(sf.b_2 p1)
        {
            vf.a_2.e((bg.b_2)this.target, p1);
        }

    @Override
    public void onEpgLoaded(ArrayList list)
        {
            // EPG results for the EPG screen, whose kind 11 shows the progress bar in onStart. A
            // finishing activity is left untouched, so no view of a closing screen is updated.
            EPGTwoActivity act=(EPGTwoActivity)this.target;
            if(act.isFinishing()) {
                return;
            }
            // 8 is View.GONE: the spinner shown by onStart is hidden whether or not anything
            // arrived.
            act.progressBar.setVisibility(8);
            // An empty list is passed on as null, so populateEpg receives null rather than an
            // empty list when there is no data.
            if(!list.isEmpty()) {
                EPGTwoActivity.populateEpg(act, list);
            } else {
                EPGTwoActivity.populateEpg(act, null);
            }
        }

    public void onSpeedResult(g7.SpeedResult result)
        {
            NetworkSpeedActivity act=(NetworkSpeedActivity)this.target;
            // The two measured values are averaged and scaled down by a million before formatting.
            // For example, d of 40,000,000 and e of 60,000,000 average to 50,000,000, and 50.0
            // reaches formatSpeed.
            double localSpeed=(result.d.doubleValue()+result.e.doubleValue())/2.0;
            act.currentAngle=NetworkSpeedActivity.formatSpeed((float)(localSpeed/1000000.0));
            // The posted SpeedUpdater gets the unscaled average, while currentAngle holds the
            // formatted value. lastAngle is copied from currentAngle only after the runnable has
            // been handed to runOnUiThread.
            act.runOnUiThread(new SpeedUpdater(this, localSpeed, 0));
            act.lastAngle=act.currentAngle;
    }

    @Override
    public Object g(oh.c_2 p1, kotlin.coroutines.Continuation p2)
        {
            // The target's own g does the work. When it answers with the coroutine
            // COROUTINE_SUSPENDED marker, that marker must be passed back unchanged so the caller
            // suspends; any other result is replaced by ng.i_2.a.
            Object result = ((s_2)this.target).g(new t_2(p1, 0), p2);
            return result == tg.a_2.COROUTINE_SUSPENDED ? result : ng.i_2.a;
        }

    @Override
    public void onSignInResult(String p1, UserProfile p2, UserSession p3, String p4)
        {
            // The trial screen (kind 22) shares this callback. Its sign-in goes to onTrialSignIn,
            // so the SignInActivity cast below never runs for that kind.
            if(this.kind==22) {
                onTrialSignIn(p1, p2, p3, p4);
                return;
            }
            SignInActivity thisActivity=(SignInActivity)this.target;
            if(thisActivity.isFinishing()) {
                return;
            }
            int callCode=SignInActivity.DEFAULT_FLAG;
            // Only status "1" counts as success. Any other value shows the incorrect-login message
            // and stores nothing. p1 must be non-null because equals is called on it.
            if(!p1.equals("1")) {
                thisActivity.setAddLoading(true);
                Toasty.makeText(thisActivity, thisActivity.getString(R.string.err_login_not_incorrect), 0);
                return;
            }
            // The stored profile is built from the form fields, not from the server reply. Spaces
            // are stripped from the URL field, so a typed "ab cd" is saved as "abcd". The last
            // field records whether the xui source was chosen.
            ProfileItem dnsProfile=new ProfileItem("",thisActivity.anyNameInput.getText().toString(),thisActivity.userNameInput.getText().toString(),thisActivity.passwordInput.getText().toString(),thisActivity.urlInput.getText().toString().replace(" ",""),thisActivity.isXuiSource ? "xui" : "stream");
            String dnsData=thisActivity.dnsRepository.toJson(dnsProfile);
            thisActivity.settingsManager.saveCredentials(dnsData);
            thisActivity.settingsManager.saveSession(p2,p3);
            thisActivity.settingsManager.setLoginType(thisActivity.isXuiSource ? "one_ui" : "stream");
            // Player type comes from p4: empty gives 0, text containing "m3u8" gives 2, anything
            // else gives 1. For example, "ts" gives 1 and "m3u8,ts" gives 2. p4 must not be null.
            if(!p4.isEmpty()) {
                if(p4.contains("m3u8")) {
                    thisActivity.settingsManager.setPlayerType(2);
                } else {
                    thisActivity.settingsManager.setPlayerType(1);
                }
            } else {
                thisActivity.settingsManager.setPlayerType(0);
            }
            thisActivity.settingsManager.setUserName(thisActivity.anyNameInput.getText().toString());
            // Each flag is written through the editor held by settingsManager and applied at once.
            // After the three writes, first_open is false and both islogged and autologin are
            // true.
            SharedPreferences.Editor e=(SharedPreferences.Editor)thisActivity.settingsManager.editor;
            e.putBoolean("first_open",false);
            e.apply();
            e=(SharedPreferences.Editor)thisActivity.settingsManager.editor;
            e.putBoolean("islogged",true);
            e.apply();
            e=(SharedPreferences.Editor)thisActivity.settingsManager.editor;
            e.putBoolean("autologin",true);
            e.apply();
            Toast.makeText(thisActivity, "Login successfully.", 0).show();
            // The next screen opens only after every value above has been applied.
            ScreenOpener.open(thisActivity);
        }

    @Override
    public void onLoginResult(String p1, String p2, ArrayList p3)
        {
            // Reply for the add-playlist screen, whose kind 7 shows progressDialog in onStart. The
            // dialog is dismissed before any branch runs, so it never stays up after a reply.
            AddPlaylistActivity thisAddActivity=(AddPlaylistActivity)this.target;
            if(thisAddActivity.isFinishing()) {
                return;
            }
            thisAddActivity.progressDialog.dismiss();
            // With status "1" an empty list still counts as no data; only a non-empty list is
            // saved.
            if("1".equals(p1)) {
                if(p3.isEmpty()) {
                    thisAddActivity.setLoading(true);
                    Toasty.makeText(thisAddActivity, thisAddActivity.getString(R.string.err_no_data_found), 0);
                } else {
                    thisAddActivity.adapter.saveJsonPlaylist(p3);
                    // Boolean.FALSE.equals is true only for an explicit false. Credentials are
                    // therefore saved on a fresh add and skipped both in edit mode and when
                    // isEditMode is null.
                    if(Boolean.FALSE.equals(thisAddActivity.isEditMode)) {
                        thisAddActivity.settingsManager.saveCredentials(
                                thisAddActivity.repository.toJson(new ProfileItem("", thisAddActivity.nameInput.getText().toString(),
                                        thisAddActivity.nameInput.getText().toString(), thisAddActivity.nameInput.getText().toString(),
                                        thisAddActivity.passwordInput.getText().toString(), "playlist")));
                    }
                    thisAddActivity.settingsManager.setLoginType("playlist");
                    thisAddActivity.settingsManager.setUserName(thisAddActivity.nameInput.getText().toString());
                    Toast.makeText(thisAddActivity, "Login successfully.", 0).show();
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: an existing PlaylistActivity on
                    // the back stack is brought forward with the screens above it cleared, and
                    // this screen finishes as well.
                    thisAddActivity.startActivity(
                            new Intent(thisAddActivity, PlaylistActivity.class).setFlags(67108864));
                    thisAddActivity.finish();
                }
            } else {
                thisAddActivity.setLoading(true);
                // On failure the server's own message p2 is shown instead of a fixed string.
                Toasty.makeText(thisAddActivity, p2, 0);
            }
            return;
    }

    @Override
    public void onListLoaded(String p1, ArrayList p2)
        {
            // One method serves the list screens, chosen by kind: 13 filter, 15 live TV, 16
            // movies, 18 search, 19 series, and every other kind the device sign-in list. In each
            // branch, status "1" is the only value that fills a list; other statuses and empty
            // lists lead to the screen's empty state.
            switch (this.kind) {
                case 13:
                    FilterActivity thisActivity = (FilterActivity)this.target;
                    if (thisActivity.isFinishing() == false) {
                        thisActivity.loadingDialog.dismiss();
                        // True when p1 is "1", the success status; any other status shows the
                        // empty state.
                        boolean loadFailed = p1.equals("1");
                        if (!loadFailed) {
                            thisActivity.showEmptyState();
                        } else {
                            if (p2.isEmpty())
                                thisActivity.showEmptyState();
                            else {
                                // Three fixed rows with ids 01, 02 and 03 (favourites, recently
                                // watched, recently added) go before the server's groups, so
                                // server group n lands at row n + 3.
                                thisActivity.groupList.add(new GroupEntry("01", thisActivity.getString(R.string.favourite), ""));
                                thisActivity.groupList.add(new GroupEntry("02", thisActivity.getString(R.string.recently), ""));
                                thisActivity.groupList.add(new GroupEntry("03", thisActivity.getString(R.string.recently_add), ""));
                                thisActivity.groupList.addAll(p2);
                                // The first server group's id is remembered and row 3 is
                                // highlighted, which is that same group placed after the three
                                // fixed rows.
                                thisActivity.selectedGroupId = ((GroupEntry)p2.get(0)).groupId;
                                thisActivity.categoryAdapter = new CategoryAdapter(thisActivity, thisActivity.groupList, new FilterActivityCallbacks(thisActivity));
                                thisActivity.groupRecycler.setAdapter(thisActivity.categoryAdapter);
                                thisActivity.categoryAdapter.setSelectedPosition(3);
                                thisActivity.selectedIndex = 3;
                                thisActivity.applySelection();
                                // Search handlers are attached only after a successful load. The
                                // numbers passed to EditorActionHandler and SearchTextWatcher
                                // select their own roles.
                                EditText editText_2 = (EditText)thisActivity.findViewById(R.id.edt_search);
                                editText_2.setOnEditorActionListener(new EditorActionHandler(thisActivity, 3));
                                editText_2.addTextChangedListener(new SearchTextWatcher(thisActivity, 3));
                            }
                        }
                    }
                    return;
                case 15: {
                    LiveTvActivity thisActivity_0 = (LiveTvActivity)this.target;
                    if (thisActivity_0.isFinishing() == false) {
                        // On this screen the dialog may be null, so it is checked before being
                        // dismissed.
                        Dialog loadingDialog = thisActivity_0.dialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        boolean loadFailed_0 = p1.equals("1");
                        // Null, empty or failed results all show the empty state and leave the
                        // category list as it was.
                        if (!loadFailed_0 || p2 == null || p2.isEmpty()) {
                            thisActivity_0.updateEmptyState(true);
                            return;
                        }
                        // The list is created on first use and cleared on reuse, so a repeated
                        // load does not stack a second copy of the fixed rows.
                        if (thisActivity_0.itemsCategory == null) {
                            thisActivity_0.itemsCategory = new ArrayList();
                        }
                        thisActivity_0.itemsCategory.clear();
                        thisActivity_0.itemsCategory.add(new GroupEntry("01", thisActivity_0.getString(R.string.favourite), ""));
                        thisActivity_0.itemsCategory.add(new GroupEntry("02", thisActivity_0.getString(R.string.recently), ""));
                        thisActivity_0.itemsCategory.add(new GroupEntry("03", thisActivity_0.getString(R.string.recently_add), ""));
                        thisActivity_0.itemsCategory.addAll(p2);
                        // The default row is the first one whose name matches the recently-added
                        // string, ignoring case. With the fixed rows in front this is row 2,
                        // unless the favourites or recently label matches first. The size-based
                        // fallback also gives 2, since the list always holds at least three rows
                        // here.
                        String recentlyAddedText = thisActivity_0.getString(R.string.recently_add);
                        int recentlyAddedDefault = 0;
                        int defaultIndex = -1;
                        while (recentlyAddedDefault < thisActivity_0.itemsCategory.size()) {
                            GroupEntry entry = (GroupEntry)thisActivity_0.itemsCategory.get(recentlyAddedDefault);
                            if (entry != null && recentlyAddedText.equalsIgnoreCase(entry.groupName)) {
                                defaultIndex = recentlyAddedDefault;
                                break;
                            }
                            ++recentlyAddedDefault;
                        }
                        defaultIndex = defaultIndex == -1 ? thisActivity_0.itemsCategory.size() > 2 ? 2 : 0 : defaultIndex;
                        thisActivity_0.selectedCategoryIndex = defaultIndex;
                        // A playlist login identifies a category by its display name. Other logins
                        // use 01, 02 or 03 for the fixed rows and the server groupId for later
                        // rows. Example: row 2 gives "03", and row 5 gives the groupId of the
                        // third server group.
                        if (thisActivity_0.pageType.equals("playlist")) {
                            thisActivity_0.streamId = ((GroupEntry)thisActivity_0.itemsCategory.get(thisActivity_0.selectedCategoryIndex)).groupName;
                        } else {
                            defaultIndex = thisActivity_0.selectedCategoryIndex;
                            if (defaultIndex == 0) {
                                thisActivity_0.streamId = "01";
                            } else if (defaultIndex == 1) {
                                thisActivity_0.streamId = "02";
                            } else if (defaultIndex == 2) {
                                thisActivity_0.streamId = "03";
                            } else {
                                thisActivity_0.streamId = ((GroupEntry)thisActivity_0.itemsCategory.get(defaultIndex)).groupId;
                            }
                        }
                        // catId is computed by Constants.getCategoryId from the same index and
                        // list, so streamId and catId describe the same row.
                        thisActivity_0.catId = Constants.getCategoryId(thisActivity_0.selectedCategoryIndex, thisActivity_0.itemsCategory);
                        if (thisActivity_0.itemsCategory != null && thisActivity_0.itemsCategory.isEmpty() == false) {
                            thisActivity_0.adapterCategory = new CategoryAdapter(thisActivity_0, thisActivity_0.itemsCategory, new LiveTvCallbacks(thisActivity_0));
                            thisActivity_0.categoryRecycler.setAdapter(thisActivity_0.adapterCategory);
                            // The index is checked against the list before use. An out-of-range
                            // value falls back to the first row, both for highlighting and for the
                            // click that loads that row's items.
                            if (thisActivity_0.selectedCategoryIndex >= 0 && thisActivity_0.selectedCategoryIndex < thisActivity_0.itemsCategory.size()) {
                                thisActivity_0.adapterCategory.setSelectedPosition(thisActivity_0.selectedCategoryIndex);
                            } else if (thisActivity_0.itemsCategory.isEmpty() == false) {
                                thisActivity_0.selectedCategoryIndex = 0;
                                thisActivity_0.adapterCategory.setSelectedPosition(thisActivity_0.selectedCategoryIndex);
                            }
                            if (thisActivity_0.selectedCategoryIndex >= 0 && thisActivity_0.selectedCategoryIndex < thisActivity_0.itemsCategory.size()) {
                                // Selecting the row through onCategoryItemClick loads the channels
                                // of the default category.
                                thisActivity_0.onCategoryItemClick(thisActivity_0.selectedCategoryIndex);
                            } else if (thisActivity_0.itemsCategory.isEmpty() == false) {
                                thisActivity_0.onCategoryItemClick(0);
                            } else {
                                thisActivity_0.updateEmptyState(true);
                                thisActivity_0.updateEmptyState(false);
                            }
                            EditText editText_2 = (EditText)thisActivity_0.findViewById(R.id.edt_search);
                            editText_2.setOnEditorActionListener(new EditorActionHandler(thisActivity_0, 5));
                            if (thisActivity_0.adapterCategory != null) {
                                // The text watcher filters the category adapter itself, so it is
                                // attached only when the adapter exists.
                                editText_2.addTextChangedListener(new SearchTextWatcher(thisActivity_0.adapterCategory, 8));
                            }
                            return;
                        }
                        thisActivity_0.updateEmptyState(true);
                    }
                    return;
                }
                case 16:
                    MovieActivity thisActivity_1 = (MovieActivity)this.target;
                    if (thisActivity_1.isFinishing() == false) {
                        thisActivity_1.loadingDialog.dismiss();
                        boolean loadFailed_1 = p1.equals("1");
                        if (!loadFailed_1 || p2.isEmpty()) {
                            MovieActivity.updateEmptyState(thisActivity_1);
                        } else {
                            // The list is emptied before refilling, so a reload replaces the rows
                            // instead of adding to them.
                            if (!thisActivity_1.movies.isEmpty()) {
                                thisActivity_1.movies.clear();
                            }
                            // Playlist logins show the server's groups as they are, with no fixed
                            // rows. The requested catId is matched against each group's name or
                            // id, trimmed and ignoring case. An unmatched catId, or an absent one
                            // (null or "0"), selects row 0.
                            if (thisActivity_1.pageType.equals("playlist")) {
                                thisActivity_1.movies.addAll(p2);
                                if (thisActivity_1.catId == null || thisActivity_1.catId.equals("0")) {
                                    thisActivity_1.currentIndex = 0;
                                } else {
                                    int resolvedPosition = -1;
                                    int i = 0;
                                    while (i < thisActivity_1.movies.size()) {
                                        GroupEntry entry = (GroupEntry)thisActivity_1.movies.get(i);
                                        if (entry != null) {
                                            String groupName = entry.groupName != null ? entry.groupName.trim() : "";
                                            String groupId = entry.groupId != null ? entry.groupId.trim() : "";
                                            if (thisActivity_1.catId.equalsIgnoreCase(groupName) || thisActivity_1.catId.equalsIgnoreCase(groupId)) {
                                                resolvedPosition = i;
                                                break;
                                            }
                                        }
                                        ++i;
                                    }
                                    if (resolvedPosition == -1) {
                                        thisActivity_1.currentIndex = 0;
                                    } else {
                                        thisActivity_1.currentIndex = resolvedPosition;
                                    }
                                }
                                // For playlists, currentId is the group's name rather than its id.
                                thisActivity_1.currentId = thisActivity_1.currentIndex >= 0 && thisActivity_1.currentIndex < thisActivity_1.movies.size() ? ((GroupEntry)thisActivity_1.movies.get(thisActivity_1.currentIndex)).groupName : "";
                            } else {
                                // For other logins, catId is looked up in the server list before
                                // the fixed rows are added, so a match at server position i
                                // becomes row i + 3. Example: catId "12" matching the fifth server
                                // group (i = 4) selects row 7.
                                int resolvedPosition = -1;
                                if (thisActivity_1.catId != null && !thisActivity_1.catId.equals("0")) {
                                    int i = 0;
                                    while (i < p2.size()) {
                                        GroupEntry entry = (GroupEntry)p2.get(i);
                                        if (entry != null) {
                                            String groupId = entry.groupId != null ? entry.groupId.trim() : "";
                                            String groupName = entry.groupName != null ? entry.groupName.trim() : "";
                                            if (thisActivity_1.catId.equalsIgnoreCase(groupId) || thisActivity_1.catId.equalsIgnoreCase(groupName)) {
                                                resolvedPosition = i;
                                                break;
                                            }
                                        }
                                        ++i;
                                    }
                                }
                                thisActivity_1.movies.add(new GroupEntry("01", thisActivity_1.getString(R.string.favourite), ""));
                                thisActivity_1.movies.add(new GroupEntry("02", thisActivity_1.getString(R.string.recently), ""));
                                thisActivity_1.movies.add(new GroupEntry("03", thisActivity_1.getString(R.string.recently_add), ""));
                                thisActivity_1.movies.addAll(p2);
                                if (resolvedPosition != -1) {
                                    thisActivity_1.currentIndex = resolvedPosition + 3;
                                } else if (thisActivity_1.catId != null && !thisActivity_1.catId.equals("0")) {
                                    thisActivity_1.currentIndex = 2;
                                } else {
                                    // With no requested category, the row labelled recently added
                                    // is searched for. It is normally row 2 because of the fixed
                                    // rows, and the size fallback also gives 2, since at least
                                    // three rows exist.
                                    String recentlyAddedText = thisActivity_1.getString(R.string.recently_add);
                                    int position = 0;
                                    int found = -1;
                                    while (position < thisActivity_1.movies.size()) {
                                        GroupEntry entry = (GroupEntry)thisActivity_1.movies.get(position);
                                        if (entry != null && recentlyAddedText.equalsIgnoreCase(entry.groupName)) {
                                            found = position;
                                            break;
                                        }
                                        ++position;
                                    }
                                    thisActivity_1.currentIndex = found != -1 ? found : (thisActivity_1.movies.size() > 2 ? 2 : 0);
                                }
                                // Rows 0 to 2 map to the fixed ids 01 to 03. Any later row is
                                // clamped into the server part of the list (at least 3, at most
                                // the last index), and its groupId becomes currentId.
                                if (thisActivity_1.currentIndex == 0) {
                                    thisActivity_1.currentId = "01";
                                } else if (thisActivity_1.currentIndex == 1) {
                                    thisActivity_1.currentId = "02";
                                } else if (thisActivity_1.currentIndex == 2) {
                                    thisActivity_1.currentId = "03";
                                } else {
                                    int min = Math.min(Math.max(3, thisActivity_1.currentIndex), thisActivity_1.movies.size() - 1);
                                    thisActivity_1.currentId = ((GroupEntry)thisActivity_1.movies.get(min)).groupId;
                                    thisActivity_1.currentIndex = min;
                                }
                            }
                            // sortType follows the selected row's groupId: 01 gives 1, 02 gives 2,
                            // 03 gives 3, and any other or null id gives 0. Playlist logins and
                            // out-of-range indexes always use 0.
                            if (!thisActivity_1.pageType.equals("playlist")) {
                                if (thisActivity_1.currentIndex < 0 || thisActivity_1.currentIndex >= thisActivity_1.movies.size()) {
                                    thisActivity_1.sortType = 0;
                                } else {
                                    String groupId = ((GroupEntry)thisActivity_1.movies.get(thisActivity_1.currentIndex)).groupId;
                                    if (groupId != null) {
                                        switch (groupId) {
                                            case "01":
                                                thisActivity_1.sortType = 1;
                                                break;
                                            case "02":
                                                thisActivity_1.sortType = 2;
                                                break;
                                            case "03":
                                                thisActivity_1.sortType = 3;
                                                break;
                                            default:
                                                thisActivity_1.sortType = 0;
                                                break;
                                        }
                                    } else thisActivity_1.sortType = 0;
                                }
                            } else {
                                thisActivity_1.sortType = 0;
                            }
                            thisActivity_1.itemSelector = new CategoryAdapter(thisActivity_1, thisActivity_1.movies, new MovieActivityHandler(thisActivity_1));
                            thisActivity_1.categoryRecyclerView.setAdapter(thisActivity_1.itemSelector);
                            // With a requested category, the adapter selects by id and
                            // currentIndex is found again by the same trimmed, case-insensitive
                            // match over the whole list, fixed rows included. Without one, an
                            // out-of-range index is reset to 0 and that row is highlighted.
                            if (thisActivity_1.catId != null && !thisActivity_1.catId.equals("0")) {
                                thisActivity_1.itemSelector.selectById(thisActivity_1.catId);
                                for (int i = 0; i < thisActivity_1.movies.size(); i++) {
                                    GroupEntry entry = (GroupEntry)thisActivity_1.movies.get(i);
                                    if (entry != null) {
                                        String groupId = entry.groupId != null ? entry.groupId.trim() : "";
                                        String groupName = entry.groupName != null ? entry.groupName.trim() : "";
                                        if (thisActivity_1.catId.equalsIgnoreCase(groupId) || thisActivity_1.catId.equalsIgnoreCase(groupName)) {
                                            thisActivity_1.currentIndex = i;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                if (thisActivity_1.currentIndex < 0 || thisActivity_1.currentIndex >= thisActivity_1.movies.size()) {
                                    thisActivity_1.currentIndex = 0;
                                }
                                thisActivity_1.itemSelector.setSelectedPosition(thisActivity_1.currentIndex);
                            }
                            // Final clamp into 0 to size - 1 before playing. The list is non-empty
                            // here because p2 was non-empty.
                            if (thisActivity_1.currentIndex < 0) {
                                thisActivity_1.currentIndex = 0;
                            }
                            if (thisActivity_1.currentIndex >= thisActivity_1.movies.size()) {
                                thisActivity_1.currentIndex = thisActivity_1.movies.size() - 1;
                            }
                            try {
                                final GroupEntry entry = (GroupEntry)thisActivity_1.movies.get(thisActivity_1.currentIndex);
                                Random unusedLog = Constants.random;
                            } catch (Exception ignored) {
                            }
                            // playCurrentItem runs only after currentIndex, currentId and sortType
                            // have all been settled.
                            thisActivity_1.playCurrentItem();
                            EditText editText_2 = (EditText)thisActivity_1.findViewById(R.id.edt_search);
                            editText_2.setOnEditorActionListener(new EditorActionHandler(thisActivity_1, 8));
                            editText_2.addTextChangedListener(new SearchTextWatcher(thisActivity_1, 6));
                        }
                    }
                    return;
                case 18:
                    SearchActivity thisActivity_2 = (SearchActivity)this.target;
                    if (thisActivity_2.isFinishing() == false) {
                        // 8 is View.GONE: the progress bar made visible in onStart is hidden
                        // before results or the empty state appear.
                        thisActivity_2.progressBar.setVisibility(8);
                        boolean searchFailed = p1.equals("1");
                        // A failed search and an empty result both show the no-data message and
                        // the empty state.
                        if (!searchFailed) {
                            Toasty.makeText(thisActivity_2, thisActivity_2.getString(R.string.err_no_data_found), 0);
                            thisActivity_2.updateEmptyState(true);
                        } else {
                            if (p2.isEmpty()) {
                                thisActivity_2.updateEmptyState(true);
                                Toasty.makeText(thisActivity_2, thisActivity_2.getString(R.string.err_no_data_found), 0);
                            } else {
                                // The SearchResultListener gets the same list as the adapter, so
                                // clicks resolve against the rows shown.
                                MovieAdapter adapter = new MovieAdapter(thisActivity_2, p2, (app.ui.adapters.OnItemClickListener) new SearchResultListener(thisActivity_2, p2));
                                thisActivity_2.resultsList.setAdapter(adapter);
                                thisActivity_2.updateEmptyState(false);
                            }
                        }
                    }
                    return;
                case 19:
                    SeriesActivity thisActivity_3 = (SeriesActivity)this.target;
                    if (thisActivity_3.isFinishing() == false) {
                        thisActivity_3.progressDialog.dismiss();
                        boolean loadFailed_2 = p1.equals("1");
                        // Failed, null or empty results show the empty state and keep the previous
                        // categories.
                        if (!loadFailed_2 || p2 == null || p2.isEmpty()) {
                            thisActivity_3.updateEmptyState();
                        } else {
                            if (!thisActivity_3.categories.isEmpty()) {
                                thisActivity_3.categories.clear();
                            }
                            thisActivity_3.categories.add(new GroupEntry("01", thisActivity_3.getString(R.string.favourite), ""));
                            thisActivity_3.categories.add(new GroupEntry("02", thisActivity_3.getString(R.string.recently), ""));
                            thisActivity_3.categories.add(new GroupEntry("03", thisActivity_3.getString(R.string.recently_add), ""));
                            thisActivity_3.categories.addAll(p2);
                            // With no requested category (null or "0"), the recently-added row is
                            // chosen, which is normally row 2 after the fixed rows.
                            if (thisActivity_3.catIdFilter == null || thisActivity_3.catIdFilter.equals("0")) {
                                String recentlyAddedText = thisActivity_3.getString(R.string.recently_add);
                                int defaultIndex = 0;
                                int foundIndex = -1;
                                while (defaultIndex < thisActivity_3.categories.size()) {
                                    GroupEntry entry = (GroupEntry)thisActivity_3.categories.get(defaultIndex);
                                    if (entry != null && recentlyAddedText.equalsIgnoreCase(entry.groupName)) {
                                        foundIndex = defaultIndex;
                                        break;
                                    }
                                    ++defaultIndex;
                                }
                                if (foundIndex != -1) {
                                    thisActivity_3.selectedIndex = foundIndex;
                                } else if (thisActivity_3.categories.size() > 2) {
                                    thisActivity_3.selectedIndex = 2;
                                } else {
                                    thisActivity_3.selectedIndex = 0;
                                }
                            } else {
                                // A requested category is matched against groupId only, exactly,
                                // case-sensitive and untrimmed, over the whole list including the
                                // fixed rows. No match falls back to min(2, size - 1), which is 2
                                // because the list holds at least three rows.
                                int foundIndex = 0;
                                int resolvedIndex = -1;
                                while (foundIndex < thisActivity_3.categories.size()) {
                                    GroupEntry entry = (GroupEntry)thisActivity_3.categories.get(foundIndex);
                                    if (entry != null && thisActivity_3.catIdFilter.equals(entry.groupId)) {
                                        resolvedIndex = foundIndex;
                                        break;
                                    }
                                    ++foundIndex;
                                }
                                if (resolvedIndex != -1) {
                                    thisActivity_3.selectedIndex = resolvedIndex;
                                } else {
                                    thisActivity_3.selectedIndex = Math.min(2, thisActivity_3.categories.size() - 1);
                                }
                            }
                            // Rows 0 to 2 map to the fixed ids 01 to 03, and later rows to their
                            // server groupId, without the clamp the movie screen applies.
                            if (thisActivity_3.selectedIndex == 0) {
                                thisActivity_3.categoryId = "01";
                            } else if (thisActivity_3.selectedIndex == 1) {
                                thisActivity_3.categoryId = "02";
                            } else if (thisActivity_3.selectedIndex == 2) {
                                thisActivity_3.categoryId = "03";
                            } else {
                                thisActivity_3.categoryId = ((GroupEntry)thisActivity_3.categories.get(thisActivity_3.selectedIndex)).groupId;
                            }
                            // sortType by groupId: 01 gives 1, 02 gives 2, 03 gives 3, anything
                            // else gives 0. The selected row needs a non-null groupId, because a
                            // switch on a null String throws NullPointerException.
                            switch (((GroupEntry)thisActivity_3.categories.get(thisActivity_3.selectedIndex)).groupId) {
                                case "01":
                                    thisActivity_3.sortType = 1;
                                    break;
                                case "02":
                                    thisActivity_3.sortType = 2;
                                    break;
                                case "03":
                                    thisActivity_3.sortType = 3;
                                    break;
                                default:
                                    thisActivity_3.sortType = 0;
                            }
                            thisActivity_3.categoryAdapter = new CategoryAdapter(thisActivity_3, thisActivity_3.categories, new SeriesActivityCallback(thisActivity_3, 5));
                            thisActivity_3.categoryList.setAdapter(thisActivity_3.categoryAdapter);
                            // Without a requested category the row is highlighted by position.
                            // With one, the adapter selects by id and selectedIndex is found again
                            // with the same exact groupId match.
                            if (thisActivity_3.catIdFilter == null || thisActivity_3.catIdFilter.equals("0")) {
                                if (thisActivity_3.selectedIndex < 0 || thisActivity_3.selectedIndex >= thisActivity_3.categories.size()) {
                                    thisActivity_3.selectedIndex = 0;
                                }
                                thisActivity_3.categoryAdapter.setSelectedPosition(thisActivity_3.selectedIndex);
                            } else {
                                thisActivity_3.categoryAdapter.selectById(thisActivity_3.catIdFilter);
                                for (int i = 0; i < thisActivity_3.categories.size(); i++) {
                                    GroupEntry entry = (GroupEntry)thisActivity_3.categories.get(i);
                                    if (entry != null && thisActivity_3.catIdFilter.equals(entry.groupId)) {
                                        thisActivity_3.selectedIndex = i;
                                        break;
                                    }
                                }
                            }
                            // Clamp into 0 to size - 1 so that loadPage runs with a valid
                            // selection.
                            if (thisActivity_3.selectedIndex < 0) {
                                thisActivity_3.selectedIndex = 0;
                            }
                            if (thisActivity_3.selectedIndex >= thisActivity_3.categories.size()) {
                                thisActivity_3.selectedIndex = thisActivity_3.categories.size() - 1;
                            }
                            thisActivity_3.loadPage();
                            EditText editText_2 = (EditText)thisActivity_3.findViewById(R.id.edt_search);
                            editText_2.setOnEditorActionListener(new EditorActionHandler(thisActivity_3, 10));
                            editText_2.addTextChangedListener(new SearchTextWatcher(thisActivity_3, 7));
                        }
                    }
                    return;
                default:
                    // The default branch covers kind 21 (see onEnd) and every kind not listed
                    // above, so such an instance needs a SignInDeviceActivity as its target.
                    SignInDeviceActivity thisActivity_4 = (SignInDeviceActivity)this.target;
                    if (thisActivity_4.isFinishing() == false) {
                        // Failure shows the server-not-connected message. Failure, an empty list
                        // and a successful fill all end with updateEmptyState.
                        if (!p1.equals("1")) {
                            Toasty.makeText(thisActivity_4, thisActivity_4.getString(R.string.err_server_not_connected), 0);
                            int callCode = SignInDeviceActivity.DEFAULT_FLAG;
                            thisActivity_4.updateEmptyState();
                        } else {
                            if (p2.isEmpty()) {
                                int callCode = SignInDeviceActivity.DEFAULT_FLAG;
                                thisActivity_4.updateEmptyState();
                            } else {
                                // Rows are appended to users, and onStart checks that same list to
                                // decide whether to show the loading state.
                                thisActivity_4.users.addAll(p2);
                                // A CallbackDispatcher with kind 20 handles row clicks. On a TV
                                // box the list takes focus so the remote can move through it at
                                // once.
                                DeviceAdapter deviceAdapter = new DeviceAdapter(thisActivity_4, thisActivity_4.users, new CallbackDispatcher(thisActivity_4, 20), 3);
                                thisActivity_4.deviceList.setAdapter(deviceAdapter);
                                if (DeviceUtils.isTvBox(thisActivity_4)) {
                                    thisActivity_4.deviceList.requestFocus();
                                }
                                thisActivity_4.updateEmptyState();
                            }
                        }
                    }
            }
        }

    @Override
    public void onSuccess(Object p1)
        {
            ((qf.h_2)((bg.b_2)this.target).v).onSuccess(p1);
        }

    @Override
    public void onStart()
        {
            // Runs before a load and shows each screen's own busy state: dialogs for kinds 7, 13,
            // 16, 19 and 22, progress bars for 11 and 18, and nothing for 15. 0 is View.VISIBLE
            // and 8 is View.GONE.
            switch (this.kind) {
                case 7:
                        AddPlaylistActivity thisActivity = (AddPlaylistActivity)this.target;
                        String[] fieldNames = AddPlaylistActivity.FIELD_NAMES;
                        // setLoading(false) is called before the dialog shows; onLoginResult calls
                        // setLoading(true) on failure or when there is no data.
                        thisActivity.setLoading(false);
                        thisActivity.progressDialog.show();
                    
                    return;
                case 11:
                        ((EPGTwoActivity)this.target).progressBar.setVisibility(0);
                    
                    return;
                case 13:
                        ((FilterActivity)this.target).loadingDialog.show();
                    
                    return;
                case 15:
                    return;
                case 16:
                        ((MovieActivity)this.target).loadingDialog.show();
                    
                    return;
                case 18:
                        // Search hides the empty view and the old results while its progress bar
                        // is shown.
                        SearchActivity thisActivity_0 = (SearchActivity)this.target;
                        thisActivity_0.progressBar.setVisibility(0);
                        thisActivity_0.emptyContainer.setVisibility(8);
                        thisActivity_0.resultsList.setVisibility(8);
                    
                    return;
                case 19:
                        ((SeriesActivity)this.target).progressDialog.show();
                    
                    return;
                case 20:
                        SignInActivity thisActivity_1 = (SignInActivity)this.target;
                        int callCode = SignInActivity.DEFAULT_FLAG;
                        // The sign-in form gets setAddLoading(false) here, and onSignInResult
                        // calls setAddLoading(true) when the sign-in fails.
                        thisActivity_1.setAddLoading(false);
                        return;
                case 22:
                        ((TrialAccountActivity)this.target).progressDialog.show();
                        return;
            }
            // Every other kind reaches the device sign-in list. Its spinner shows only while users
            // is still empty, so a reload keeps the current rows visible.
            SignInDeviceActivity thisActivity = (SignInDeviceActivity)this.target;
            if(thisActivity.users.isEmpty()) {
                thisActivity.deviceList.setVisibility(8);
                thisActivity.progressBar.setVisibility(0);
                thisActivity.emptyContainer.setVisibility(8);
            }

        }

    @Override
    public void onEnd(String p1, ArrayList p2)
        {
            // Kind 21: the panel's accounts for this device arrived (get_device_user); the device
            // sign-in list takes them as any list result of that screen.
            onListLoaded(p1, p2);
        }

    /**
     * Kind 22: the trial account signed in. It becomes the stored login the way the sign-in form
     * stores its account (the users list, session, login type, output format, auto-login), then the
     * home opens.
     */
    private void onTrialSignIn(String p1, UserProfile p2, UserSession p3, String p4)
        {
            TrialAccountActivity thisActivity=(TrialAccountActivity)this.target;
            if(thisActivity.isFinishing()) {
                return;
            }
            // The dialog shown by onStart for kind 22 is dismissed before the status is checked.
            thisActivity.progressDialog.dismiss();
            if(!"1".equals(p1)) {
                Toasty.makeText(thisActivity, thisActivity.getString(R.string.err_login_not_incorrect), 0);
                return;
            }
            ActivityDialog settings=thisActivity.userHelper;
            // The credentials come from the trialAccount set by onAccount, so onAccount must run
            // before this reply. Reading its name below throws NullPointerException if it is still
            // null.
            settings.saveCredentials(thisActivity.streamManager.toJson(thisActivity.trialAccount));
            settings.saveSession(p2,p3);
            settings.setLoginType("one_ui");
            // Same player-type rule as the sign-in form: empty gives 0, text containing m3u8 gives
            // 2, anything else gives 1.
            settings.setPlayerType(p4.isEmpty() ? 0 : p4.contains("m3u8") ? 2 : 1);
            settings.setUserName(thisActivity.trialAccount.name);
            // The three flags share one editor and are written by a single apply.
            SharedPreferences.Editor e=(SharedPreferences.Editor)settings.editor;
            e.putBoolean("first_open",false);
            e.putBoolean("islogged",true);
            e.putBoolean("autologin",true);
            e.apply();
            Toast.makeText(thisActivity, "Login successfully.", 0).show();
            ScreenOpener.open(thisActivity);
        }

    // Kind 22: the panel's answer named the trial account, which the trial screen's button signs in with.
    @Override
    public void onAccount(ProfileItem account)
        {
            ((TrialAccountActivity)this.target).trialAccount=account;
        }

    @Override
    public void onFinished(String p1, String p2, String p3)
        {
            // Kind 22: add_trial ended. The panel's message names the trial account (user name and
            // password), and once this device has a trial the button offers to log in with it.
            TrialAccountActivity thisActivity=(TrialAccountActivity)this.target;
            if(thisActivity.isFinishing()) {
                return;
            }
            thisActivity.progressDialog.dismiss();
            if(!"1".equals(p1)) {
                Toasty.makeText(thisActivity, thisActivity.getString(R.string.err_server_not_connected), 0);
                return;
            }
            // After a success status the message p3 is shown whatever p2 holds; only the button
            // depends on p2.
            thisActivity.messageTextView.setText(p3);
            if("1".equals(p2)) {
                TrialAccountActivity.updateLoginButton(thisActivity, false);
            }
        }

    /**
     * Kind 8: get_vod_info ended on the movie details screen. The info fills the page (text,
     * rating stars, poster and blurred backdrop, favourite state), the trailer button is ready and
     * the TMDB cast loads next. A failed load leaves the page as the grid card opened it.
     */
    public void onMovieInfo(String p1, MovieInfo info, Movie movie)
        {
            DetailsMovieActivity act=(DetailsMovieActivity)this.target;
            if(act.isFinishing()) {
                return;
            }
            // hideLoading runs before the status check, so the loader never outlives a reply.
            act.hideLoading();
            if(!"1".equals(p1)) {
                Toasty.makeText(act, act.getString(R.string.err_no_data_found), 0);
                return;
            }
            act.movieInfo=info;
            act.movie=movie;
            // An empty name from the server falls back to the streamName the screen already had.
            act.titleView.setText(info.name.isEmpty() ? act.streamName : info.name);
            act.directedView.setText(info.director);
            act.releaseView.setText(info.releaseDate);
            act.durationView.setText(info.duration);
            act.genreView.setText(info.genre);
            act.castView.setText(info.cast);
            act.plotView.setText(info.plot);
            // The rating is out of ten, the stars out of five: 7.4 fills four.
            double rating;
            try {
                // An empty server rating falls back to streamRating. Unparsable text gives 0,
                // which leaves all five stars empty.
                rating=Double.parseDouble(info.rating.isEmpty() ? act.streamRating : info.rating);
            } catch(Exception e) {
                rating=0;
            }
            ImageView[] stars={act.ratingStar1, act.ratingStar2, act.ratingStar3, act.ratingStar4, act.ratingStar5};
            for(int i=0; i < stars.length; i++) {
                // Star i is filled when i is below Math.round(rating / 2), and Math.round rounds
                // halves up: a rating of 5 gives 2.5, which fills 3 stars. A rating above 10 still
                // fills only five, since the loop stops at the array length.
                stars[i].setImageResource(i < Math.round(rating / 2) ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
            }
            // The heart is filled when streamId is in the fav_movie set kept by resumeStore.
            act.favView.setImageResource(act.resumeStore.contains("fav_movie", act.streamId) ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
            // The download button shows where the UI settings keep downloads on (ui_download); a tap
            // queues the movie on the download service.
            act.downloadView.setVisibility(act.repository.isDownloadAllowed() ? View.VISIBLE : View.GONE);
            act.downloadView.setOnClickListener(new DetailsMovieClickListener(act, 0));
            // The poster comes from the movie and falls back to streamIcon. With neither, no image
            // is requested and the placeholders stay.
            String poster=movie.posterUrl == null || movie.posterUrl.isEmpty() ? act.streamIcon : movie.posterUrl;
            if(poster != null && !poster.isEmpty()) {
                Picasso.get().load(poster).placeholder(R.drawable.placeholder_vertical).error(R.drawable.placeholder_vertical).into(act.posterView);
                // The blur target is kept in a field because Picasso holds Target instances
                // weakly; a target kept only in a local could be collected before the image
                // arrives.
                act.backdropTarget=new BlurImageCallback(act, (ImageView)act.findViewById(R.id.iv_bg_blur), 0);
                Picasso.get().load(poster).into(act.backdropTarget);
            }
            act.findViewById(R.id.pb_trailer).setVisibility(View.GONE);
            // Without an external id the top-cast header is hidden; otherwise ContentLoadTask
            // loads the cast using that id.
            if(info.tmdbId.isEmpty()) {
                act.findViewById(R.id.tv_top_cast).setVisibility(View.GONE);
            } else {
                new ContentLoadTask(act, info.tmdbId).execute(null);
            }
        }

    @Override
    public void onUpdateInfo(JSONObject p1)
        {
            // Update info goes straight to UpdateDialogActivity.launch, which needs a
            // VibeUIActivity as target.
            UpdateDialogActivity.launch((VibeUIActivity)this.target, p1);
        }

    @Override
    public void onFailure(Call call, java.io.IOException e)
        {
            // A failed call is reported, then drops its item from the queues and moves on, as a
            // failed save does.
            reportFailedDownload((DownloadService)this.target);
            // Must come after reportFailedDownload, since nextDownload removes index 0, the item
            // whose title the report reads.
            nextDownload((DownloadService)this.target);
        }

    @Override
    public void onResponse(Call call, Response p1)
        {
            final DownloadService service=(DownloadService)this.target;
            DownloadService current=DownloadService.instance;
            ResponseBody body=p1.body();
            // ProgressBody wraps the body together with the reporter, and the save reads from that
            // wrapper's source.
            DownloadProgressReporter reporter=new DownloadProgressReporter(service);
            if(body != null) {
                ProgressBody pb=new ProgressBody(body,reporter);
                // The download target is always the head (index 0) of the parallel lists. Any
                // failure while saving is caught and reported, and the queue still moves on.
                try {
                    okio.BufferedSource src=pb.source();
                    service.storage.saveEncryptedDownload((String)DownloadService.directories.get(0) + "/" + (String)DownloadService.fileNames.get(0),src,(DownloadItem)DownloadService.downloadItems.get(0));
                } catch(Exception ex) {
                    Random random=Constants.random;
                    reportFailedDownload(service);
                }
                // The queue advances after both a good save and a caught failure, so one bad file
                // does not stall the rest.
                nextDownload(service);
                return;
            }
            // A null body throws at this point, before the queue is advanced.
            throw new IllegalArgumentException("responseBody == null");
        }

    /** Unless the queue was stopped, a toast on the main thread names the download that failed. */
    private static void reportFailedDownload(final DownloadService service)
        {
            if(!service.state.cancelled && !DownloadService.downloadItems.isEmpty()) {
                // The title is read now, not inside the posted lambda, because nextDownload
                // removes the head item before the lambda runs on the handler.
                final String title=((DownloadItem)DownloadService.downloadItems.get(0)).title;
                service.handler.post(() -> Toast.makeText(service, service.getString(R.string.download_failed, title), Toast.LENGTH_LONG).show());
            }
        }

    /**
     * The five parallel lists stay in step because index 0 is removed from each of them together.
     * Nothing is removed when pendingQueue is already empty.
     */
    private static void nextDownload(DownloadService service)
        {
            if(DownloadService.pendingQueue.isEmpty() == false) {
                DownloadService.downloadItems.remove(0);
                DownloadService.fileNames.remove(0);
                DownloadService.pendingTags.remove(0);
                DownloadService.directories.remove(0);
                DownloadService.pendingQueue.remove(0);
                // A cancelled service or an emptied queue sends message 2 with "0" to the handler
                // and sets isDone. Otherwise a new worker thread with DispatchRunnable kind 15
                // starts the next item. Example: three queued items leave two, so a worker starts;
                // one item leaves none, so the message is sent.
                if(service.state.cancelled || DownloadService.pendingQueue.isEmpty()) {
                    Message msg=service.handler.obtainMessage();
                    msg.what=2;
                    msg.obj="0";
                    service.handler.sendMessage(msg);
                    service.isDone=Boolean.TRUE;
                } else {
                    service.worker=new Thread(new DispatchRunnable(service,15));
                    service.worker.start();
                }
            }
        }

    @Override
    public void onSessionStarted(Session p1, String p2)
        {
            // A new Cast session takes over playback. castSession is stored first, local playback
            // is paused if it is running, and then castCurrentMedia is called.
            CastSession castSession=(CastSession)p1;
            final ExoPlayerActivity playerActivity=(ExoPlayerActivity)this.target;
            if(playerActivity.isFinishing()) {
                return;
            }
            Random logger=Constants.random;
            playerActivity.castSession=castSession;
            androidx.media3.exoplayer.ExoPlayer player=playerActivity.player;
            if(player != null) {
                if(player.isPlaying()) {
                    playerActivity.player.pause();
                }
            }
            playerActivity.castCurrentMedia();
        }

    @Override
    public void onSessionEnded(Session p1, int p2)
        {
            CastSession castSession=(CastSession)p1;
            ExoPlayerActivity playerActivity=(ExoPlayerActivity)this.target;
            if(playerActivity.isFinishing()) {
                return;
            }
            Random logger=Constants.random;
            // Ending a session only drops the stored session; local playback is not resumed here.
            playerActivity.castSession=null;
        }

    @Override
    public void onComplete()
        {
            ((qf.h_2)((bg.b_2)this.target).v).onComplete();
        }

    @Override
    public void onError(String p1)
        {
            // Update-check errors are only logged under the UpdateDebug tag; nothing is shown on
            // screen.
            Log.e("UpdateDebug", "UpdateChecker.onError: " + p1);
        }

    @Override
    public void onSessionResumed(Session p1, boolean p2)
        {
            CastSession castSession=(CastSession)p1;
            final ExoPlayerActivity playerActivity=(ExoPlayerActivity)this.target;
            if(playerActivity.isFinishing()) {
                return;
            }
            Random logger=Constants.random;
            playerActivity.castSession=castSession;
            // p2 is the Cast wasSuspended flag. Only a resume after a suspension pauses local
            // playback and casts again; a plain resume just stores the session.
            if(p2) {
                androidx.media3.exoplayer.ExoPlayer player=playerActivity.player;
                if(player != null) {
                    if(player.isPlaying()) {
                        playerActivity.player.pause();
                    }
                }
                playerActivity.castCurrentMedia();
            }
        }

    @Override
    public void onSessionStarting(Session p1)
        {
            // The starting, suspended, ending, resuming and failed callbacks only cast the session
            // and read Constants.random, with no effect on the player.
            CastSession castSession=(CastSession)p1;
            Random logger=Constants.random;
        }

    @Override
    public void onError(Throwable p1)
        {
            ((qf.h_2)((bg.b_2)this.target).v).onError(p1);
        }

    @Override
    public void onSessionSuspended(Session p1, int p2)
        {
            CastSession castSession=(CastSession)p1;
            Random logger=Constants.random;
        }

    @Override
    public void onSessionEnding(Session p1)
        {
            CastSession castSession=(CastSession)p1;
            Random logger=Constants.random;
        }

    @Override
    public void onSessionResuming(Session p1, String p2)
        {
            CastSession castSession=(CastSession)p1;
            Random logger=Constants.random;
        }

    @Override
    public void onSessionStartFailed(Session p1, int p2)
        {
            CastSession castSession=(CastSession)p1;
            Random logger=Constants.random;
        }

    @Override
    public void onSessionResumeFailed(Session p1, int p2)
        {
            CastSession castSession=(CastSession)p1;
            Random logger=Constants.random;
        }

    /**
     * h, i and k answer directly from the target; i is the target's n minus its E().
     */
    @Override
    public int h()
        {
            return ((t0_2)this.target).D();
        }

    @Override
    public int i()
        {
            return ((t0_2)this.target).n - ((t0_2)this.target).E();
        }

    @Override
    public View k(int p1)
        {
            return ((t0_2)this.target).u(p1);
        }

    @Override
    public int d(View p1)
        {
            // The layout params must be a u0_2, which the assignment shows is a
            // MarginLayoutParams. The left edge is widened by the inset b.left and the left
            // margin: left 100, b.left 8 and leftMargin 12 give 80.
            ViewGroup.MarginLayoutParams lp=(u0_2)p1.getLayoutParams();
            return p1.getLeft() - ((u0_2)p1.getLayoutParams()).b.left - lp.leftMargin;
        }

    @Override
    public int l(View p1)
        {
            // Mirror of d for the right edge: right 300, b.right 8 and rightMargin 12 give 320.
            ViewGroup.MarginLayoutParams lp=(u0_2)p1.getLayoutParams();
            return p1.getRight() + ((u0_2)p1.getLayoutParams()).b.right + lp.rightMargin;
        }

    /**
     * The target must be the LinkedHashMap made by the kind 24 constructor, which keeps keys in
     * first-insertion order.
     */
    public void cacheEntry(c3.k entry)
        {
            Map x;
            x = (LinkedHashMap)this.target;
        
            // The first entry seen for a key is kept, and a later entry whose e[0] is already
            // present is dropped. An entry with an empty e is never stored.
            if(entry.e.length > 0 && !x.containsKey(entry.e[0])) {
                x.put(entry.e[0], entry);
            }
        }

    /**
     * General constructor: kind and target are taken as given, so the caller is responsible for
     * pairing them correctly.
     */
    public ActivityCallback(Object p2, int p3)
        {
            this.kind = p3;
            this.target = p2;
        }

    /**
     * Kind 26: the builder's HashMap is copied and then wrapped read-only. Later changes to the
     * builder do not reach this map, and any put on it throws UnsupportedOperationException.
     */
    public ActivityCallback(MapBuilder p3)
        {
            this.kind = 26;
            this.target = Collections.unmodifiableMap(new HashMap((HashMap)p3.target));
        }

    /**
     * Kinds 24 and 29 build their own target: an empty insertion-ordered map for cacheEntry, or a
     * flag that starts false. Any other kind leaves target null.
     */
    public ActivityCallback(int p3)
        {
            this.kind = p3;
            switch (this.kind) {
            case 24:
                LinkedHashMap map = new LinkedHashMap();
                this.target = map;
                return;
            case 29:
                AtomicBoolean flag = new AtomicBoolean(false);
                this.target = flag;
                return;
            }
        }
}
