/*
 * Hides the on-screen keyboard when the user presses the keyboard's action key in a text field.
 * One listener class serves eleven activities and one fragment. The host is stored as a plain
 * Object, and kind decides which type it is cast to, so each screen builds this handler with its
 * own kind and itself as target. Most kinds hide the keyboard for any action, while kinds 3, 4 and
 * 9 react only to the search action; kinds 2, 7 and 9 then move focus or run a search on the host.
 * Every path returns true, so the editor's default action handling does not run afterwards.
 */
package app.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.net.CookieManager;

import app.fragments.LiveHomeFragment;
import selnetor.binge4k.activity.CatchUpActivity;
import selnetor.binge4k.activity.CatchUpLiveActivity;
import selnetor.binge4k.activity.CategoriesActivity;
import selnetor.binge4k.activity.FilterActivity;
import selnetor.binge4k.activity.FilterPlaylistActivity;
import selnetor.binge4k.activity.LiveTvActivity;
import selnetor.binge4k.activity.LiveTvActivityInBackground;
import selnetor.binge4k.activity.LocalStorageActivity;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.SearchActivity;
import selnetor.binge4k.activity.SeriesActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    /**
     * Screen whose window holds the focused view; its runtime type must match kind, or the cast in
     * onEditorAction throws ClassCastException when the key is pressed.
     */
    public final Object target;
    /**
     * Fixed at construction and not range-checked, so a negative or large value silently reaches
     * the default branch.
     */
    public final int kind;

    public EditorActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Kinds 0 to 10 map in order to CatchUp, CatchUpLive, Categories, Filter, FilterPlaylist,
        // LiveTv, LiveTvInBackground, LocalStorage, Movie, Search and Series. Any other kind
        // expects a LiveHomeFragment.
        switch (this.kind) {
            case 0: {
                CatchUpActivity activity = (CatchUpActivity) this.target;
                int i = CatchUpActivity.DEFAULT_VALUE;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getCurrentFocus();
                // getCurrentFocus returns null when no view in the window has focus; the keyboard
                // is then left as it is, since there is no window token to pass.
                if (currentFocus != null) {
                    // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                return true;
            }
            case 1: {
                CatchUpLiveActivity activity = (CatchUpLiveActivity) this.target;
                int i = CatchUpLiveActivity.DEFAULT_VALUE;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                return true;
            }
            case 2: {
                CategoriesActivity activity = (CategoriesActivity) this.target;
                int i = CategoriesActivity.DEFAULT_VALUE;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                    // Focus moves to the categories list only after a focused view was found and
                    // the keyboard hidden, so the next key presses go to the list instead of back
                    // to the text field.
                    activity.recyclerView.requestFocus();
                }
                return true;
            }
            case 3: {
                FilterActivity activity = (FilterActivity) this.target;
                int i = FilterActivity.DEFAULT_VALUE;
                // actionId 3 is EditorInfo.IME_ACTION_SEARCH; for Done, Next or any other action
                // the keyboard stays up, yet true is still returned, so the action is consumed
                // anyway.
                if (actionId == 3) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    //noinspection DataFlowIssue
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                return true;
            }
            case 4: {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) this.target;
                int i = FilterPlaylistActivity.DEFAULT_VALUE;
                // Same search-only rule as kind 3.
                if (actionId == 3) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    //noinspection DataFlowIssue
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                }
                return true;
            }
            case 5: {
                LiveTvActivity activity = (LiveTvActivity) this.target;
                CookieManager cookieManager = LiveTvActivity.COOKIE_MANAGER;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                return true;
            }
            case 6: {
                LiveTvActivityInBackground activity = (LiveTvActivityInBackground) this.target;
                CookieManager cookieManager = LiveTvActivityInBackground.cookieManager;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                return true;
            }
            case 7: {
                LocalStorageActivity activity = (LocalStorageActivity) this.target;
                int i = LocalStorageActivity.DEFAULT_VALUE;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                    // As in kind 2, focus passes to the video list, and only when a focused view
                    // existed.
                    activity.videoList.requestFocus();
                }
                return true;
            }
            case 8: {
                MovieActivity activity = (MovieActivity) this.target;
                int i = MovieActivity.DEFAULT_CODE;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                return true;
            }
            case 9: {
                SearchActivity activity = (SearchActivity) this.target;
                int i = SearchActivity.DEFAULT_CODE;
                if (actionId == 3) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    //noinspection DataFlowIssue
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                    // The search runs after the keyboard is hidden and only for the search action;
                    // other actions neither search nor hide.
                    activity.performSearch();
                }
                return true;
            }
            case 10: {
                SeriesActivity activity = (SeriesActivity) this.target;
                int i = SeriesActivity.DEFAULT_CODE;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                return true;
            }
            default: {
                // A fragment has no window of its own, so the input service and the focused view
                // come from its host activity; requireActivity throws IllegalStateException if the
                // fragment is not attached.
                LiveHomeFragment fragment = (LiveHomeFragment) this.target;
                InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = fragment.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
                return true;
            }
        }
    }
}
