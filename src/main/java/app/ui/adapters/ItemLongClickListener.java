/*
 * Long-press handler for a download card that opens DialogHelper's delete dialog on the owning
 * MovieCardAdapter's context, passing a CallbackHub built from that adapter, the card's holder and
 * its DownloadItem with code 0.
 */
package app.ui.adapters;

import android.view.View;

import app.dialogs.DialogHelper;
import app.models.DownloadItem;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MovieCardHolder holder;
    public final DownloadItem item;
    public final MovieCardAdapter owner;

    public ItemLongClickListener(MovieCardAdapter movieCardAdapter, MovieCardHolder movieCardHolder, DownloadItem downloadItem) {
        this.owner = movieCardAdapter;
        this.holder = movieCardHolder;
        this.item = downloadItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        MovieCardAdapter movieCardAdapter = this.owner;
        DialogHelper.showDeleteDialog(movieCardAdapter.context, new CallbackHub(movieCardAdapter, this.holder, this.item, 0));
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
