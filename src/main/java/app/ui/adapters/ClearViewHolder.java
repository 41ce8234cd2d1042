/*
 * Holds a clear-data row's label, icon and clickable container, each found by id once when
 * constructed. EpgAdapter builds it from row_clear in mode 0 and binds the label, icon and click
 * listener.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import selnetor.binge4k.R;

public final class ClearViewHolder extends ViewHolder {

    public final TextView clearLabel;
    public final ImageView icon;
    public final RelativeLayout clearLayout;

    public ClearViewHolder(View itemView) {
        super(itemView);
        clearLabel = itemView.findViewById(R.id.tv_clear);
        icon = itemView.findViewById(R.id.iv_icon);
        clearLayout = itemView.findViewById(R.id.rl_clear);
    }
}
