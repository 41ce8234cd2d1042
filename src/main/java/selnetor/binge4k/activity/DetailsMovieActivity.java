/*
 * Details page for one movie, identified by the "stream_id", "stream_name", "stream_icon" and
 * "stream_rating" intent extras. onCreate binds the views and labels the play button Play or
 * Resume from a stored "movie_seek" position. It wires clicks through DetailsMovieClickListener
 * codes 1 to 8, fills four ad slots, registers a permission launcher, and finally calls
 * fetchVodInfo. That method sends a get_vod_info request whose reply goes to ActivityCallback.
 * playMovie does nothing until movie is set, then opens ExoPlayerActivity. refreshDownloadState
 * shows progress for this stream from DownloadService.downloadList and re-posts downloadPoller
 * every second on uiHandler until onPause removes it.
 */
package selnetor.binge4k.activity;

import app.dispatch.DispatchRunnable;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;

import app.listeners.BlurImageCallback;
import app.listeners.DetailsMovieCallback;
import app.listeners.DetailsMovieClickListener;
import app.listeners.ActivityInsetsListener;

import app.callback2.ActivityCallback;
import callbacks.ApiRequestTask;

import app.util.Constants;

import androidx.activity.result.ActivityResultLauncher;

import app.models.DownloadItem;
import app.model.MovieInfo;
import app.model.Movie;

import androidx.core.view.ViewCompat;

import app.channels.AdManager;
import app.channels.FavoritesDatabase;

import prefs.ActivityDialog;

import selnetor.binge4k.R;

/**
 * DetailsMovie Activity - Displays movie details and playback options.
 * 
 * Displays movie information, favorite status, download options, and playback controls.
 */
public class DetailsMovieActivity extends a_2 {

    /**
     * Looked up with the "movie_seek" key plus stream id and name to decide between Play and
     * Resume.
     */
    public FavoritesDatabase resumeStore;
    public ImageView posterView, favView, downloadView, downloadCloseView;
    public String streamId;
    public String streamName;
    public String streamIcon;
    public String streamRating;
    public ProgressBar downloadProgress;
    public TextView titleView, directedView, releaseView, durationView, genreView, castView, plotView;
    public ImageView ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5;
    public ActivityDialog repository;
    public LinearLayout pageLayout;
    public FrameLayout shimmerContainer;
    public RecyclerView otherSourcesList;
    public View otherSourcesProgress;
    public ProgressDialog progressDialog;
    public AdManager adLoader;
    /**
     * Registered in onCreate and launched by requestStoragePermission; the grant result is
     * delivered to DetailsMovieCallback.
     */
    public ActivityResultLauncher permissionLauncher;

    /**
     * Stays null until assigned; playMovie returns early while it is null, and
     * refreshDownloadState only marks it downloaded when set.
     */
    public Movie movie;

    public int themeResId;

    /**
     * Its releaseDate supplies the year passed to the player.
     */
    public MovieInfo movieInfo;
    // Picasso keeps its targets weakly, so the backdrop target lives as long as the screen.
    public BlurImageCallback backdropTarget;
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int SCREEN_ORIENTATION = 0;
    /**
     * Bound to the main looper, so posted runnables may touch views.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by refreshDownloadState with a one-second delay and removed in onPause.
     */
    public final DispatchRunnable downloadPoller = new DispatchRunnable(this, 14);

