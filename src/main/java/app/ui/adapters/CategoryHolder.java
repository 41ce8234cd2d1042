/*
 * Holder for a catch-up category row that looks up the name text, the icon and the clickable
 * layout once at creation, so each bind reuses them instead of searching the view tree.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selnetor.binge4k.R;

public final class CategoryHolder extends ViewHolder {

    public final TextView categoryName;

    public final RelativeLayout categoryLayout;
    public final ImageView catchUpIcon;

    public CategoryHolder(View view) {
        super(view);
        this.categoryName = (TextView) view.findViewById(R.id.tv_cat);
        this.catchUpIcon = (ImageView) view.findViewById(R.id.iv_catch_up);
        this.categoryLayout = (RelativeLayout) view.findViewById(R.id.rl_cat);
    }
}
