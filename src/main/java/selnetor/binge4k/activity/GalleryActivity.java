/*
 * Shows the images of one movie in a grid of four columns. onCreate reads the "tmdb_id" extra and
 * starts IptvLoadTask with a CallbackDispatcher of kind 8. showResult reads images and
 * errorMessage, so both must be set before it is called. On TV boxes the back arrow is hidden and
 * the grid takes focus.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.BaseActivity;
import androidx.victortech.utils.DeviceUtils;

import java.util.ArrayList;

import app.callback2.IptvLoadTask;
import app.callback.CallbackDispatcher;
import app.listeners.ActivityInsetsListener;

import screen.MediaTypeFactory;

import theme.ThemeHelper;

import selnetor.binge4k.R;

/**
 * The TMDB images (backdrops and posters) of a movie, from the "tmdb_id" extra. IptvLoadTask mode 4
 * loads them; a tap opens one full screen.
 */
public class GalleryActivity extends BaseActivity {

    // The loaded images; the grid and its click handler read the same list.
    public final ArrayList images = new ArrayList();
    public final ArrayList wallpapers = images;
    /**
     * Shown in place of the grid when images is empty; it is empty by default, so the message then
     * reads blank.
     */
    public String errorMessage = "";
    public RecyclerView recyclerView;
    public View progressView;
    public TextView messageView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(4));
        MediaTypeFactory.setFullScreen(this);
        MediaTypeFactory.hideNavigation(this);
        MediaTypeFactory.keepScreenOn(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.rv);
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        progressView = findViewById(R.id.pb);
        messageView = findViewById(R.id.tv_message);

        String tmdbId = getIntent().getStringExtra("tmdb_id");
        // A missing extra is passed as "", so the task never receives null.
        new IptvLoadTask(this, tmdbId == null ? "" : tmdbId, new CallbackDispatcher(this, 8)).execute(null);
    }

    /**
     * The load has ended: the grid when there are images, else errorMessage.
     */
    public final void showResult() {
        // The spinner is hidden in both outcomes.
        progressView.setVisibility(View.GONE);
        if (!images.isEmpty()) {
            messageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (DeviceUtils.isTvBox(this)) {
                // On TV the grid takes focus so the remote can move between the images.
                recyclerView.requestFocus();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            messageView.setText(errorMessage);
            messageView.setVisibility(View.VISIBLE);
        }
    }
}
