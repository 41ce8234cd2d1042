/*
 * Shows three vertical category lists, for live TV, movies and series, each in its own
 * RecyclerView with its own EpgAdapter over one of three final lists. onCreate sets the layout,
 * wires the back button (hidden on TV boxes), attaches all three adapters and only then starts a
 * ScreenLoadTask.
 */
package selnetor.binge4k.activity;

import android.os.Bundle;
import android.view.View;

import androidx.mediarouter.app.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.ActivityInsetsListener;
import app.listeners.ScreenLoadTask;

import app.media.AppDataHelper;

import screen.MediaTypeFactory;

import app.ui.adapters.EpgAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

import selnetor.binge4k.R;

public class ManageCategoriesActivity extends AppCompatActivity {
    public static final int requestCode = 0;
    public RecyclerView liveCategoryList;
    public RecyclerView movieCategoryList;
    public RecyclerView seriesCategoryList;
    public EpgAdapter liveAdapter;
    public EpgAdapter movieAdapter;
    public EpgAdapter seriesAdapter;
    public AppDataHelper helper;
    /**
     * These final lists are handed to the adapters at construction. Whatever fills them must
     * change these same objects in place, because the fields cannot point to a new list.
     */
    public final ArrayList liveCategories = new ArrayList();
    public final ArrayList movieCategories = new ArrayList();
    public final ArrayList seriesCategories = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class extends AppCompatActivity, so the layout is set here directly, and this must
        // come before every findViewById below.
        setContentView(R.layout.activity_manage_categories);

        // Apply window insets
        View rootView = findViewById(R.id.theme_bg);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new ActivityInsetsListener(23));

        MediaTypeFactory.setupWindow(this);
        // Kept in a field, so the helper stays reachable for the life of the activity.
        helper = new AppDataHelper(this, 17);

        MediaTypeFactory.setupSystemBars(this);
        MediaTypeFactory.setupScreen(this);

        // Setup back button
        findViewById(R.id.iv_back_page).setOnClickListener(new c_2(this, 12));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // Setup Live Categories
        liveCategoryList = findViewById(R.id.rv_live_categories);
        liveCategoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // All three adapters are built the same way, with 3 as the last argument; only the backing
        // list differs.
        liveAdapter = new EpgAdapter(liveCategories, this,
                3);
        liveCategoryList.setAdapter(liveAdapter);

        // Setup Movie Categories
        movieCategoryList = findViewById(R.id.rv_movie_categories);
        movieCategoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        movieAdapter = new EpgAdapter(movieCategories, this,
                3);
        movieCategoryList.setAdapter(movieAdapter);

        // Setup Series Categories
        seriesCategoryList = findViewById(R.id.rv_series_categories);
        seriesCategoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        seriesAdapter = new EpgAdapter(seriesCategories, this,
                3);
        seriesCategoryList.setAdapter(seriesAdapter);

        // Load categories
        new ScreenLoadTask(this, 7).execute(null);
    }
}
