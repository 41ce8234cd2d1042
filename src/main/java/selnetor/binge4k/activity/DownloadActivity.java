/*
 * Shows downloaded items in a six-column grid, or an empty-state row when there are none, loading
 * them with ScreenLoadTask kind 4. On Android 10 and later, or when storage access is already
 * granted, the load starts straight from onCreate. Otherwise the permission request runs first.
 * updateEmptyState picks the visible view based on whether downloads is empty, and onItemsChanged
 * reruns it only after a change reported as TRUE. The FavoritesDatabase opened in onCreate is
 * closed in onDestroy.
 */
package selnetor.binge4k.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import java.util.ArrayList;

import app.callback.CallbackDispatcher;
import app.channels.FavoritesDatabase;
import app.listeners.ActivityInsetsListener;
import app.listeners.ScreenLoadTask;
import app.models.DownloadItem;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * The downloaded movies and episodes (ScreenLoadTask kind 4 pairs the stored rows with the files
 * under <external files>/temp). A tap plays the file offline; a long press deletes it.
 */
public class DownloadActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Created empty in onCreate; updateEmptyState reads only whether it is empty.
     */
    public ArrayList<DownloadItem> downloads;
    public FavoritesDatabase streamManager;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public FrameLayout emptyView;

    // The grant result goes to CallbackDispatcher kind 4, which loads the list.
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new CallbackDispatcher(this, 4));

    /**
     * Supplies activity_download as this screen's layout resource.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(3));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);
        // Opened for this screen and closed in onDestroy.
        streamManager = new FavoritesDatabase(this);
        downloads = new ArrayList<>();
        emptyView = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        // Six columns, so for example twelve downloads fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));

        // Only below Android 10 does reading the app's external files need a grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // No grant is needed on this path, so the load starts at once.
            new ScreenLoadTask(this, 4).execute(null);
        }
    }

    /**
     * Shows the grid when something is downloaded, the empty row otherwise.
     */
    public final void updateEmptyState() {
        if (!downloads.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Old children are cleared first so repeated calls keep one empty row.
            emptyView.removeAllViews();
            // The row is inflated with no parent, its secondary message is hidden, and it is then
            // added to emptyView.
            View empty = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            empty.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyView.addView(empty);
        }
    }

    /**
     * A download was deleted from the list.
     */
    public final void onItemsChanged(Boolean changed) {
        // Boolean.TRUE.equals also accepts null, so null or FALSE leave the views as they are.
        if (Boolean.TRUE.equals(changed)) {
            updateEmptyState();
        }
    }

    @Override
    public final void onDestroy() {
        // Any error from closing is swallowed so that super.onDestroy still runs.
        try {
            streamManager.close();
        } catch (Exception e) {
            // already closed
        }
        super.onDestroy();
    }
}
