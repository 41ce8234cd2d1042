/*
 * Looks up a category row's two text-and-indicator pairs once per inflated row: one pair for TV
 * boxes and one for other devices. CategoryAdapter shows one pair and hides the other.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import selnetor.binge4k.R;

public final class CategoryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView mobileText;
    public final View mobileIndicator;
    public final TextView tvText;
    public final View tvIndicator;

    public CategoryViewHolder(View view) {
        super(view);
        this.mobileText = (TextView) view.findViewById(R.id.tv_cat_mob);
        this.mobileIndicator = view.findViewById(R.id.vw_cat_mob);
        this.tvText = (TextView) view.findViewById(R.id.tv_cat_tv);
        this.tvIndicator = view.findViewById(R.id.vw_cat_tv);
        // setTextSize(float) is in sp, so this overrides the layout with 12 sp for TV text and 14
        // sp for mobile text.
        this.tvText.setTextSize(12.0f);
        this.mobileText.setTextSize(14.0f);
    }
}
