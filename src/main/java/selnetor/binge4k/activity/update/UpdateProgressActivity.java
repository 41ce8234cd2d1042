/*
 * Shows download progress and then hands the finished APK to the system installer. onCreate sets a
 * waiting state, wires both buttons to listeners built with this activity, and registers a
 * receiver for UPDATE_PROGRESS until onDestroy. The screen state lives in the public fields and in
 * the primary button's label. onActivityResult and onResume branch on that label after the
 * unknown-sources permission screen or the installer returns, and startInstall moves the screen
 * either to the hand-off or to a Close state.
 */
package selnetor.binge4k.activity.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.p0_2;

import com.google.android.gms.internal.ads.a_2;

import androidx.appcompat.app.AppCompatActivity;

import listeners.UpdateButtonListener;

import receivers.ProgressReceiver;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import selnetor.binge4k.R;

public class UpdateProgressActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public TextView statusText;
    public Button primaryButton;
    public Button secondaryButton;
    public ProgressReceiver progressReceiver;
    public String apkPath; // Path of the downloaded APK
    /**
     * Set true in onCreate; onResume reads it only when apkPath is null, to decide whether the
     * screen can offer Close.
     */
    public boolean downloadInProgress = false;
    /**
     * Set just before the installer is launched and cleared on every startInstall error path and
     * in onResume, so onResume reacts only once per hand-off.
     */
    public boolean installHandedOff = false;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request 1234 by asking whether this app may now request package installs; that
        // API exists only from API 26 (O), hence the version check.
        if (requestCode == 1234 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                Log.d("UpdateProgressAct", "Unknown app sources permission granted.");
                statusText.setText("Permission granted. Click Install Update again.");
                // Installs at once only if an APK path exists and the button already reads Install
                // Update, in which case startInstall overwrites the "click again" text. Otherwise
                // the button is relabelled so the user can start the install.
                if (apkPath != null && primaryButton.getText().toString().equals("Install Update")) {
                    // If capable and file is ready, try to start install
                    startInstall();
                } else {
                    // Let the user start the install manually
                    primaryButton.setText("Install Update");
                    primaryButton.setEnabled(true);
                    secondaryButton.setVisibility(View.VISIBLE);
                }
            } else {
                // A denial moves the screen to a final Close state.
                Log.w("UpdateProgressAct", "Unknown app sources permission denied.");
                statusText.setText("Permission denied. Cannot install update.");
                primaryButton.setText("Close");
                primaryButton.setEnabled(true);
                secondaryButton.setVisibility(View.GONE);
                Toast.makeText(this, "Install permission is required to update the app.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_progress);

        // All four ids must exist in activity_update_progress; a missing one gives null, and the
        // setText calls below would throw.
        progressBar = findViewById(R.id.upd_progress);
        statusText = findViewById(R.id.upd_status);
        primaryButton = findViewById(R.id.upd_btn);
        secondaryButton = findViewById(R.id.upd_btn_secondary);

        // Initial UI state
        statusText.setText("Waiting for download to start...");
        progressBar.setIndeterminate(true);
        primaryButton.setText("Cancel Download");
        primaryButton.setEnabled(true);
        secondaryButton.setVisibility(View.GONE);
        // onResume relies on this flag when no APK path is known yet.
        downloadInProgress = true;

        // Both buttons use one listener class, built with this activity and a different number: 0
        // for the primary button and 1 for the secondary.
        primaryButton.setOnClickListener(new UpdateButtonListener(this, 0));

        secondaryButton.setOnClickListener(new UpdateButtonListener(this, 1));

        progressReceiver = new ProgressReceiver(this, 2);
        IntentFilter filter = new IntentFilter();
        filter.addAction("selnetor.selnetor.binge4k.UPDATE_PROGRESS");
        // From API 33 (TIRAMISU), runtime registration must state an export flag, and on that path
        // registration goes through a helper. Earlier versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            a_2.w(this, progressReceiver, filter);
        } else {
            registerReceiver(progressReceiver, filter);
        }

        // The callback is tied to this activity's lifecycle, so it is removed automatically when
        // the activity is destroyed.
        p0_2 callback = new p0_2(this, 28);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the onCreate registration so the receiver does not outlive this activity.
        if (progressReceiver != null) {
            unregisterReceiver(progressReceiver);
        }
        Log.d("UpdateProgressAct", "onDestroy called.");
    }



    @Override
    public final void onResume() {
        super.onResume();
        // Runs only after startInstall launched the installer and the user returned, whether the
        // install finished, was cancelled or is still pending.
        if (installHandedOff) {
            Log.d("UpdateProgressAct", "Resuming UpdateProgressActivity while install was triggered (handed off to system). Resetting state.");
            installHandedOff = false; // Reset the flag, assuming the system process is now done or in control

            // Reset progress bar from indeterminate state
            progressBar.setIndeterminate(false);

            // Example: with apkPath set and the label not "Install Update", the screen shows the
            // hand-off message and Close. With no APK and no download running, it shows "Ready to
            // close". Any other combination leaves the views as they were, apart from the bar,
            // which is now determinate.
            if (apkPath != null && !primaryButton.getText().toString().equals("Install Update")) {
                // The install was handed to the system; offer to close
                statusText.setText("Installation process was handed to the system.");
                primaryButton.setText("Close");
                primaryButton.setEnabled(true);
                primaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
            } else if (apkPath == null && !downloadInProgress) {
                statusText.setText("Ready to close.");
                primaryButton.setText("Close");
                primaryButton.setEnabled(true);
                secondaryButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hands apkPath to the system installer through a FileProvider content URI and ACTION_VIEW.
     * Each failure (no path, missing file, no installer app, any other launch exception) ends in a
     * Close state with installHandedOff false. Only a successful startActivity leaves the flag set
     * for onResume.
     */
    public final void startInstall() {
        String path = apkPath;
        if (path != null && !path.isEmpty()) {
            Log.d("UpdateProgressAct", "Preparing to install via Intent.ACTION_VIEW for: " + apkPath);
            statusText.setText("Requesting system to install update...");
            // Both buttons are disabled first so the install cannot be triggered twice while the
            // system screen opens.
            primaryButton.setEnabled(false);
            secondaryButton.setEnabled(false);
            progressBar.setIndeterminate(true);
            String installPath = apkPath;
            // Set before the file checks; each error branch below clears it again.
            installHandedOff = true;
            if (installPath != null && !installPath.isEmpty()) {
                File file = new File(installPath);
                // A deleted or moved file ends here, before any URI is built.
                if (!file.exists()) {
                    Log.e("UpdateProgressAct", "APK file does not exist for Intent.ACTION_VIEW at: ".concat(installPath));
                    Toast.makeText(this, "Error: APK file not found.", Toast.LENGTH_LONG).show();
                    statusText.setText("Error: APK file not found.");
                    primaryButton.setText("Close");
                    primaryButton.setEnabled(true);
                    primaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setVisibility(View.GONE);
                    installHandedOff = false;
                    progressBar.setIndeterminate(false);
                    return;
                }

                // Build a content:// URI for the APK from the configured FileProvider roots
                Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);

                // The APK MIME type routes the intent to a package installer. READ_URI_PERMISSION
                // lets that installer open the content URI, which stands in for a plain file path
                // that cannot be shared from API 24.
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // On success the method returns with installHandedOff still true, and the
                    // outcome is handled only when onResume runs after the user comes back.
                    startActivity(installIntent);
                    statusText.setText("Follow system prompts to install the update.");
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("UpdateProgressAct", "ActivityNotFoundException: No app found to handle APK installation.", e);
                    Toast.makeText(this, "Error: No application found to install APKs.", Toast.LENGTH_LONG).show();
                    statusText.setText("Error: Cannot start installer.");
                    primaryButton.setText("Close");
                    primaryButton.setEnabled(true);
                    primaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setVisibility(View.GONE);
                    installHandedOff = false;
                    progressBar.setIndeterminate(false);
                } catch (Exception e) {
                    // Any other launch failure gets the same Close state with a different message.
                    Log.e("UpdateProgressAct", "Exception during APK installation intent: " + e.getMessage(), e);
                    Toast.makeText(this, "Error: Could not start APK installation.", Toast.LENGTH_LONG).show();
                    statusText.setText("Error: Could not start installer.");
                    primaryButton.setText("Close");
                    primaryButton.setEnabled(true);
                    primaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setVisibility(View.GONE);
                    installHandedOff = false;
                    progressBar.setIndeterminate(false);
                }
                return;
            }
            Log.e("UpdateProgressAct", "APK path is null or empty for Intent.ACTION_VIEW.");
            Toast.makeText(this, "Error: APK file path not found.", Toast.LENGTH_LONG).show();
            statusText.setText("Error: APK file path missing.");
            primaryButton.setText("Close");
            primaryButton.setEnabled(true);
            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            installHandedOff = false;
            progressBar.setIndeterminate(false);
            return;
        }
        // Reached when apkPath is null or empty. No state was changed before this point, so only
        // the views move to Close.
        Log.e("UpdateProgressAct", "downloadedApkPath is null or empty in initiateInstall");
        statusText.setText("Error: APK file not found for installation.");
        primaryButton.setText("Close");
        primaryButton.setEnabled(true);
        primaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.GONE);
    }
}
