/*
 * Turns each update-download broadcast into changes on the update screen. It reads the status,
 * progress, message and file-path extras and writes straight into the activity: its bar, its
 * status text, its two buttons and its downloadInProgress and apkPath fields. The failed branch is
 * tested first, so a failed broadcast that also carries a path still ends in Close.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import selnetor.binge4k.activity.update.UpdateProgressActivity;

/**
 * Shows the update download's broadcasts on the update screen (kind 2): "failed" offers Close,
 * a broadcast with the APK path ("completed") offers Install Update, any other moves the bar.
 */
public final class ProgressReceiver extends BroadcastReceiver {
    public final UpdateProgressActivity activity;
    public final int kind;

    public ProgressReceiver(UpdateProgressActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        UpdateProgressActivity activity = this.activity;
        String status = intent.getStringExtra("extra_status");
        // A broadcast without extra_progress counts as 0, so in the last branch the bar drops back
        // to empty.
        int progress = intent.getIntExtra("extra_progress", 0);
        String message = intent.getStringExtra("extra_message");
        String path = intent.getStringExtra("extra_filepath");
        if ("failed".equals(status)) {
            activity.downloadInProgress = false;
            activity.progressBar.setIndeterminate(false);
            activity.statusText.setText(message != null ? message : "Download failed.");
            activity.primaryButton.setText("Close");
            activity.primaryButton.setEnabled(true);
            activity.secondaryButton.setVisibility(View.GONE);
        } else if ("completed".equals(status) || path != null) {
            activity.downloadInProgress = false;
            // Null when "completed" arrived without extra_filepath.
            activity.apkPath = path;
            activity.progressBar.setIndeterminate(false);
            // The bar is set to 100 whatever extra_progress said.
            activity.progressBar.setProgress(100);
            activity.statusText.setText(message != null ? message : "Download complete.");
            activity.primaryButton.setText("Install Update");
            activity.primaryButton.setEnabled(true);
            activity.secondaryButton.setText("Later");
            activity.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            // Only "started" makes the bar indeterminate; any other status with, say, progress 40
            // shows a determinate bar at 40.
            activity.progressBar.setIndeterminate("started".equals(status));
            activity.progressBar.setProgress(progress);
            // Without a message the previous status text stays.
            if (message != null) {
                activity.statusText.setText(message);
            }
        }
    }
}
