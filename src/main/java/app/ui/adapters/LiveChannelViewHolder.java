/*
 * Caches the logo, name, clickable container and live marker of an EPG live-channel row, looking
 * each up by id once when the holder is built, so binding can set them without repeated
 * findViewById calls.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import selnetor.binge4k.R;

public final class LiveChannelViewHolder extends RecyclerView.ViewHolder {
    public final ImageView logo;
    public final TextView name;
    public final RelativeLayout container;
    public final View liveView;

    public LiveChannelViewHolder(View view) {
        super(view);

        logo = view.findViewById(R.id.iv_live_logo);
        name = view.findViewById(R.id.tv_live_name);
        container = view.findViewById(R.id.rl_epg_live);
        liveView = view.findViewById(R.id.vw_live);
    }
}
