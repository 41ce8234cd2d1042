/*
 * Caches a checkbox row's label, icon and container, looked up once from the inflated view by the
 * tv_checkbox, iv_checkbox and rl_checkbox ids so each bind can reuse them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selnetor.binge4k.R;

public final class CheckboxViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView checkboxText;
    public final ImageView checkboxIcon;
    public final RelativeLayout checkboxRow;

    public CheckboxViewHolder(View view) {
        super(view);
        this.checkboxText = (TextView) view.findViewById(R.id.tv_checkbox);
        this.checkboxIcon = (ImageView) view.findViewById(R.id.iv_checkbox);
        this.checkboxRow = (RelativeLayout) view.findViewById(R.id.rl_checkbox);
    }
}
