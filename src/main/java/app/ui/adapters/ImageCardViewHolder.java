/*
 * Card holder with an image, title, subtitle and container. The constructor finds no views, so
 * each field stays null until assigned.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.victortech.material.ImageHelperView;

public final class ImageCardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageHelperView image;
    public TextView subtitle;
    public TextView title;
    public LinearLayout container;

    public ImageCardViewHolder(View view) {
        super(view);
    }
}
