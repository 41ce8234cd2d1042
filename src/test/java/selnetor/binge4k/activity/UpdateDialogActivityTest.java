/*
 * Two paths to the update dialog are followed: the home screen's check after sign-in, and the
 * launcher's upgrade gate, whose action button leads to the dialog and, through its positive
 * button, to the download service. Both tests first change the panel's config.tsv so that updates
 * are on and a higher version code is offered. They then walk the chain of started intents with
 * nextScreen, each call taking the screen the previous step opened.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.update.DownloadService;

import selnetor.binge4k.activity.update.UpdateDialogActivity;

/** The home's update check and the launcher's upgrade gate open the app's own update when the panel offers a newer build. */
public class UpdateDialogActivityTest extends AppTest {
    @Test
    public void aNewerBuildOnThePanelOpensTheUpdateDialog() throws Exception {
        // The pairs turn update_enabled from false to true and the offered build from 1306 (1.3.6)
        // to 1307 (1.3.7), so the panel's build is newer than the app's.
        stubData("config.tsv", "update_enabled\tfalse", "update_enabled\ttrue", "version_code\t1306", "version_code\t1307",
                "version_name\t1.3.6", "version_name\t1.3.7");

        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Takes the launcher's own next screen, so that the following call returns what sign-in
        // opens.
        nextScreen();
        SignInActivityTest.signIn("demo", "demo123");
        Intent home = nextScreen();
        // The home class is read from the intent, so the test follows whichever home sign-in
        // picked; starting it runs the update check.
        Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(android.app.Activity.class), home).setup();
        Intent update = nextScreen();
        assertNotNull(update);
        assertEquals(UpdateDialogActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.3.7", new org.json.JSONObject(update.getStringExtra("extra_version_json")).getString("versionName"));
    }

    @Test
    public void theLaunchersUpgradeGateDownloadsThePanelsApk() throws Exception {
        stubData("config.tsv", "update_enabled\tfalse", "update_enabled\ttrue", "version_code\t1306", "version_code\t1307");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        DialogActivity gate = Robolectric.buildActivity(DialogActivity.class, nextScreen()).setup().get();
        assertEquals("upgrade", gate.from);
        gate.findViewById(R.id.btn_dialog_action).performClick();
        Robolectric.buildActivity(UpdateDialogActivity.class, nextScreen()).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, so the service start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://media-portal.example/uploads/update.apk", download.getStringExtra("extra_apk_url"));
    }
}
