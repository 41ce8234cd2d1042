package selnetor.binge4k.activity.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.victortech.BaseActivity;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;

import app.callback2.StreamSyncTask;
import app.channels.AdManager;
import app.channels.FavoritesDatabase;
import app.dialogs.DialogHelper;
import app.entity.MovieEntity;
import app.listeners.WindowInsetsPadder;
import app.media.AppDataHelper;
import app.models.DownloadItem;
import app.models.StreamItem;
import app.ui.callbacks.BitmapColorCallback;
import app.ui.callbacks.HomeSectionCallback;
import app.ui.callbacks.MovieUiListener;
import app.ui.callbacks.MovieUiProgressRunnable;
import app.util.Constants;
import com.squareup.picasso.Picasso;
import config.AppConfig;
import updates.UpdateCheckTask;
import dialogs.DialogActionListener;
import prefs.ActivityDialog;
import store.DateStore;
import theme.ThemeHelper;

import java.util.List;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.ExoPlayerActivity;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.db.AppDatabase;

/**
 * The movie home: live TV, movies and series tiles with their reload rows and progress bars, the
 * shortcuts to EPG, multiple screen, catch-up, radio, downloads, notifications, profile, users and
 * settings, and a poster with its action buttons tinted from the poster's colours. Movies load
 * through MovieUiListener. The poster is the newest stored movie's; its buttons play it, add it to
 * the favourites, download it, share its name, open its details or close the poster.
 */
public class MovieUiActivity extends BaseActivity implements View.OnClickListener, DialogActionListener {

