/*
 * Routes three adapter callbacks to one FilterActivity. An item click returns that stream's id as
 * the activity result and closes the activity; selection and focus changes both go through
 * selectPosition.
 */
package app.listeners;

import android.content.Intent;

import app.dialogs.ItemClickListener;
import app.models.StreamItem;
import app.ui.adapters.FocusStateListener;
import app.ui.adapters.PositionSelectionListener;
import selnetor.binge4k.activity.FilterActivity;

public final class FilterActivityCallbacks implements ItemClickListener, PositionSelectionListener, FocusStateListener
{

    public final FilterActivity activity;

    public FilterActivityCallbacks(FilterActivity filteractivity)
    {
        activity = filteractivity;
    }

    @Override
    public final void onItemClick(int i, boolean flag)
    {
        int j = FilterActivity.REQUEST_CODE;
        Intent intent = new Intent();
        // i must be a valid index into activity.streams, and the item there is cast to StreamItem.
        intent.putExtra("stream_id", ((StreamItem) activity.streams.get(i)).streamId);
        // -1 is Activity.RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();
    }

    @Override
    public final void onPositionSelected(int i)
    {
        // Selecting the current position again does nothing, while a focus change at
        // onFocusChanged reapplies it.
        if (activity.selectedPosition != i)
        {
            activity.selectPosition(i);
        }
    }

    @Override
    public final void onFocusChanged()
    {
        activity.selectPosition(activity.selectedPosition);
    }
}
