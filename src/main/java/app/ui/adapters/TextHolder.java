/*
 * Holder with title and subtitle TextViews that the constructor leaves null; they must be assigned
 * before use.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TextHolder extends ViewHolder {
    public TextView subtitleView;
    public TextView titleView;

    public TextHolder(View view) {
        super(view);
    }
}
