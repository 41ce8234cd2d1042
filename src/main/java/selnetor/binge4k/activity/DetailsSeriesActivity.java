/*
 * Shows one series: a poster and blurred backdrop from the cover URL, its favourite state and,
 * once a background request returns, the plot, a horizontal strip of season tabs and a vertical
 * list of one season's episodes. onCreate reads the series extras, wires the back, favourite,
 * trailer and report controls, and then calls fetchSeriesInfo. fetchSeriesInfo posts
 * "get_series_info" off the main thread, fills seasons and allEpisodes, and returns "1" or "0" as
 * a status. Its onPostExecute builds the season strip, selects the first season and calls
 * loadEpisodes. loadEpisodes copies the matching items of allEpisodes into episodeList for the
 * episode adapter. Both adapters receive the same EpisodeSelectListener, and seasonId links the
 * selected tab to loadEpisodes.
 */
package selnetor.binge4k.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.NetworkUtils;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import app.channels.FavoritesDatabase;
import app.listeners.ActivityInsetsListener;
import app.listeners.BlurImageCallback;
import app.listeners.DetailsSeriesClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.EpisodeSelectListener;
import app.models.DateTab;
import app.models.EpisodeItem;
import app.models.SeriesItem;
import app.models.SeriesInfo;
import app.ui.adapters.EpisodesAdapter;
import app.ui.adapters.MultiTypeAdapter;
import app.util.Constants;
import prefs.ActivityDialog;
import screen.MediaTypeFactory;
import tasks.AsyncTask2;

import selnetor.binge4k.R;

/**
 * Series details (extras "series_id", "series_name", "series_rating", "series_cover"): the series
 * info from the server ("get_series_info"), a tab per season and the episodes of the selected
 * season. Favourite, trailer and report are on the page; an episode plays in ExoPlayerActivity.
 */
public class DetailsSeriesActivity extends a_2 {

    public static final int DEFAULT_FLAG = 0;
    public static final int SCREEN_ORIENTATION = 0;

    public String seriesId;
    public String seriesName;
    public String seriesRating;
    public String seriesCover;
    /**
     * Stays empty unless the info object carries a "youtube_trailer" value.
     */
    public String trailerId = "";
    /**
     * Holds "0" until the first loaded season replaces it; loadEpisodes compares it with each
     * episode's season string.
     */
    public String seasonId = "0";

    public ActivityDialog repository;
    public FavoritesDatabase favoritesDb;
    /**
     * Resolved once from SideSheetHelper and reused for both the blur and alpha image views.
     */
    public int themeResId;

    public ImageView favoriteIcon;
    public ProgressDialog progressDialog;
    public RecyclerView seasonRecycler, episodeRecycler;

