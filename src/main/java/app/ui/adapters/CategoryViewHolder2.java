/*
 * Holds the title text, catch-up icon and container layout of one category row, each looked up
 * once by id so binding reads fields instead of searching the view.
 */
package app.ui.adapters;

public final class CategoryViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final android.widget.ImageView icon;

    public final android.widget.RelativeLayout layout;

    public final android.widget.TextView titleText;

    public CategoryViewHolder2(android.view.View view) {
        super(view);
        titleText = view.findViewById(selnetor.binge4k.R.id.tv_cat);
        icon = view.findViewById(selnetor.binge4k.R.id.iv_catch_up);
        layout = view.findViewById(selnetor.binge4k.R.id.rl_cat);
    }
}
