package listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import selnetor.binge4k.activity.update.DownloadService;
import selnetor.binge4k.activity.update.UpdateProgressActivity;

/**
 * Buttons of the update screen. 0, the main button, does what its label says: "Cancel Download"
 * stops the download and closes, "Install Update" installs (first asking for the unknown-sources
 * permission, answered in onActivityResult with request 1234), anything else closes. 1 closes.
 */
public final class UpdateButtonListener implements View.OnClickListener {
    public final UpdateProgressActivity activity;
    public final int kind;

    public UpdateButtonListener(UpdateProgressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UpdateProgressActivity activity = this.activity;
        if (this.kind != 0) {
            activity.finish();
            return;
        }
        String label = activity.primaryButton.getText().toString();
        if (activity.downloadInProgress && label.equals("Cancel Download")) {
            activity.stopService(new Intent(activity, DownloadService.class));
            activity.downloadInProgress = false;
            activity.finish();
        } else if (label.equals("Install Update")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                activity.statusText.setText("Allow installs from this app, then install again.");
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, 1234);
            } else {
                activity.startInstall();
            }
        } else {
            activity.finish();
        }
    }
}
