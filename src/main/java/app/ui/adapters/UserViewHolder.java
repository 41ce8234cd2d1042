/*
 * Finds the six views of a user list row once per inflated row, so binding avoids repeated
 * lookups. ItemSelectClickListener and LongPressListener keep this holder and read its binding
 * position when the event happens, which picks the MultiTypeAdapter item. The name, logo and
 * subtitle texts sit over a colour background and background layout inside rowLayout.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.victortech.material.ImageHelperView;

import selnetor.binge4k.R;

public final class UserViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView userName;
    public final TextView userLogo;
    public final TextView userSubtitle;
    public final ImageHelperView colorBackground;
    public final RelativeLayout backgroundLayout;
    public final RelativeLayout rowLayout;

    public UserViewHolder(View view) {
        super(view);
        this.userName = (TextView) view.findViewById(R.id.tv_users_list);
        this.userLogo = (TextView) view.findViewById(R.id.tv_users_logo);
        this.userSubtitle = (TextView) view.findViewById(R.id.tv_users_list_sub);
        this.colorBackground = (ImageHelperView) view.findViewById(R.id.iv_color_bg);
        this.backgroundLayout = (RelativeLayout) view.findViewById(R.id.rl_users_bg);
        this.rowLayout = (RelativeLayout) view.findViewById(R.id.rl_users_list);
    }
}
