/*
 * Row holder for a carousel with an icon, a label and a nested RecyclerView. The constructor looks
 * up no views, so all three fields stay null until the code that creates the holder assigns them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.material.IconTextView;

public final class CarouselViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public IconTextView icon;
    public TextView label;
    public RecyclerView list;

    public CarouselViewHolder(View view) {
        super(view);
    }
}
