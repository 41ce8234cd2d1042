/*
 * Holds a row layout, a title and an icon. The constructor looks none of them up, so each field
 * stays null until assigned.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PlaceholderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout rowLayout;
    public TextView titleText;
    public ImageView iconImage;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
