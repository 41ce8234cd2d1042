package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callback.CallbackDispatcher;
import app.models.UserItem;
import selnetor.binge4k.R;

/**
 * The users the panel keeps for this device (kind 3): one row per user name; a click signs in with
 * that user (StreamClickListener kind 1, which finds the screen in callback's owner).
 */
public final class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final CallbackDispatcher callback;
    public final int kind;

    public DeviceAdapter(Context context, List items, CallbackDispatcher callback, int kind) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserNameViewHolder userHolder = (UserNameViewHolder) holder;
        userHolder.name.setText(((UserItem) this.items.get(position)).userName);
        userHolder.row.setOnClickListener(new StreamClickListener(this, userHolder, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_users_list, parent, false));
    }
}
