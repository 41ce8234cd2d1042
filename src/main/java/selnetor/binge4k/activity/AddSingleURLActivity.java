/*
 * Builds a landscape, full-screen form with name and URL fields, plus an add row and a list button
 * that AddSingleUrlClickListener handles under kinds 0 and 1. The activity opens its
 * FavoritesDatabase in onCreate and closes it in onDestroy, and it keeps one settings store under
 * two field names. The static setInputEnabled locks or unlocks the form from outside the activity.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import app.channels.FavoritesDatabase;
import app.listeners.ActivityInsetsListener;
import app.listeners.AddSingleUrlClickListener;
import app.listeners.AddSingleUrlTask;

import prefs.ActivityDialog;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * Saves a named stream URL to the "single" table (ContentLoadTask kind 0) and then opens the single
 * stream screen.
 */
public class AddSingleURLActivity extends BaseActivity {

    public EditText nameInput;
    public EditText urlInput;
    public FavoritesDatabase database;
    public ProgressDialog progressDialog;
    public ActivityDialog settings;
    /**
     * This is the same object as settings, not a second store: both names reach the one
     * SharedPreferences file.
     */
    public ActivityDialog streamManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_single_url;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(2));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        // init keeps the soft keyboard hidden when the screen opens, so it does not cover the form
        // before a field is chosen.
        MediaTypeFactory.init(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);
        database = new FavoritesDatabase(this);
        // Kind 12 builds the settings-store form of ActivityDialog, not the password dialog.
        settings = new ActivityDialog(this, 12);
        streamManager = settings;

        nameInput = findViewById(R.id.et_any_name);
        urlInput = findViewById(R.id.et_url);

        findViewById(R.id.ll_btn_add).setOnClickListener(new AddSingleUrlClickListener(this, 0));
        findViewById(R.id.btn_single_list).setOnClickListener(new AddSingleUrlClickListener(this, 1));

        // On TV boxes focus starts on the name field, so the remote's D-pad lands in the form.
        if (DeviceUtils.isTvBox(this)) {
            nameInput.requestFocus();
        }
    }

    /**
     * Locks the form while the URL is saved (the add button turns into a spinner) and hands it back
     * afterwards.
     */
    public static void setInputEnabled(AddSingleURLActivity activity, boolean enabled) {
        activity.nameInput.setEnabled(enabled);
        activity.urlInput.setEnabled(enabled);
        activity.findViewById(R.id.ll_btn_add).setEnabled(enabled);
        // Unlocking posts AddSingleUrlTask kind 0 to the main looper, so it runs after the current
        // message rather than inside this call. The icon and spinner are not reset in this branch.
        if (enabled) {
            new Handler(Looper.getMainLooper()).post(new AddSingleUrlTask(activity, 0));
        } else {
            // Locking swaps the add icon for the progress spinner.
            activity.findViewById(R.id.iv_add).setVisibility(View.GONE);
            activity.findViewById(R.id.pb_add).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // A failing close() is swallowed so that super.onDestroy() always runs.
        try {
            database.close();
        } catch (Exception e) {
            // already closed
        }
        super.onDestroy();
    }
}
