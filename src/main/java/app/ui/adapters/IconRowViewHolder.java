/*
 * Holds a row's container, title and icon views; the constructor looks none of them up, so whoever
 * creates the holder must assign them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconRowViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView title;
    public ImageView icon;
    public IconRowViewHolder(View view) {
        super(view);
    }
}
