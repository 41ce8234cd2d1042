/*
 * Handles clicks for two unrelated actions, chosen by the type code given at construction. For
 * type 0 it flips a category's selected flag, updates the checkbox icon, records the change in the
 * owning FilterCategoriesActivity's database under a key picked by content type, and shows a
 * toast. For any other type it validates the feedback text and, when a network is connected,
 * builds a "post_report" request with the subject, message and stored credentials and runs it
 * through IptvLoadTask. The three Object fields carry no types of their own, so a wrong object for
 * the chosen type fails with ClassCastException only when the view is clicked.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.victortech.material.Toasty;
import androidx.victortech.utils.NetworkUtils;

import app.callback.CallbackDispatcher;
import prefs.ActivityDialog;
import app.dialogs.FeedbackDialog;
import app.channels.AdManager;
import app.models.GroupEntry;
import app.callback2.IptvLoadTask;
import app.ui.DelegateAdapter;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.FilterCategoriesActivity;

/**
 * The three Object fields are read according to type. Type 0 toggles a category filter, with
 * FilterCategoryAdapter, GroupEntry and CheckboxViewHolder. Any other type sends a feedback report,
 * with FeedbackDialog, EditText and a subject String.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object first;

    public final Object second;
    public final Object third;

    public final int type;

    /**
     * Stores the arguments without checks; all casts are deferred to onClick, so the caller must
     * pass objects that match the type it chose.
     */
    public ActionClickListener(Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FilterCategoryAdapter checkableAdapter = (FilterCategoryAdapter) this.first;
                GroupEntry groupEntry = (GroupEntry) this.second;
                CheckboxViewHolder checkboxViewHolder = (CheckboxViewHolder) this.third;
                checkableAdapter.getClass();
                // The flag is flipped before the icon and database are updated, so both reflect
                // the new state rather than the old one.
                groupEntry.selected = !groupEntry.selected;
                checkboxViewHolder.checkboxIcon.setImageResource(Boolean.TRUE.equals(Boolean.valueOf(groupEntry.selected)) ? R.drawable.ic_checkbox : R.drawable.ic_checkbox_blank);
                // Assumes the adapter's callback is a CallbackDispatcher whose owner is a
                // FilterCategoriesActivity; any other owner throws at the cast below.
                CallbackDispatcher filterCallback = (CallbackDispatcher) checkableAdapter.callback;
                boolean selected = groupEntry.selected;
                String id = groupEntry.id;
                FilterCategoriesActivity filterCategoriesActivity = (FilterCategoriesActivity) filterCallback.owner;
                // Set on every toggle, whether the category was added or removed.
                filterCategoriesActivity.filtersChanged = true;
                // The filter list to update depends on the activity's content type
                if (filterCategoriesActivity.contentType.equals("series")) {
                    if (selected) {
                        filterCategoriesActivity.database.add("filter_series", id);
                    } else {
                        filterCategoriesActivity.database.remove("filter_series", id);
                    }
                } else if (filterCategoriesActivity.contentType.equals("movie")) {
                    if (selected) {
                        filterCategoriesActivity.database.add("filter_movie", id);
                    } else {
                        filterCategoriesActivity.database.remove("filter_movie", id);
                    }
                } else {
                    // Any content type other than "series" or "movie" falls through to the live
                    // filter list.
                    if (selected) {
                        filterCategoriesActivity.database.add("filter_live", id);
                    } else {
                        filterCategoriesActivity.database.remove("filter_live", id);
                    }
                }
                // The toast text follows the new state: list_success after selecting,
                // list_remove_success after deselecting.
                Toasty.makeText(filterCategoriesActivity, filterCategoriesActivity.getString(selected ? R.string.list_success : R.string.list_remove_success), 1);
                break;
            default:
                FeedbackDialog feedbackDialog = (FeedbackDialog) this.first;
                EditText editText = (EditText) this.second;
                String subject = (String) this.third;
                Activity activity = (Activity) feedbackDialog.activity;
                // The text is trimmed only for this check, so input made only of spaces counts as
                // empty; the field then shows an error, takes focus and nothing is sent.
                if (editText.getText().toString().trim().isEmpty()) {
                    editText.setError(activity.getString(R.string.please_describe_the_problem));
                    editText.requestFocus();
                } else {
                    // The message is sent as typed, with any surrounding whitespace kept.
                    String message = editText.getText().toString();
                    ActivityDialog activityDialog = (ActivityDialog) feedbackDialog.activityDialog;
                    // Connectivity is checked before the request is built, so offline clicks only
                    // show a short toast (0 is Toast.LENGTH_SHORT).
                    if (NetworkUtils.isConnected(activity)) {
                        // The request is built from the "post_report" action, the subject, the
                        // message and the username and password held by activityDialog; the task's
                        // result goes to a DelegateAdapter wrapping feedbackDialog with code 10.
                        new IptvLoadTask(new DelegateAdapter(feedbackDialog, 10),
                                ((AdManager) feedbackDialog.requestBuilder).buildRequest("post_report", subject, message, activityDialog.getUsername(), activityDialog.getPassword()))
                                .execute(null);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0).show();
                    }
                }
                break;
        }
    }
}
