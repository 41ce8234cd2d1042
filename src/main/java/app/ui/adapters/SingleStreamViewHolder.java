/*
 * Caches a single-stream row's name, URL text, colour background and list container, found once by
 * id. StreamClickListener and ItemLongClickListener2 keep this holder to reach the matching
 * UrlListAdapter row when a tap or long press happens.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.victortech.material.ImageHelperView;

import selnetor.binge4k.R;

public final class SingleStreamViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView urlText;
    public final ImageHelperView colorBackground;
    public final LinearLayout list;

    public SingleStreamViewHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(R.id.tv_any_name);
        this.urlText = (TextView) view.findViewById(R.id.tv_video_url);
        this.colorBackground = (ImageHelperView) view.findViewById(R.id.iv_color_bg);
        this.list = (LinearLayout) view.findViewById(R.id.ll_single_list);
    }
}
