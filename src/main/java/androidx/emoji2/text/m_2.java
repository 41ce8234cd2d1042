/*
 * Runs one of five unrelated jobs, picked by kind in run(), on whatever thread the caller posts it
 * to. Each case casts a, b and c to the types its kind expects, so a wrong pairing throws
 * ClassCastException. Kind 1 shows a dialog, and kind 3 dismisses one and shows a toast, which
 * needs the main thread. Kind 5 streams a file over the network, reports through the service and
 * finally stops that service.
 */
package androidx.emoji2.text;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.channels.FavoritesDatabase;
import app.media.AppDataHelper;
import app.entity.CategoryEntity;

import selnetor.binge4k.activity.LauncherActivity;
import selnetor.binge4k.activity.OpenVPNActivity;
import selnetor.binge4k.activity.SettingClearDataActivity;
import selnetor.binge4k.activity.update.DownloadService;
import selnetor.binge4k.db.AppDatabase;

/**
 * Runnables of several screens; kind picks what a, b and c are.
 * 1: the launcher's offline dialog (title, message). 2: OpenVPN connects with the downloaded
 * config (user name, password). 3: settings clears one table for the current user (table, label).
 * 5: the update service downloads the APK (URL, file name). 19: a stream sync stores one type's
 * categories (JSON array, type).
 */
public final class m_2 implements Runnable {
    /**
     * Untyped arguments; an unknown kind leaves them unused.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public m_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 1, 2, 3, 5 or 19 reaches default and does nothing.
        switch (kind) {
            case 1: {
                // Nothing works offline, so the only way out of the dialog closes the launcher.
                LauncherActivity activity = (LauncherActivity) a;
                // Not cancelable, so neither the back key nor an outside tap dismisses it.
                new AlertDialog.Builder(activity)
                        .setTitle((String) b)
                        .setMessage((String) c)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish())
                        .show();
                return;
            }
            case 2: {
                OpenVPNActivity activity = (OpenVPNActivity) a;
                // The config text comes from the activity itself; only the user name and password
                // travel in b and c.
                activity.connectVpn(activity.configContent, (String) b, (String) c);
                return;
            }
            case 3: {
                SettingClearDataActivity activity = (SettingClearDataActivity) a;
                FavoritesDatabase database = activity.cacheTask;
                // Only rows whose user_id matches the current user are deleted, and the returned
                // count is ignored; the dialog is dismissed only after the delete returns.
                database.database.delete((String) b, "user_id=?",
                        new String[]{String.valueOf(database.userPrefs.getUserId())});
                activity.progressDialog.dismiss();
                Toast.makeText(activity, (String) c, Toast.LENGTH_SHORT).show();
                return;
            }
            case 5:
                download((DownloadService) a, (String) b, (String) c);
                return;
            case 19: {
                AppDataHelper helper = (AppDataHelper) a;
                String type = (String) c;
                try {
                    // b is the raw JSON array text; optString yields an empty string for a missing
                    // id or name rather than throwing.
                    JSONArray array = new JSONArray((String) b);
                    ArrayList<CategoryEntity> categories = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject category = array.getJSONObject(i);
                        categories.add(new CategoryEntity(category.optString("category_id"),
                                category.optString("category_name"), type));
                    }
                    ((AppDatabase) helper.secondary).categoryDao().insertAll(categories);
                } catch (Exception e) {
                    // A malformed list stores nothing; the streams are still synced.
                }
                return;
            }
            default:
        }
    }

    /**
     * Fetches the APK into the cache folder, reporting progress by broadcast and notification;
     * "completed" carries the file's path, "failed" the reason.
     */
    private static void download(DownloadService service, String apkUrl, String fileName) {
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a name the file is app-update.apk; FileOutputStream overwrites any file already
        // at that path.
        File file = new File(service.getCacheDir(), fileName != null ? fileName : "app-update.apk");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            connection.connect();
            int code = connection.getResponseCode();
            // Any code but 200 becomes an exception, so the catch reports it, e.g. "Server
            // returned HTTP 404".
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IllegalStateException("Server returned HTTP " + code);
            }
            // This is -1 when the server sends no length; progress then stays 0 and the
            // notification is built as indeterminate.
            long total = connection.getContentLengthLong();
            long done = 0;
            int shown = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked between chunks, so a cancel takes effect once the current read
                    // returns; the catch then deletes the partial file.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException("Download cancelled");
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // done*100 is computed as a long, so large files don't overflow; for example,
                    // 4,096,000 of 8,192,000 bytes gives 50.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only a change of percent is reported, so there are at most 101 broadcasts
                    // and notifications whatever the chunk count.
                    if (progress != shown) {
                        shown = progress;
                        service.broadcastProgress(progress, "downloading", "Downloading... " + progress + "%", null);
                        if (manager != null) {
                            // This uses the same id as the foreground notification, so each update
                            // replaces it instead of adding another.
                            manager.notify(3001, service.buildProgressNotification("Downloading... " + progress + "%", progress, total <= 0));
                        }
                    }
                }
            }
            // Sent only after try-with-resources has closed both streams, so the file at the path
            // is complete.
            service.broadcastProgress(100, "completed", "Download complete", file.getAbsolutePath());
        } catch (Exception e) {
            // No partial file stays behind to be mistaken for a finished download.
            file.delete();
            String message = e.getMessage() != null ? e.getMessage() : "Download failed";
            service.broadcastProgress(0, "failed", message, null);
            service.showFailureNotification(message);
        }
        // Reached after success and failure alike; true also removes the foreground notification.
        service.stopForeground(true);
        service.stopSelf();
    }
}
