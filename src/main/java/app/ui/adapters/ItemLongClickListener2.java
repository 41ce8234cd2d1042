/*
 * Handles long presses for two adapters, chosen by kind. Kind 0 looks up the pressed episode in
 * EpisodesAdapter and shows a dialog titled with it, offering external playback or download. Any
 * other kind asks for delete confirmation on a UrlListAdapter row through DialogHelper, with a
 * ConfirmAction.
 */
package app.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import app.dialogs.DialogHelper;
import app.listeners.ConfirmAction;
import app.models.EpisodeItem;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;

    public ItemLongClickListener2(androidx.recyclerview.widget.RecyclerView.Adapter owner, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        this.kind = i;
        this.owner = owner;
        this.holder = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.kind;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
        androidx.recyclerview.widget.RecyclerView.Adapter owner = this.owner;
        switch (i) {
            case 0:
                EpisodesAdapter episodesAdapter = (EpisodesAdapter) owner;
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
                // The episode is looked up through holder.getBindingAdapterPosition() when the press happens, not from a
                // value captured at bind time.
                EpisodeItem episodeItem = (EpisodeItem) episodesAdapter.items.get(episodeViewHolder.getBindingAdapterPosition());
                // The dialog is built on the adapter's activity; the item handler receives the
                // adapter and the episode chosen here.
                AlertDialog.Builder builder = new AlertDialog.Builder(episodesAdapter.activity);
                builder.setTitle(episodeItem.title);
                builder.setItems(new CharSequence[]{"Open in external player", "Download"}, new com.onesignal.notifications.internal.registration.impl.b_2(2, episodesAdapter, episodeItem));
                builder.create().show();
                // Returning true consumes the press, so the row's tap listener does not also fire.
                return true;
            default:
                UrlListAdapter urlListAdapter = (UrlListAdapter) owner;
                SingleStreamViewHolder singleStreamViewHolder = (SingleStreamViewHolder) holder;
                // urlListAdapter.labels is cast to Context for the dialog, so it must hold one.
                // The ConfirmAction gets the holder, not a fixed position.
                DialogHelper.showDeleteDialog((Context) urlListAdapter.labels, new ConfirmAction(4, urlListAdapter, singleStreamViewHolder));
                return false;
        }
    }
}
