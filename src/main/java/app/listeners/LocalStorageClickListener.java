/*
 * Routes clicks from the local storage screen using an integer fixed at construction. Action 0
 * opens the system video picker through the activity's launcher. Any other value signs out by
 * writing login_type "none" to shared preferences, then returns to player selection. The listener
 * holds no state beyond the action and the activity.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import app.storage.ContentInfoHolder;
import selnetor.binge4k.activity.LocalStorageActivity;
import selnetor.binge4k.activity.SelectPlayerActivity;

public final class LocalStorageClickListener implements View.OnClickListener {
    public final int action;
    public final LocalStorageActivity activity;

    public LocalStorageClickListener(LocalStorageActivity localStorageActivity, int action) {
        this.action = action;
        this.activity = localStorageActivity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        LocalStorageActivity activity = this.activity;

        switch (action) {
            case 0:

                int pickerMode = LocalStorageActivity.videoPickerMode;

                // Without storage permission the click does nothing here; the picker launches only
                // when permission is already granted.
                if (activity.hasStoragePermission()) {
                    Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    activity.pickerLauncher.launch(pickIntent);
                }

                return;

            default:

                // Log out of the current source and return to player selection
                int currentPickerMode = LocalStorageActivity.videoPickerMode;

                activity.getClass();
                ContentInfoHolder contentInfoHolder = new ContentInfoHolder(activity);
                // Mode 0 is MODE_PRIVATE; apply() updates the in-memory preferences at once and
                // writes to disk asynchronously.
                SharedPreferences.Editor edit = activity.getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0).edit();
                edit.putString("login_type", "none");
                edit.apply();

                Intent intent = new Intent(activity, SelectPlayerActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP together with finish() removes this screen, so back
                // navigation does not return to it after signing out.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }
}
