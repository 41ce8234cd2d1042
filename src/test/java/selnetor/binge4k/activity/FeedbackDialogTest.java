/*
 * Runs the launcher and signs in so the panel config and account are stored, then opens the
 * settings screen's feedback entry. It types into the dialog that appears, submits it and idles
 * the main looper until the dialog closes. Finally it checks the toast that carries the panel's
 * answer. editText walks a view tree depth-first for the first EditText, so the dialog's text
 * field is found without its id.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import selnetor.binge4k.R;

/** Feedback from the settings grid posts the report to the panel and shows its answer. */
public class FeedbackDialogTest extends AppTest {
    @Test
    public void aReportIsSentToThePanel() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        nextScreen();
        SignInActivityTest.signIn("demo", "demo123");
        nextScreen();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // openEntry gives null here because the feedback entry shows a dialog rather than starting
        // a screen.
        assertNull(WebActivityTest.openEntry(settings, settings.getString(R.string.feedback)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        editText(dialog.getWindow().getDecorView()).setText("The movie stops after a minute");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to ten seconds for the dialog to close after the post; the toast is checked
        // either way.
        for (long end = System.currentTimeMillis() + 10000; dialog.isShowing() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());
    }

    static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null means no EditText exists anywhere in this branch of the tree, so the caller moves
        // on to the next child.
        return null;
    }
}
