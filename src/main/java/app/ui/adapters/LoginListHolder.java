/*
 * Holder for a login list row that looks up the title text, logo, the more button and the row
 * container by id once at creation, so each bind reuses those views.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import selnetor.binge4k.R;

public final class LoginListHolder extends ViewHolder {

    public final TextView title;

    public final ImageView logo;
    public final ImageView moreButton;

    public final LinearLayout container;

    public LoginListHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.iv_list_title);
        this.logo = (ImageView) view.findViewById(R.id.iv_list_logo);
        this.moreButton = (ImageView) view.findViewById(R.id.iv_more);
        this.container = (LinearLayout) view.findViewById(R.id.rl_login_list);
    }
}
