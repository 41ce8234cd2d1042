/*
 * Caches one list row's views: the name text, URL text, background image and container layout,
 * each looked up once by id in the constructor so binding code reads fields instead of searching
 * the view tree.
 */
package app.ui.adapters;

public final class SingleListViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.victortech.material.ImageHelperView backgroundImage;

    public final android.widget.LinearLayout listLayout;

    public final android.widget.TextView nameText;

    public final android.widget.TextView urlText;

    public SingleListViewHolder(android.view.View view) {
        super(view);
        nameText = view.findViewById(selnetor.binge4k.R.id.tv_any_name);
        urlText = view.findViewById(selnetor.binge4k.R.id.tv_video_url);
        backgroundImage = view.findViewById(selnetor.binge4k.R.id.iv_color_bg);
        listLayout = view.findViewById(selnetor.binge4k.R.id.ll_single_list);
    }
}
