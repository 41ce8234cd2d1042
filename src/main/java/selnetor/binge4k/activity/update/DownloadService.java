/*
 * Runs an APK download as a started foreground service. onStartCommand checks the URL extra,
 * announces the start by broadcast and by a progress notification, and then starts a worker thread
 * built with this service, the URL and the file name. broadcastProgress sends package-scoped
 * UPDATE_PROGRESS intents to report progress and outcome, and buildProgressNotification and
 * showFailureNotification drive the status bar. The worker reference is kept so onDestroy can
 * interrupt a download that is still running.
 */
package selnetor.binge4k.activity.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.PlatformCompat;
import android.util.Log;

import androidx.emoji2.text.m_2;

import com.google.android.gms.internal.ads.a_2;

import androidx.core.app.NotificationCompat;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    public static final int ZERO_VALUE = 0;
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Holds the most recent worker started by onStartCommand; onDestroy interrupts it if it is
     * still alive.
     */
    public Thread workerThread;

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O), so older versions skip channel
        // creation entirely.
        if (nm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Ensure the update notification channel exists
            NotificationChannel chan = a_2.c();
            a_2.o(chan);
            nm.createNotificationChannel(chan);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted sticky service receives a null intent, which yields a null URL and ends in
        // the failure branch below.
        String apkUrl = intent != null ? intent.getStringExtra("extra_apk_url") : null;
        String fileName = intent != null ? intent.getStringExtra("extra_filename") : "app-update.apk";

        Log.d(TAG, "onStartCommand: apkUrl=" + apkUrl);

        // Whitespace-only URLs count as empty. The failure is broadcast before stopping so
        // listeners learn the outcome, and START_NOT_STICKY keeps the system from recreating the
        // service for this request.
        if (apkUrl == null || apkUrl.trim().isEmpty()) {
            Log.w(TAG, "APK URL is null or empty, stopping service.");
            broadcastProgress(0, "failed", "Invalid download URL", null);
            stopSelf();
            return START_NOT_STICKY;
        }

        broadcastProgress(0, "started", "Starting download...", null);

        // The bar starts indeterminate because no size is known yet. Going foreground before the
        // worker starts keeps the download alive while the app is in the background.
        Notification notification = buildProgressNotification("Starting download...", 0, true);
        // From API 29 (Q) the foreground start goes through a helper; below that, the plain
        // startForeground call posts the notification under id 3001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PlatformCompat.startForegroundDataSync(this, notification);
        } else {
            startForeground(3001, notification);
        }

        // The download runs off the main thread, and the thread name identifies it in logs and
        // thread dumps.
        workerThread = new Thread(new m_2(this, apkUrl, fileName ,5), "DownloadService-Worker");
        workerThread.start();

        // START_STICKY asks the system to recreate the service after it is killed; that restart
        // arrives with a null intent, handled at the top.
        return START_STICKY;
    }

    /* ---------------- Notifications & Broadcasts ---------------- */

    public final Notification buildProgressNotification(String contentText, int progress, boolean indeterminate) {
        // Uses the same channel id as the failure notification and InstallResultReceiver.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "binge_update_channel_fg");

        builder.setSmallIcon(android.R.drawable.stat_sys_download);
        builder.setContentTitle("Downloading update");
        builder.setContentText(contentText);
        // Alert only once
        builder.setOnlyAlertOnce(true);
        // Ongoing while the download is still running
        builder.setOngoing(progress < 100 && !indeterminate);

        // Example: ("50%", 50, false) gives a determinate 50/100 bar on an ongoing notification.
        // The initial ("Starting download...", 0, true) call gives a spinner that is not ongoing,
        // because the ongoing rule requires determinate mode.
        if (indeterminate) {
            builder.setProgress(0, 0, true);
        } else {
            builder.setProgress(100, progress, false);
        }

        // Tapping reopens the progress screen. NEW_TASK is needed because a service has no
        // activity task, and FLAG_IMMUTABLE is required for PendingIntents from API 31. Request
        // code 0 with FLAG_UPDATE_CURRENT refreshes the same PendingIntent on every build.
        Intent progressIntent = new Intent(this, UpdateProgressActivity.class);
        progressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, progressIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        return builder.build();
    }

    /**
     * Id 3002 differs from the foreground id 3001, so the failure notice and the progress
     * notification do not overwrite each other.
     */
    public final void showFailureNotification(String message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "binge_update_channel_fg");

        builder.setSmallIcon(android.R.drawable.stat_notify_error);
        builder.setContentTitle("Update failed");
        builder.setContentText(message);
        // Auto-cancel when tapped
        builder.setAutoCancel(true);

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.notify(3002, builder.build());
        }
    }

    /**
     * The status and progress extras are always set, while the two text extras are added only when
     * non-null. The fourth argument is stored under extra_filepath.
     */
    public final void broadcastProgress(int progress, String status, String statusText, String errorMsg) {
        Intent intent = new Intent("selnetor.selnetor.binge4k.UPDATE_PROGRESS");
        intent.putExtra("extra_status", status);
        intent.putExtra("extra_progress", progress);
        if (statusText != null) {
            intent.putExtra("extra_message", statusText);
        }
        if (errorMsg != null) {
            intent.putExtra("extra_filepath", errorMsg);
        }

        // Limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);

        Log.d(TAG, "Sent broadcast: " + status + " prog:" + progress + " msg:" + statusText + " path:" + errorMsg);
    }

    @Override
    public final void onDestroy() {
        // Interrupting only raises the worker's flag; the download stops only if the worker checks
        // it or is blocked in an interruptible call.
        super.onDestroy();
        Log.d(TAG, "onDestroy called");
        if (workerThread != null && workerThread.isAlive()) {
            Log.d(TAG, "Interrupting worker thread");
            workerThread.interrupt();
        }
    }
}
