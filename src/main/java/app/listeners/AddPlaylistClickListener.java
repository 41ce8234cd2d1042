/*
 * One click listener class serves several buttons of the add-playlist screen, choosing its
 * behaviour from the mode fixed at construction. Modes 0 and 1 switch the activity's sourceMode
 * between file (true) and URL (false). Mode 2 validates the name, then the file or URL for the
 * current source mode, then connectivity, before starting a PlaylistSaveTask. Mode 3 returns to
 * the users list, and any other mode requests audio read permission or opens the document picker.
 * The activity's fields are read and written directly, so in file mode a save only passes once
 * AddPlaylistResultCallback has stored filePath from a picked file.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.victortech.material.Toasty;
import androidx.victortech.utils.NetworkUtils;

import app.callback2.ActivityCallback;
import app.callback2.PlaylistSaveTask;
import app.util.Constants;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.AddPlaylistActivity;
import selnetor.binge4k.activity.UsersListActivity;

public final class AddPlaylistClickListener implements View.OnClickListener {
    public final int mode;
    public final AddPlaylistActivity activity;
    public AddPlaylistClickListener(AddPlaylistActivity regionPicker, int type) {
        this.mode = type;
        this.activity = regionPicker;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                activity.setSourceMode(true);
            }
            case 1->{
                activity.setSourceMode(false);
            }
            case 2->{
                // Clearing the earlier error first means a stale message never stays on a name
                // that is now valid.
                activity.nameInput.setError(null);
                if (TextUtils.isEmpty(activity.nameInput.getText().toString())) {
                    activity.nameInput.setError(Constants.toErrorText(activity.getString(R.string.err_cannot_empty)));
                    activity.nameInput.requestFocus();
                    return;
                }
                if (Boolean.TRUE.equals(activity.sourceMode) && activity.filePath.isEmpty()) {
                    Toasty.makeText(activity, activity.getString(R.string.err_file_invalid), 0);
                    return;
                }
                if (Boolean.FALSE.equals(activity.sourceMode) && TextUtils.isEmpty(activity.urlInput.getText().toString())) {
                    activity.urlInput.setError(Constants.toErrorText(activity.getString(R.string.err_cannot_empty)));
                    activity.urlInput.requestFocus();
                    return;
                }
                // Connectivity is checked only in URL mode, because a local file is read without
                // the network.
                if (Boolean.FALSE.equals(activity.sourceMode) && !NetworkUtils.isConnected(activity)) {
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                    return;
                }
                // Only the URL is trimmed; the file path string stored by the picker callback is
                // passed as it is.
                String str = Boolean.TRUE.equals(activity.sourceMode) ? activity.filePath : activity.urlInput.getText().toString().trim();
                new PlaylistSaveTask(activity, activity.sourceMode, str, new ActivityCallback(activity, 7)).execute(null);
            }
            case 3 ->{
                Intent intent = new Intent(activity, UsersListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
            }
            default -> {
                // The permission depends on the API level: 33 and up asks for READ_MEDIA_AUDIO, 29
                // to 32 for READ_EXTERNAL_STORAGE, and anything below 29 for
                // WRITE_EXTERNAL_STORAGE.
                String str = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO :
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Manifest.permission.READ_EXTERNAL_STORAGE :
                                Manifest.permission.WRITE_EXTERNAL_STORAGE;
                Boolean granted = (androidx.core.content.ContextCompat.checkSelfPermission(activity, str)
                        != PackageManager.PERMISSION_GRANTED) ? Boolean.FALSE : Boolean.TRUE;
                if (Boolean.FALSE.equals(granted)) {
                    // After launching the request the click returns without opening the picker, so
                    // the user must press again once permission is granted.
                    activity.permissionLauncher.launch(str);
                    return;
                }
                if (Boolean.TRUE.equals(granted)) {
                    // The button highlight and the file name label are reset before picking, so a
                    // cancelled pick leaves no earlier file name on screen.
                    activity.fileButton.setBackgroundResource(R.drawable.focused_btn_primary);
                    activity.fileNameView.setText("");
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, AddPlaylistActivity.MIME_TYPES);
                    activity.pickerLauncher.launch(intent);}
            }


        }
    }
}
