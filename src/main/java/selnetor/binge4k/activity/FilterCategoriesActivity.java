package selnetor.binge4k.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.a_2;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.utils.DeviceUtils;

import java.util.ArrayList;

import app.channels.FavoritesDatabase;
import app.listeners.ActivityInsetsListener;
import app.listeners.ScreenLoadTask;
import app.media.AppDataHelper;
import screen.MediaTypeFactory;

import selnetor.binge4k.R;

/**
 * Picks which categories a list shows (extra "cat_type": live, movie or series). Each tap saves
 * at once in the matching filter table; when anything changed, the caller gets RESULT_OK and
 * reloads its list.
 */
public class FilterCategoriesActivity extends a_2 {

    public String type;
    public String contentType;
    public String filter = "";
    public boolean filtersChanged = false;

    public ProgressDialog progressDialog;
    public AppDataHelper dataHelper;
    public FavoritesDatabase helper;
    public FavoritesDatabase database;

    public ArrayList categories;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ActivityInsetsListener(19));

        MediaTypeFactory.applyWindowSettings(this);
        MediaTypeFactory.applyDisplaySettings(this);
        MediaTypeFactory.applyScreenSettings(this);

        findViewById(R.id.theme_bg).setBackgroundResource(sidesheet.SideSheetHelper.getThemeBackground(this));

        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        type = getIntent().getStringExtra("cat_type");
        if (type == null) {
            type = "live";
        }
        contentType = type;

        progressDialog = new ProgressDialog(this);
        dataHelper = new AppDataHelper(this, 17);
        helper = new FavoritesDatabase(this);
        database = helper;
        categories = new ArrayList<>();

        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        new ScreenLoadTask(this, 5).execute(null);
    }

    @Override
    public void finish() {
        // The list screens reload only on RESULT_OK with data.
        if (filtersChanged) {
            setResult(RESULT_OK, new Intent());
        }
        super.finish();
    }

    @Override
    public final void onDestroy() {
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
        return R.layout.activity_filter_categories;
    }

    // Shows the list when it has categories, otherwise the empty-state row.
    public final void updateEmptyState() {
        if (!categories.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this))
                recyclerView.requestFocus();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View emptyView = inflater.inflate(R.layout.row_empty, null);
            emptyView.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(emptyView);
        }
    }
}