    public static final int DEFAULT_CODE = 0;
    public ActivityDialog dateStore;
    public ProgressDialog loadingDialog;
    // The movie bar, its tick and the view its tickers post on.
    public ProgressBar progressBar;
    public int progressValue = 0;
    public View progressView;
    public HomeSectionCallback live, series;
    // The poster's action buttons, tinted from its colours.
    public View playButton, favoriteButton, downloadButton, shareButton, infoButton, closeButton;
    // Set while a poster load should show the buttons even when the poster fails.
    public Boolean refreshPending = Boolean.FALSE;
    // The movie the poster shows, and the target its colours load into (Picasso holds targets
    // weakly).
    public MovieEntity posterMovie;
    public BitmapColorCallback posterTarget;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_themes_movie_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_ui), new WindowInsetsPadder(28));
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeHelper.getBackgroundResource(this));

        dateStore = new ActivityDialog(this, 12);
        loadingDialog = new ProgressDialog(this, Boolean.TRUE);
        progressView = progressBar = findViewById(R.id.pb_movie);
        Constants.setWifiIcon(findViewById(R.id.iv_wifi), this);

        playButton = findViewById(R.id.btn_play);
        favoriteButton = findViewById(R.id.btn_favorite);
        downloadButton = findViewById(R.id.btn_download);
        shareButton = findViewById(R.id.btn_share);
        infoButton = findViewById(R.id.btn_info);
        closeButton = findViewById(R.id.btn_close);
        for (View button : new View[]{playButton, favoriteButton, downloadButton, shareButton, infoButton, closeButton}) {
            button.setOnClickListener(this::onPosterAction);
        }

        live = new HomeSectionCallback(this, 0, -1);
        series = new HomeSectionCallback(this, 2, -1);
        HomeSectionCallback.wire(this, live, this, series, this);
        live.showBackgroundRefresh();
        series.showBackgroundRefresh();
        // A background refresh at start stored new movies: the date is marked and the bar runs to
        // the end.
        boolean refreshed = AppConfig.movieRefresh.equals("1");
        if (refreshed) {
            AppConfig.movieRefresh = "0";
            dateStore.markAdded("date_movies");
        }
        setDateState(DateStore.isDateEmpty(dateStore, "date_movies"), "date_movies", true);
        if (!dateStore.getDateValue("date_movies").isEmpty()) {
            loadPoster();
        }
        if (refreshed) {
            findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressValue = 0;
            progressBar.setProgress(0);
            progressView.postDelayed(new MovieUiProgressRunnable(this, 1), 10L);
        }

        // The panel is asked once whether a newer build is offered; the callback opens the update
        // dialog.
        if (NetworkUtils.isConnected(this)) {
            new UpdateCheckTask(this, new MovieUiListener(this)).execute(null);
        }
        getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.p0_2(this, 25));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.select_live).requestFocus();
        }
    }

    /**
     * The movie tile opens the movies, or downloads them when nothing is stored yet; its reload
     * row asks before loading again. The other tiles are the shared shortcuts.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id != R.id.select_movie && id != R.id.ll_movie_auto_renew) {
            HomeSectionCallback.openShortcut(this, v, live);
        } else if (dateStore.getDateValue("date_movies").isEmpty()) {
            loadMovies();
        } else if (id == R.id.ll_movie_auto_renew) {
            DialogHelper.showReloadDataDialog(this, "date_movies", this);
        } else {
            Intent intent = new Intent(this, MovieActivity.class);
            intent.putExtra("pageType", "online");
            startActivity(intent);
        }
    }

    @Override
    public final void onMenuSelected() {
        loadMovies();
    }

    private void loadMovies() {
        if (!NetworkUtils.isConnected(this)) {
            progressBar.setVisibility(View.GONE);
            Toasty.makeText(this, Boolean.TRUE, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        new StreamSyncTask(this, new MovieUiListener(this), 1).execute(null);
    }

    /**
     * The poster: the newest stored movie, read off the main thread (Room refuses the main thread).
     * Its picture goes to the poster view, whose load ends in MovieUiListener, and to
     * BitmapColorCallback for the buttons' colours.
     */
    public final void loadPoster() {
        AppDatabase database = (AppDatabase) new AppDataHelper(this, 17).secondary;
        AsyncTask.execute(() -> {
            List<MovieEntity> movies = database.movieDao().getAll();
            if (!movies.isEmpty()) {
                progressView.post(() -> showPoster(movies.get(movies.size() - 1)));
            }
        });
    }

    private void showPoster(MovieEntity movie) {
        if (isFinishing()) {
            return;
        }
        posterMovie = movie;
        if (movie.streamIcon == null || movie.streamIcon.isEmpty()) {
            refreshState(this);
            return;
        }
        ImageView poster = findViewById(R.id.iv_poster);
        poster.setVisibility(View.VISIBLE);
        findViewById(R.id.pb).setVisibility(View.VISIBLE);
        refreshPending = Boolean.TRUE;
        Picasso.get().load(movie.streamIcon).into(poster, new MovieUiListener(this));
        posterTarget = new BitmapColorCallback(this, 0);
        Picasso.get().load(movie.streamIcon).resize(100, 100).centerCrop().into(posterTarget);
    }

    // The poster's buttons act on its movie the way the movie's details page does.
    public final void onPosterAction(View v) {
        MovieEntity movie = posterMovie;
        int id = v.getId();
        if (id == R.id.btn_close) {
            findViewById(R.id.ll_poster_actions).setVisibility(View.GONE);
            findViewById(R.id.iv_poster).setVisibility(View.GONE);
        } else if (id == R.id.btn_play) {
            Intent intent = new Intent(this, ExoPlayerActivity.class);
            intent.putExtra("player_type", "movie");
            intent.putExtra("movie_id", movie.streamId);
            intent.putExtra("movie_title", movie.name);
            intent.putExtra("movie_container", movie.containerExtension);
            intent.putExtra("movie_rating", movie.rating);
            intent.putExtra("movie_poster", movie.streamIcon);
            intent.putExtra("movie_year", "");
            startActivity(intent);
        } else if (id == R.id.btn_favorite) {
            new FavoritesDatabase(this).addItem("fav_movie", new StreamItem(movie.name, movie.streamId, movie.streamIcon, movie.rating, "", ""), 0);
            Toasty.makeText(this, getString(R.string.fav_success), 1);
        } else if (id == R.id.btn_download) {
            String extension = Constants.formatExtension(movie.containerExtension);
            if (Boolean.FALSE.equals(new FavoritesDatabase(this).hasDownload("download_movie", movie.streamId, extension))) {
                String url = dateStore.getServerUrl("") + "movie/" + dateStore.getUsername() + "/" + dateStore.getPassword() + "/" + movie.streamId + "." + movie.containerExtension;
                new AdManager(this).startDownload(new DownloadItem(movie.name, movie.streamId, movie.streamIcon, url, extension), "download_movie");
                Toasty.makeText(this, getString(R.string.downloading), 2);
            } else {
                Toasty.makeText(this, getString(R.string.already_download), 2);
            }
        } else if (id == R.id.btn_share) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, movie.name);
            startActivity(Intent.createChooser(send, getString(R.string.home_share)));
        } else {
            Intent intent = new Intent(this, DetailsMovieActivity.class);
            intent.putExtra("stream_id", movie.streamId);
            intent.putExtra("stream_name", movie.name);
            intent.putExtra("stream_icon", movie.streamIcon);
            intent.putExtra("stream_rating", movie.rating);
            startActivity(intent);
        }
    }

    // The poster is shown: its action buttons appear.
    public static void refreshState(MovieUiActivity activity) {
        activity.findViewById(R.id.ll_poster_actions).setVisibility(View.VISIBLE);
    }

    /**
     * A section with no stored date (empty TRUE) shows the download icon and, when showOverlay is
     * true, its overlay; otherwise the reload icon and the "last updated" text.
     */
    public final void setDateState(Boolean empty, String key, boolean showOverlay) {
        HomeSectionCallback.showDate(this, dateStore, key, showOverlay, -1, empty);
    }

    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(AppConfig.dateRefresh)) {
            AppConfig.dateRefresh = Boolean.FALSE;
            for (String key : HomeSectionCallback.KEYS) {
                setDateState(DateStore.isDateEmpty(dateStore, key), key, true);
            }
        }
        if (Boolean.TRUE.equals(AppConfig.wasRecreated)) {
            AppConfig.wasRecreated = Boolean.FALSE;
            recreate();
        }
        super.onResume();
    }
}
