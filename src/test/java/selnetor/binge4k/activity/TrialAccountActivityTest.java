package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selnetor.binge4k.R;

/** The trial account: get_trial finds none for this device, add_trial makes one and the message names it. */
public class TrialAccountActivityTest extends AppTest {
    @Test
    public void aNewDeviceCreatesItsTrialAndSeesTheAccount() throws Exception {
        // the stand-in keeps one trial per device for its life, so each run is a new device
        String device = "trial-" + System.nanoTime();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(SelectPlayerActivity.class.getName(), nextScreen().getComponent().getClassName());
        TrialAccountActivity activity = Robolectric.buildActivity(TrialAccountActivity.class).setup().get();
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
    }
}
