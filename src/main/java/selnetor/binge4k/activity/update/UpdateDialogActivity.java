/*
 * Shows an update offer as a dialog-only activity. launch serialises the version JSON into an
 * extra, and onCreate parses it back to build a non-cancelable dialog whose Download and Later
 * buttons use listeners built with this activity. A missing or unparsable extra just finishes the
 * activity, and back presses are swallowed so the back key cannot dismiss it.
 */
package selnetor.binge4k.activity.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.onesignal.notifications.internal.registration.impl.b_2;
import com.onesignal.notifications.internal.registration.impl.c_2;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

public class UpdateDialogActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;

    /**
     * Launch an activity that shows an alert dialog for an update.
     *
     * @param context     any context
     * @param versionObj  JSON object with keys: versionName, apkUrl, changelog
     */
    public static void launch(Context context, JSONObject versionObj) {
        // A null object is ignored silently, so the activity is never started without data.
        if (versionObj == null) return;
        Intent i = new Intent(context, UpdateDialogActivity.class);
        // The object travels as a string because JSONObject is not Parcelable; onCreate parses it
        // again.
        i.putExtra("extra_version_json", versionObj.toString());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // allow launching from a non-activity context
        context.startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // remove the title bar
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature must be requested before super.onCreate adds any content, or the
        // window rejects the request.
        super.onCreate(savedInstanceState);

        String json = getIntent().getStringExtra("extra_version_json");
        if (json == null) {
            finish();
            return;
        }

        JSONObject obj;
        try {
            obj = new JSONObject(json);
        } catch (Exception e) {
            finish();
            return;
        }

        // Missing keys fall back to defaults. An absent versionName gives the title "Update
        // available: ", and an empty apkUrl is still handed to the Download listener.
        final String versionName = obj.optString("versionName", "");
        final String changelog = obj.optString("changelog", "A new version is available.");
        final String apkUrl = obj.optString("apkUrl", "");

        // Build a non-cancelable update dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Update available: " + versionName);
        builder.setMessage(changelog);
        builder.setCancelable(false);
        b_2 downloadListener = new b_2(1, this, apkUrl);
        builder.setPositiveButton("Download", downloadListener);
        c_2 laterListener = new c_2(this, 1);
        builder.setNegativeButton("Later", laterListener);

        builder.create().show();
    }

    /**
     * Left empty so the back key does nothing while the non-cancelable dialog is showing.
     */
    @Override
    public final void onBackPressed() {
    }
}
