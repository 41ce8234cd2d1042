package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selnetor.binge4k.R;

/**
 * The trial account, from the sign-in form's trial button: get_trial finds none for this device, add_trial makes
 * one and the message names it, and the button then signs in with it and opens the home.
 */
public class TrialAccountActivityTest extends AppTest {
    @Test
    public void aNewDeviceCreatesItsTrialAndSignsInWithIt() throws Exception {
        // the stand-in keeps one trial per device for its life, so each run is a new device
        String device = "trial-" + System.nanoTime();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(SelectPlayerActivity.class.getName(), nextScreen().getComponent().getClassName());
        SignInActivity form = Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("from", "xtream")).setup().get();
        form.findViewById(R.id.btn_lines).performClick();
        TrialAccountActivity activity = Robolectric.buildActivity(TrialAccountActivity.class, nextScreen()).setup().get();
        for (long end = System.currentTimeMillis() + 10000; activity.addButtonLayout.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.create_trial_account), activity.loginTextView.getText().toString());
        activity.addButtonLayout.performClick();
        for (long end = System.currentTimeMillis() + 10000; !activity.messageTextView.getText().toString().contains("created") && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.messageTextView.getText().toString().contains("User: " + activity.userName.toLowerCase()));
        assertEquals(activity.getString(R.string.login_trial_account), activity.loginTextView.getText().toString());
        activity.addButtonLayout.performClick();
        Intent home = nextScreen();
        assertTrue(home.getComponent().getClassName().startsWith("selnetor.binge4k.activity.ui."));
        assertTrue(settings().getBoolean("islogged", false));
        assertTrue(settings().getString("login_profile", "").contains(activity.userName.toLowerCase()));
    }
}
