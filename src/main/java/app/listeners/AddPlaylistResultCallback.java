/*
 * Receives both activity results of the add-playlist screen. Mode 0 gets the boolean from the
 * permission request and only shows a toast. Any other mode gets the document picker result and
 * keeps the chosen file when its resolved display name contains ".m3u". Keeping it sets filePath,
 * which the file-mode save in AddPlaylistClickListener requires.
 */
package app.listeners;

import android.net.Uri;
import android.widget.Toast;

import androidx.victortech.material.Toasty;

import app.network.FileNameResolver;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.AddPlaylistActivity;

public final class AddPlaylistResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int mode;
    public final AddPlaylistActivity activity;
    public AddPlaylistResultCallback(AddPlaylistActivity regionPicker, int type) {
        this.mode = type;
        this.activity = regionPicker;
    }
    @Override
    public final void onActivityResult(Object data) {
        switch (mode) {
            case 0 -> {
                Boolean isGranted = (Boolean) data;
                Toast.makeText(activity, Boolean.TRUE.equals(isGranted) ? "Permission granted" : activity.getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
            }
            default -> {
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) data;
                // -1 is Activity.RESULT_OK; a cancelled pick or one with no data is ignored and
                // leaves any earlier selection as it was.
                if (activityResult != null && activityResult.getResultCode() == -1 && activityResult.getData() != null) {
                    Uri file = activityResult.getData().getData();
                    if (file != null) {
                        try {
                            String name = FileNameResolver.resolveFileName(activity, file);
                            // This is a substring test, so "list.m3u8" and "a.m3u.txt" both pass,
                            // while a null name or any other name resets the selection.
                            if (name != null && name.contains(".m3u")) {
                                activity.filePath = file.toString();
                                activity.fileNameView.setText(name);
                                activity.fileButton.setBackgroundResource(R.drawable.focused_btn_success);
                                Toasty.makeText(activity,activity.getString(R.string.added_success),1);

                            }else {
                                activity.resetFileSelection();
                            }
                        } catch (Exception e) {
                            // Any failure while resolving the name also resets the selection, so
                            // filePath is never left pointing at a file that was half-handled.
                            activity.resetFileSelection();
                        }
                    }
                }
            }
        }
    }
}
