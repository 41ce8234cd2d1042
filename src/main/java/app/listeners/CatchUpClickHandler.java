/*
 * Routes list events from CatchUpActivity. A selection moves the highlight in the activity's
 * category adapter. A click opens CatchUpLiveActivity with the clicked category's id and name as
 * extras.
 */
package app.listeners;

import android.content.Intent;

import selnetor.binge4k.activity.CatchUpActivity;
import selnetor.binge4k.activity.CatchUpLiveActivity;

import app.ui.adapters.OnItemSelectedListener;
import app.interfaces.ItemClickListener;
import app.models.GroupEntry;

public final class CatchUpClickHandler implements ItemClickListener, OnItemSelectedListener {
    public final CatchUpActivity activity;

    public CatchUpClickHandler(CatchUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int pos) {
        activity.categoryAdapter.select(pos);
    }

    @Override
    public void onItemClick(int pos) {
        final int REQUEST_CODE = CatchUpActivity.REQUEST_CODE;
        Intent intent = new Intent(activity, CatchUpLiveActivity.class);
        // pos indexes activity.categories, so clicks must come from a list backed by that same
        // list; both extras are read from the same entry.
        intent.putExtra("cat_id", ((GroupEntry) activity.categories.get(pos)).id);
        String catName = ((GroupEntry) activity.categories.get(pos)).name;
        intent.putExtra("cat_name", catName);
        activity.startActivity(intent);
    }
}
