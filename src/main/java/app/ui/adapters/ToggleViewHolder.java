/*
 * Holds a settings row's title and switch; the constructor assigns neither, so the creator must
 * set both before binding.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ToggleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public SwitchCompat toggle;
    public ToggleViewHolder(View root) {
        super(root);
    }
}