    public SeriesInfo seriesInfo;
    /**
     * Filled in the background task with one DateTab per season key; its first entry decides the
     * season shown first.
     */
    public final ArrayList seasons = new ArrayList();
    // The episodes of the selected season; all holds those of every season.
    public final ArrayList episodeList = new ArrayList();
    public final ArrayList allEpisodes = new ArrayList();
    /**
     * Stays empty unless the info object has a "plot"; it is shown in tv_plot and passed to every
     * EpisodesAdapter.
     */
    public String plot = "";
    public EpisodeSelectListener episodeController;
    // Picasso keeps its targets weakly, so the backdrop target lives as long as the screen.
    public BlurImageCallback backdropTarget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg_details), new ActivityInsetsListener(15));

        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);

        themeResId = sidesheet.SideSheetHelper.getThemeBackground(this);
        ImageView blurView = findViewById(R.id.iv_bg_blur);
        // Both image layers start from the theme drawable, so the page has a background even
        // without a cover.
        blurView.setImageResource(themeResId);
        ((ImageView) findViewById(R.id.iv_alpha)).setImageResource(themeResId);

        // One listener class serves the back arrow, the favourite icon and the trailer button,
        // told apart by the number passed with each.
        findViewById(R.id.iv_back_page).setOnClickListener(new DetailsSeriesClickListener(this, 2));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // Any of these extras may be null; only seriesCover is checked before use, and the rest
        // are used as they come.
        seriesId = getIntent().getStringExtra("series_id");
        seriesName = getIntent().getStringExtra("series_name");
        seriesRating = getIntent().getStringExtra("series_rating");
        seriesCover = getIntent().getStringExtra("series_cover");

        repository = new ActivityDialog(this, 12);
        favoritesDb = new FavoritesDatabase(this);
        progressDialog = new ProgressDialog(this);
        episodeController = new EpisodeSelectListener(this);

        ((TextView) findViewById(R.id.tv_page_title)).setText(seriesName);

        ImageView posterView = findViewById(R.id.iv_poster);
        // With no cover URL, neither image request is made and backdropTarget stays null.
        if (seriesCover != null && !seriesCover.isEmpty()) {
            // The poster shows placeholder_horizontal while loading and on error; the backdrop
            // load sets no placeholder.
            Picasso.get().load(seriesCover).placeholder(R.drawable.placeholder_horizontal)
                    .error(R.drawable.placeholder_horizontal).into(posterView);
            backdropTarget = new BlurImageCallback(this, blurView, 1);
            Picasso.get().load(seriesCover).into(backdropTarget);
        }

        favoriteIcon = findViewById(R.id.iv_fav);
        // The favourite state is read once here, under "fav_series" and keyed by seriesId.
        favoriteIcon.setImageResource(favoritesDb.isFavorite("fav_series", seriesId)
                ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        favoriteIcon.setOnClickListener(new DetailsSeriesClickListener(this, 0));
        findViewById(R.id.ll_play_trailer).setOnClickListener(new DetailsSeriesClickListener(this, 1));
        // The report listener gets a SeriesItem rebuilt from the extras, with an empty last field.
        findViewById(R.id.iv_feedback).setOnClickListener(new DispatchClickListener(0, this,
                new SeriesItem(seriesName, seriesId, seriesCover, seriesRating, "")));

        seasonRecycler = findViewById(R.id.rv_seasons);
        // Seasons scroll sideways as tabs, and episodes scroll down below them.
        seasonRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        episodeRecycler = findViewById(R.id.rv_episodes);
        episodeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // On a TV box, focus starts on the favourite icon.
        if (DeviceUtils.isTvBox(this))
            favoriteIcon.requestFocus();

        // Called last, after every view and field that the request and its result touch has been
        // set up.
        fetchSeriesInfo();
    }

    @Override
    public final void onDestroy() {
        // A progress dialog still showing is cancelled so it does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            sidesheet.SideSheetHelper.closeSideSheet(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int v() {
        return R.layout.activity_details_series;
    }

    /**
     * Parses the reply on a background thread and hands results to the screen through fields. The
     * task result is only a status: "1" when parsing finished or there were no episodes, and "0"
     * for any exception. When offline, the pb_trailer spinner is never hidden.
     */
    public final void fetchSeriesInfo() {
        // Offline, only a toast is shown.
        if (!NetworkUtils.isConnected(this)) {
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
            return;
        }
        new AsyncTask2() {
            @Override
            public void onPreExecute() {
                progressDialog.show();
            }

            @Override
            public Object doInBackground(Object param) {
                try {
                    // The POST goes to the URL built by repository.buildUrl for player_api.php,
                    // carrying the action, the series id and the stored credentials.
                    String response = Constants.postRequest(repository.buildUrl("player_api.php"),
                            Constants.buildParams("get_series_info", "series_id", seriesId,
                                    repository.getUsername(), repository.getPassword()));
                    JSONObject root = new JSONObject(response);
                    JSONObject info = root.optJSONObject("info");
                    if (info != null) {
                        // The release date comes from "releaseDate", else "release_date", else
                        // stays empty.
                        seriesInfo = new SeriesInfo(info.optString("releaseDate", info.optString("release_date", "")));
                        trailerId = info.optString("youtube_trailer", "");
                        plot = info.optString("plot", "");
                    }
                    JSONArray seasonArray = root.optJSONArray("seasons");
                    JSONObject episodes = root.optJSONObject("episodes");
                    // A reply with no "episodes" object still reports "1", but seasons stays
                    // empty, so onPostExecute shows the no-data toast.
                    if (episodes == null) {
                        return "1";
                    }
                    // One tab per season key of "episodes", named from "seasons" where it has one.
                    Iterator<String> keys = episodes.keys();
                    while (keys.hasNext()) {
                        String season = keys.next();
                        String name = "Season " + season;
                        if (seasonArray != null) {
                            // The scan does not stop at a match, so the last entry with this
                            // season_number and a non-empty name wins. For example, key "2" with
                            // an entry whose season_number is 2 and name is "Specials" gives the
                            // tab "Specials"; without such an entry the tab stays "Season 2".
                            for (int i = 0; i < seasonArray.length(); i++) {
                                JSONObject s = seasonArray.getJSONObject(i);
                                if (season.equals(s.optString("season_number")) && !s.optString("name").isEmpty()) {
                                    name = s.optString("name");
                                }
                            }
                        }
                        seasons.add(new DateTab(name, season));
                        // getJSONArray throws if a season key does not hold an array, and the
                        // catch then turns the whole load into "0".
                        JSONArray list = episodes.getJSONArray(season);
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject e = list.getJSONObject(i);
                            JSONObject ei = e.optJSONObject("info");
                            // A missing "id" also throws. A missing extension falls back to "mp4",
                            // and picture, plot, duration and rating are empty when "info" is
                            // absent.
                            allEpisodes.add(new EpisodeItem(e.getString("id"), e.optString("title"),
                                    e.optString("container_extension", "mp4"), season,
                                    ei == null ? "" : ei.optString("movie_image", ""),
                                    ei == null ? "" : ei.optString("plot", ""),
                                    ei == null ? "" : ei.optString("duration", ""),
                                    ei == null ? "" : ei.optString("rating", "")));
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    // Any network or parse failure ends as "0"; entries added to the lists before
                    // the failure stay in them.
                    return "0";
                }
            }

            @Override
            public void onPostExecute(Object result) {
                // A screen that is already finishing is left alone, so its views and dialog are
                // not touched.
                if (isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                // The trailer button works once the info is in (its click checks pb_trailer).
                findViewById(R.id.pb_trailer).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_plot)).setText(plot);
                // A failed load or zero seasons stops here with a toast, and neither list gets an
                // adapter.
                if (!"1".equals(result) || seasons.isEmpty()) {
                    Toasty.makeText(DetailsSeriesActivity.this, getString(R.string.err_no_data_found), Toast.LENGTH_SHORT);
                    return;
                }
                seasonRecycler.setAdapter(new MultiTypeAdapter(DetailsSeriesActivity.this, seasons, episodeController));
                // The first tab becomes the selected season; for example, tabs for keys "1" and
                // "2" select "1".
                seasonId = ((DateTab) seasons.get(0)).seasonId;
                loadEpisodes();
            }
        }.execute(null);
    }

    // Shows the episodes of seasonId.
    public final void loadEpisodes() {
        // Cleared first, so switching seasons replaces the shown episodes instead of appending to
        // them.
        episodeList.clear();
        for (Object item : allEpisodes) {
            // Each episode carries the key it was read under, so it matches exactly one tab's
            // seasonId.
            if (((EpisodeItem) item).season.equals(seasonId)) {
                episodeList.add(item);
            }
        }
        // An episode without its own picture shows the series cover.
        episodeRecycler.setAdapter(new EpisodesAdapter(this, episodeList, seriesCover, plot, episodeController));
    }
}
