/*
 * Handles taps on two kinds of rows. Kind 0 serves a UrlListAdapter row in SingleStreamActivity:
 * after a connectivity check, it records the login type and opens ExoPlayerActivity for the
 * stream. Any other kind serves a DeviceAdapter row in SignInDeviceActivity: after the same check,
 * it starts a request with the chosen user's URL and credentials. Each kind reaches its owning
 * activity through the adapter's CallbackDispatcher, and takes the stream or user from that
 * activity's list at the position captured when the listener was built.
 */
package app.ui.adapters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.material.Toasty;
import androidx.victortech.utils.NetworkUtils;

import java.util.List;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ExoPlayerActivity;
import selnetor.binge4k.activity.SignInDeviceActivity;
import selnetor.binge4k.activity.SingleStreamActivity;

import app.callback.CallbackDispatcher;
import app.callback2.RequestTask;
import app.storage.ContentInfoHolder;
import app.media.AppDataHelper;
import app.models.StreamItem;
import app.models.UserItem;
import app.util.Constants;

public final class StreamClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;

    public StreamClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i, int i2) {
        this.kind = i2;
        this.owner = owner;
        this.holder = holder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = this.position;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.holder;
        androidx.recyclerview.widget.RecyclerView.Adapter owner = this.owner;
        switch (i) {
            case 0:
                UrlListAdapter urlListAdapter = (UrlListAdapter) owner;
                SingleStreamViewHolder singleStreamViewHolder = (SingleStreamViewHolder) holder;
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) urlListAdapter.extras;
                StreamItem listItem = (StreamItem) ((List) urlListAdapter.items).get(singleStreamViewHolder.getBindingAdapterPosition());
                SingleStreamActivity singleStreamActivity = (SingleStreamActivity) callbackDispatcher.owner;
                int defaultIndex = SingleStreamActivity.DEFAULT_INDEX;
                singleStreamActivity.getClass();
                // With no connection, a short toast is shown and nothing else happens; the stored
                // login type and player launch below are skipped.
                if (!NetworkUtils.isConnected(singleStreamActivity)) {
                    Toasty.makeText(singleStreamActivity, singleStreamActivity.getString(R.string.err_internet_not_connected), 0);
                    return;
                }
                new ContentInfoHolder(singleStreamActivity);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the player activity started below already sees "single_stream".
                SharedPreferences.Editor edit = singleStreamActivity.getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0).edit();
                edit.putString("login_type", "single_stream");
                edit.apply();
                Intent intent = new Intent(singleStreamActivity, ExoPlayerActivity.class);
                intent.putExtra("player_type", "single");
                // Name and URL come from the activity's streams at the captured position i2, not
                // from the holder's current position.
                intent.putExtra("video_name", ((StreamItem) singleStreamActivity.streams.get(i2)).name);
                intent.putExtra("video_url", ((StreamItem) singleStreamActivity.streams.get(i2)).url);
                singleStreamActivity.startActivity(intent);
                return;
            default:
                DeviceAdapter multiListAdapter = (DeviceAdapter) owner;
                UserNameViewHolder userNameViewHolder = (UserNameViewHolder) holder;
                // callback must be a CallbackDispatcher whose owner is a SignInDeviceActivity, or
                // these casts throw.
                CallbackDispatcher callbackDispatcher2 = (CallbackDispatcher) multiListAdapter.callback;
                UserItem userItem = (UserItem) multiListAdapter.items.get(userNameViewHolder.getBindingAdapterPosition());
                SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity) callbackDispatcher2.owner;
                UserItem selectedUser = (UserItem) signInDeviceActivity.users.get(i2);
                if (!NetworkUtils.isConnected(signInDeviceActivity)) {
                    Toast.makeText(signInDeviceActivity, signInDeviceActivity.getString(R.string.err_internet_not_connected), 0).show();
                    return;
                } else {
                    // The request goes to selectedUser.url with credentials built from the stored
                    // user name and password; the AppDataHelper is handed the activity and the
                    // user.
                    new RequestTask(new AppDataHelper(5, signInDeviceActivity, selectedUser), selectedUser.url, Constants.buildCredentials(selectedUser.userName, selectedUser.password)).start(null);
                    return;
                }
        }
    }
}
