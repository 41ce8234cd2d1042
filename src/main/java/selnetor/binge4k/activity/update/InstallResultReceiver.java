/*
 * Receives the result of a PackageInstaller session and passes it on in two ways. First it sends a
 * package-scoped INSTALL_RESULT broadcast with a success or failed status and a message, and then
 * it posts a notification with id 4001. The notification step is wrapped so that an error there is
 * only logged, and the broadcast has already gone out by then.
 */
package selnetor.binge4k.activity.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class InstallResultReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing status extra defaults to STATUS_FAILURE. Every code other than STATUS_SUCCESS
        // takes the failed branch below.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        String statusMsg = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);

        // Report the install result to the app's own components
        Intent uiIntent = new Intent("selnetor.selnetor.binge4k.INSTALL_RESULT");
        if (status == PackageInstaller.STATUS_SUCCESS) {
            uiIntent.putExtra("extra_install_status", "success");
            uiIntent.putExtra("extra_install_msg", "");
        } else {
            uiIntent.putExtra("extra_install_status", "failed");
            // A null installer message becomes "unknown" in the broadcast but "Install failed" in
            // the notification.
            uiIntent.putExtra("extra_install_msg", statusMsg != null ? statusMsg : "unknown");
        }
        uiIntent.setPackage(context.getPackageName());
        context.sendBroadcast(uiIntent);

        // Also show a short notification so user isn't stuck
        try {
            NotificationCompat.Builder nb;
            if (status == PackageInstaller.STATUS_SUCCESS) {
                nb = new NotificationCompat.Builder(context, "binge_update_channel_fg");
                nb.setSmallIcon(android.R.drawable.stat_sys_download_done);
                nb.setContentTitle("Update installed");
                nb.setContentText("Tap to open the app");
            } else {
                nb = new NotificationCompat.Builder(context, "binge_update_channel_fg");
                nb.setSmallIcon(android.R.drawable.stat_notify_error);
                nb.setContentTitle("Update failed");
                nb.setContentText(statusMsg != null ? statusMsg : "Install failed");
            }
            // The fixed id 4001 means a later result replaces the earlier notification instead of
            // stacking.
            NotificationManagerCompat.from(context).notify(4001, nb.build());
        } catch (Exception e) {
            Log.w("InstallResultReceiver", "failed to show notification: " + e.getMessage());
        }
    }
}
