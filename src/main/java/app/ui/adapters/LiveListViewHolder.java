/*
 * Holds the number, logo, name and clickable row of a player channel row; the fields start null
 * and the creating adapter assigns them after construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.material.ImageHelperView;

public final class LiveListViewHolder extends RecyclerView.ViewHolder {
    public TextView number;
    public ImageHelperView logo;
    public TextView name;
    public LinearLayout channelsList;
    public LiveListViewHolder(View view) {
        super(view);
    }
}
