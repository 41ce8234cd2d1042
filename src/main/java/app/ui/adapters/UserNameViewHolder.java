/*
 * Looks up a user row's name text and row layout once. StreamClickListener uses this holder's
 * binding position to find the clicked UserItem in a DeviceAdapter.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selnetor.binge4k.R;

public final class UserNameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView name;
    public final RelativeLayout row;

    public UserNameViewHolder(View view) {
        super(view);
        this.name = (TextView) view.findViewById(R.id.tv_users_name);
        this.row = (RelativeLayout) view.findViewById(R.id.rl_users_list);
    }
}
