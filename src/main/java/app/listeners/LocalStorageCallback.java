/*
 * Handles the result of the storage permission request for the local storage screen. When
 * permission is granted it starts ScreenLoadTask mode 6 and shows a confirming toast. Otherwise it
 * only shows a toast saying features cannot be used.
 */
package app.listeners;

import android.widget.Toast;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.LocalStorageActivity;

public final class LocalStorageCallback implements androidx.activity.result.ActivityResultCallback {
public final LocalStorageActivity activity;
    public LocalStorageCallback(LocalStorageActivity local) {
        this.activity = local;
    }
    @Override
    public void onActivityResult(Object data) {
        Boolean isGranted = (Boolean) data;
        // Boolean.TRUE.equals treats a null result the same as a denial.
        if (Boolean.TRUE.equals(isGranted)) {
            new ScreenLoadTask(activity,6).execute(null);
            Toast.makeText(activity, "Permission granted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
        }
    }
}
