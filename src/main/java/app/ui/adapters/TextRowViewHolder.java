/*
 * Holder for a row with a container and three text views; the constructor leaves every field null,
 * so they must be assigned before binding.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextRowViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView label;
    public TextView value;
    public TextView detail;

    public TextRowViewHolder(View view) {
        super(view);
    }
}
