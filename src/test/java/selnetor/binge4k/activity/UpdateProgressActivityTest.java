/*
 * The update flow is driven end to end. The dialog's positive button starts DownloadService and
 * opens UpdateProgressActivity, the service is then run by hand, and once the progress screen has
 * an apkPath it offers to install. The first press of that button asks for permission to install
 * unknown apps. The test grants that permission through the package manager shadow and returns
 * RESULT_OK, and the screen then starts a view intent for the APK through the app's file provider,
 * with read access granted.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import selnetor.binge4k.activity.update.DownloadService;
import selnetor.binge4k.activity.update.UpdateDialogActivity;
import selnetor.binge4k.activity.update.UpdateProgressActivity;

/** The update dialog's Download fetches the panel's APK and, once installs are allowed, hands it to the installer. */
public class UpdateProgressActivityTest extends AppTest {
    @Test
    public void theDownloadedApkIsHandedToThePackageInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what the home's update check hands the dialog (config.tsv's apk_url)
        JSONObject offer = new JSONObject().put("versionName", "1.3.7").put("changelog", "Fixes")
                .put("apkUrl", "https://media-portal.example/uploads/update.apk");
        UpdateDialogActivity.launch(app, offer);
        Robolectric.buildActivity(UpdateDialogActivity.class, nextScreen()).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work, so the service start and the progress screen's intent are
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        UpdateProgressActivity progress = Robolectric.buildActivity(UpdateProgressActivity.class, nextScreen()).setup().get();

        // Robolectric does not run a started service by itself, so the recorded start intent is
        // fed to a built service, which performs the download.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // Waits up to ten seconds, draining the main looper every 50 ms, until the download has
        // set apkPath.
        for (long end = System.currentTimeMillis() + 10000; progress.apkPath == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Install Update", progress.primaryButton.getText().toString());

        // the first install asks for the unknown-sources permission; granted, the install goes on
        progress.primaryButton.performClick();
        Intent allow = shadowOf(progress).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        // Allowed before the result is delivered, so the screen sees that installs are permitted
        // when it handles RESULT_OK.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(progress).receiveResult(allow, Activity.RESULT_OK, null);
        Intent install = shadowOf(progress).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://selnetor.binge4k.fileprovider/cache/app-update.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
