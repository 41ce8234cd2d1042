package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import app.channels.FavoritesDatabase;
import app.dispatch.DispatchRunnable;
import app.listeners.ActivityInsetsListener;
import app.listeners.AddPlaylistClickListener;
import app.listeners.AddPlaylistResultCallback;
import app.media.AppDataHelper;

import prefs.ActivityDialog;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * Adds an M3U playlist from a URL or from a picked file. The playlist is downloaded and parsed by
 * PlaylistSaveTask; on success it is stored and the playlist home opens.
 */
public class AddPlaylistActivity extends BaseActivity {

    // The types the file picker offers (M3U under its usual MIME names).
    public static final String[] MIME_TYPES = {"audio/x-mpegurl", "audio/mpegurl", "application/x-mpegurl",
            "application/vnd.apple.mpegurl", "application/octet-stream"};
    // The same array under the names other callers read it by.
    public static final String[] FIELD_NAMES = MIME_TYPES;
    public static final String[] fileTypes = MIME_TYPES;

    public EditText nameInput;
    public EditText urlInput;
    // The saved playlist profile takes its url from this field: it is the URL field.
    public EditText passwordInput;
    public View fileButton;
    public TextView fileNameView;
    public String filePath = "";
    // TRUE: the playlist comes from a file; FALSE: from the URL.
    public Boolean sourceMode = Boolean.FALSE;
    public Boolean isEditMode = Boolean.FALSE;
    public ProgressDialog progressDialog;
    public FavoritesDatabase repository;
    public ActivityDialog settingsManager;
    // Stores the parsed playlist (json_playlist).
    public AppDataHelper adapter;

    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new AddPlaylistResultCallback(this, 0));
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new AddPlaylistResultCallback(this, 1));

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_playlist;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(1));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        MediaTypeFactory.init(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);
        settingsManager = new ActivityDialog(this, 12);
        repository = new FavoritesDatabase(this);
        adapter = new AppDataHelper(this, 17);

        nameInput = findViewById(R.id.et_any_name);
        urlInput = findViewById(R.id.et_url);
        passwordInput = urlInput;
        fileButton = findViewById(R.id.btn_browse);
        fileNameView = findViewById(R.id.tv_file_name);

        findViewById(R.id.btn_source_file).setOnClickListener(new AddPlaylistClickListener(this, 0));
        findViewById(R.id.btn_source_url).setOnClickListener(new AddPlaylistClickListener(this, 1));
        findViewById(R.id.ll_btn_add).setOnClickListener(new AddPlaylistClickListener(this, 2));
        findViewById(R.id.btn_list_users).setOnClickListener(new AddPlaylistClickListener(this, 3));
        fileButton.setOnClickListener(new AddPlaylistClickListener(this, 4));

        setSourceMode(false);
        if (DeviceUtils.isTvBox(this)) {
            nameInput.requestFocus();
        }
    }

    /**
     * Shows the file row (true) or the URL field (false), and marks the chosen source.
     */
    public final void setSourceMode(boolean fromFile) {
        sourceMode = fromFile;
        findViewById(R.id.ll_file).setVisibility(fromFile ? View.VISIBLE : View.GONE);
        urlInput.setVisibility(fromFile ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_source_file).setBackgroundResource(fromFile ? R.drawable.focused_btn_success : R.drawable.focused_btn_primary);
        findViewById(R.id.btn_source_url).setBackgroundResource(fromFile ? R.drawable.focused_btn_primary : R.drawable.focused_btn_success);
    }

    /**
     * false while a playlist loads (inputs locked), true to hand the form back.
     */
    public final void setLoading(boolean enabled) {
        nameInput.setEnabled(enabled);
        urlInput.setEnabled(enabled);
        fileButton.setEnabled(enabled);
        findViewById(R.id.ll_btn_add).setEnabled(enabled);
        findViewById(R.id.btn_source_file).setEnabled(enabled);
        findViewById(R.id.btn_source_url).setEnabled(enabled);
    }

    /**
     * The picked file is not a playlist: the selection is cleared and the user told.
     */
    public final void resetFileSelection() {
        filePath = "";
        fileNameView.setText("");
        fileButton.setBackgroundResource(R.drawable.focused_btn_danger);
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 13), 0);
    }

    @Override
    public final void onDestroy() {
        try {
            repository.close();
        } catch (Exception e) {
            // already closed
        }
        super.onDestroy();
    }
}