    public int pendingState = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg_details), 
                new ActivityInsetsListener(7));

        screen.MediaTypeFactory.applyWindowSettings(this);
        screen.MediaTypeFactory.applyDisplaySettings(this);
        screen.MediaTypeFactory.applyScreenSettings(this);

        // One theme drawable is kept and drawn into both the blurred backdrop and the alpha
        // overlay.
        themeResId = sidesheet.AppUtils.getThemeBackground(this);

        ((ImageView)findViewById(R.id.iv_bg_blur)).setImageResource(themeResId);
        ((ImageView)findViewById(R.id.iv_alpha)).setImageResource(themeResId);

        findViewById(R.id.iv_back_page).setOnClickListener(new DetailsMovieClickListener(this, 1));

        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        progressDialog = new ProgressDialog(this);

        // streamId is the key for the resume lookup, the download match and the vod_id request
        // parameter.
        streamId = getIntent().getStringExtra("stream_id");
        streamName = getIntent().getStringExtra("stream_name");
        streamIcon = getIntent().getStringExtra("stream_icon");
        streamRating = getIntent().getStringExtra("stream_rating");
        adLoader = new AdManager(this);
        resumeStore = new FavoritesDatabase(this);
        repository = new ActivityDialog(this, 12);

        pageLayout = findViewById(R.id.ll_page);
        shimmerContainer = findViewById(R.id.fl_shimmer);

        posterView = findViewById(R.id.iv_poster);

        titleView = findViewById(R.id.tv_page_title);
        favView = findViewById(R.id.iv_fav);
        downloadView = findViewById(R.id.iv_download);
        downloadProgress = findViewById(R.id.pb_download);
        downloadCloseView = findViewById(R.id.iv_download_close);

        directedView = findViewById(R.id.tv_directed);
        releaseView = findViewById(R.id.tv_release);
        durationView = findViewById(R.id.tv_duration);
        genreView = findViewById(R.id.tv_genre);
        castView = findViewById(R.id.tv_cast);
        plotView = findViewById(R.id.tv_plot);

        ratingStar1 = findViewById(R.id.iv_star_1);
        ratingStar2 = findViewById(R.id.iv_star_2);
        ratingStar3 = findViewById(R.id.iv_star_3);
        ratingStar4 = findViewById(R.id.iv_star_4);
        ratingStar5 = findViewById(R.id.iv_star_5);

        otherSourcesList = findViewById(R.id.rv_other_sources);
        otherSourcesProgress = findViewById(R.id.pb_other_sources);

        ProgressBar progressBar = findViewById(R.id.pr_movies);
        TextView watchTextView = findViewById(R.id.tv_play_movie);

        // A stored entry always switches the label to Resume, but the bar appears only for a
        // position above zero. A stored 0 therefore shows Resume with no bar. Math.toIntExact
        // throws when the value exceeds the int range, and the catch then hides the bar.
        if (resumeStore.hasEntry("movie_seek", streamId, streamName)) {
            watchTextView.setText(R.string.resume);
            try {
                long resumePosition = resumeStore.getSeekPosition("movie_seek", streamId, streamName);
                if (resumePosition > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(Math.toIntExact(resumePosition));
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            watchTextView.setText(R.string.play);
            progressBar.setVisibility(View.GONE);
        }

        // Each listener gets its own code, and the same class also handles the back icon with code
        // 1.
        favView.setOnClickListener(new DetailsMovieClickListener(this, 2));
        downloadCloseView.setOnClickListener(new DetailsMovieClickListener(this, 3));
        findViewById(R.id.ll_play_movie).setOnClickListener(new DetailsMovieClickListener(this, 4));

        findViewById(R.id.ExternalPlayer).setOnClickListener(new DetailsMovieClickListener(this, 5));
        findViewById(R.id.ll_play_trailer).setOnClickListener(new DetailsMovieClickListener(this, 6));
        findViewById(R.id.ll_images).setOnClickListener(new DetailsMovieClickListener(this, 7));
        findViewById(R.id.iv_feedback).setOnClickListener(new DetailsMovieClickListener(this, 8));

        LinearLayout adViewNative = findViewById(R.id.ll_adView);
        LinearLayout adViewNative2 = findViewById(R.id.ll_adView2);
        LinearLayout adViewNative3 = findViewById(R.id.ll_adView3);
        LinearLayout adViewNative4 = findViewById(R.id.ll_adView4);

        // All four slots are filled from the same detailsNativeAd setting.
        adLoader.showBanner(adViewNative, config.AppConfig.detailsNativeAd);
        adLoader.showBanner(adViewNative2, config.AppConfig.detailsNativeAd);
        adLoader.showBanner(adViewNative3, config.AppConfig.detailsNativeAd);
        adLoader.showBanner(adViewNative4, config.AppConfig.detailsNativeAd);

        // On TV boxes the play control takes focus so the remote can start playback directly.
        if (DeviceUtils.isTvBox(this))
            findViewById(R.id.ll_play_movie).requestFocus();

        // registerForActivityResult has to be called before the activity is started, which is why
        // it sits in onCreate and not in the click path.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new DetailsMovieCallback(this));

        // Called after the repository exists, because its username and password are part of the
        // request.
        fetchVodInfo();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.AppUtils.goHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        try {
            // Stops the one-second poll loop when the screen leaves the foreground; failures are
            // only logged so super.onPause still runs.
            uiHandler.removeCallbacks(downloadPoller);
        } catch (Exception e) {
            Log.e("DetailsMovieActivity", "onPause: ", e);
        }
        super.onPause();
    }

    @Override
    public final int v() {
        return R.layout.activity_details_movie;
    }

    public final void fetchVodInfo() {
        // Offline, a toast is shown and no request is sent.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
            return;
        }

        // Sends action get_vod_info with vod_id set to streamId and the stored credentials;
        // ActivityCallback with code 8 receives the result.
        ApiRequestTask dataTask = new ApiRequestTask(
                this, 
                new ActivityCallback(this, 8), 
                Constants.buildParams(
                        "get_vod_info",
                        "vod_id", 
                        streamId, 
                        repository.getUsername(), 
                        repository.getPassword()));
        dataTask.execute(null);
    }

    public final void playMovie() {
        if (movie == null) return;

        // The player gets the movie's id, title and container plus the rating and poster taken
        // from the intent extras.
        Intent videoIntent = new Intent(DetailsMovieActivity.this, ExoPlayerActivity.class);
        videoIntent.putExtra("player_type", "movie");
        videoIntent.putExtra("movie_id", movie.id);
        videoIntent.putExtra("movie_title", movie.title);
        videoIntent.putExtra("movie_container", movie.container);
        videoIntent.putExtra("movie_rating", streamRating);
        videoIntent.putExtra("movie_poster", streamIcon);

        // The year is the first four characters of releaseDate, so "2019-05-01" gives "2019". A
        // date shorter than four characters throws, is logged, and leaves the year empty.
        String releaseYear = "";
        if (movieInfo != null && movieInfo.releaseDate != null && !movieInfo.releaseDate.isEmpty()) {
            try {
                releaseYear = movieInfo.releaseDate.substring(0, 4);
            } catch (Exception e) {
                Log.e("DetailsMovieActivity", "Error parsing year from release date", e);
            }
        }
        videoIntent.putExtra("movie_year", releaseYear);

        startActivity(videoIntent);
    }

    public final void hideLoading() {
        // Boolean.TRUE.equals treats a null flag as false, so a null setting takes the progress
        // dialog path.
        if (Boolean.TRUE.equals(repository.isShimmerEnabled())) {
            shimmerContainer.setVisibility(View.GONE);
            shimmerContainer.removeAllViews();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Refresh download state.
     */
    public final void refreshDownloadState() {
        try {
            // Scans downloadList for the first item with this streamId and keeps its index to read
            // its progress. If the second of three items matches, index 1 is used.
            boolean isDownloadInProgress = false;
            int downloadProgressValue = 0;
            if (!DownloadService.downloadList.isEmpty()) {
                for (int i = 0; i < DownloadService.downloadList.size(); i++) {
                    if (streamId.equals(((DownloadItem) DownloadService.downloadList.get(i)).streamId)) {
                        isDownloadInProgress = true;
                        downloadProgressValue = i;
                        break;
                    }
                }

                if (isDownloadInProgress) {
                    // A match in the list marks the movie as downloaded, which keeps that flag in
                    // step with active downloads.
                    if (movie != null)
                        movie.downloaded = true;

                    downloadProgress.setVisibility(View.VISIBLE);
                    downloadCloseView.setVisibility(View.VISIBLE);
                    downloadProgress.setProgress(((DownloadItem) DownloadService.downloadList.get(downloadProgressValue)).progress);
                } else {
                    downloadProgress.setVisibility(View.GONE);
                    downloadCloseView.setVisibility(View.GONE);
                }
            } else {
                // An empty list hides both the progress bar and the cancel icon.
                downloadProgress.setVisibility(View.GONE);
                downloadCloseView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // ignored; polling continues below
        } finally {
            // poll again in one second
            uiHandler.removeCallbacks(downloadPoller);
            uiHandler.postDelayed(downloadPoller, 1000L);
        }
    }

    public final Boolean requestStoragePermission() {
        // The permission depends on API level: 33 and up asks for READ_MEDIA_VIDEO, 29 to 32 for
        // READ_EXTERNAL_STORAGE, and older versions for WRITE_EXTERNAL_STORAGE. API 30, for
        // example, checks READ_EXTERNAL_STORAGE.
        final String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO
                : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Manifest.permission.READ_EXTERNAL_STORAGE
                : Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When the permission is missing, the request is launched and false is returned at once.
        // The user's answer arrives later in DetailsMovieCallback, not through this return value.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(permission);
            return false;
        }
        return true;
    }
}
