/*
 * Builds a page of horizontal series rows, choosing at creation between reading the stored series
 * and first downloading them. onCreateView checks the "date_series" setting. When it is empty,
 * downloadSeries runs and, on a "1" status, sets that key and goes on to loadData. Otherwise
 * loadData starts at once. ContentLoadTask is handed the fragment itself, and buildRows, groupRows
 * and showRows work on the shared rows and visibleRows lists and on the views found in
 * onCreateView, so those views must exist before any of them runs.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.NetworkUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.callback2.StreamSyncTask;
import app.listeners.ContentLoadTask;
import app.media.AppDataHelper;
import app.models.GroupEntry;
import app.models.HomeRow;
import app.models.SeriesItem;
import listeners.CategoryListener;
import prefs.ActivityDialog;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.DetailsSeriesActivity;

/**
 * The Vibe home's series page: the series in rows, the newest first and then one row per category,
 * five rows to a page. ContentLoadTask kind 6 builds the rows once series are stored; with none
 * stored, the page downloads them first.
 */
public class SeriesHomeFragment extends Fragment {

    // Series in one row.
    public static final int ROW_SIZE = 20;
    public AppDataHelper dataHelper;
    // One settings store under the three names its callers use.
    public ActivityDialog settings, cache, prefHelper;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public View emptyView;
    public LinearLayout rowsView;
    /**
     * showRows draws only visibleRows and never reads this list directly.
     */
    public final ArrayList rows = new ArrayList();
    public final ArrayList visibleRows = new ArrayList();
    public int page = 1;
    public boolean isLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home_rows, container, false);
        progressBar = root.findViewById(R.id.pb_rows);
        emptyView = root.findViewById(R.id.tv_empty);
        rowsView = root.findViewById(R.id.ll_rows);
        settings = cache = prefHelper = new ActivityDialog(requireContext(), 12);
        dataHelper = new AppDataHelper(requireContext(), 17);
        progressDialog = new ProgressDialog(requireContext(), Boolean.TRUE);
        // An empty value means no series download has succeeded yet, since downloadSeries sets
        // this key only on a "1" status.
        if (settings.getDateValue("date_series").isEmpty()) {
            downloadSeries();
        } else {
            loadData();
        }
        return root;
    }

    public final void loadData() {
        // Hides an empty view left by an earlier failed or offline attempt before the rows load
        // again.
        emptyView.setVisibility(View.GONE);
        new ContentLoadTask(this).execute(null);
    }

    // No series list stored yet: it is downloaded the way the other homes' series tiles do, then
    // its rows are built.
    public final void downloadSeries() {
        // When offline, the empty view is shown and nothing is started, so neither the dialog nor
        // the progress bar appears.
        if (!NetworkUtils.isConnected(requireContext())) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        new StreamSyncTask(requireActivity(), new CategoryListener() {
            @Override
            public void onStart() {
                progressDialog.show();
                setLoading(SeriesHomeFragment.this, true);
            }

            @Override
            public void onResult(String status, String message) {
                // The reply can arrive after the fragment has left its activity, where
                // requireActivity and getString would throw, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                if (status.equals("1")) {
                    // Setting the key sends later creations of this page straight to loadData.
                    settings.markAdded("date_series");
                    loadData();
                } else {
                    // On any status other than "1", the progress bar shown in onStart is hidden
                    // and the empty view stands in for the rows.
                    setLoading(SeriesHomeFragment.this, false);
                    emptyView.setVisibility(View.VISIBLE);
                    Toasty.makeText(requireActivity(), getString(R.string.err_server_not_connected), 0);
                }
            }
        }, 2).execute(null);
    }

    // The first row: the newest series (top is sorted newest first).
    public final void buildRows(ArrayList rows, ArrayList top) {
        // The subList is copied into a new list, so the row holds its own items. With 7 series the
        // row gets all 7; with 50 it gets only the first 20.
        rows.add(new HomeRow(getString(R.string.recently_add), new ArrayList(top.subList(0, Math.min(ROW_SIZE, top.size())))));
    }

    // One row per category that holds series, in the categories' order.
    public static void groupRows(ArrayList categories, ArrayList rows, ArrayList top) {
        for (Object c : categories) {
            GroupEntry category = (GroupEntry) c;
            ArrayList items = new ArrayList();
            for (Object m : top) {
                // The size check caps each row at ROW_SIZE. Series are taken in top's order, so a
                // category with 30 matches keeps its first 20.
                if (category.id.equals(((SeriesItem) m).categoryId) && items.size() < ROW_SIZE) {
                    items.add(m);
                }
            }
            // A category with no matching series gets no row, so there can be fewer rows than
            // categories.
            if (!items.isEmpty()) {
                rows.add(new HomeRow(category.name, items));
            }
        }
    }

    public static void setLoading(SeriesHomeFragment fragment, boolean loading) {
        fragment.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    // The visible rows: a title and the series' covers; a cover opens the series' details.
    public final void showRows() {
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Old rows are removed first, so calling showRows again redraws the page instead of
        // appending a second copy.
        rowsView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (Object r : visibleRows) {
            HomeRow row = (HomeRow) r;
            View rowView = inflater.inflate(R.layout.row_home_rows, rowsView, false);
            ((TextView) rowView.findViewById(R.id.tv_row_title)).setText(row.title);
            LinearLayout cards = rowView.findViewById(R.id.ll_row_items);
            for (Object m : row.items) {
                SeriesItem series = (SeriesItem) m;
                View card = inflater.inflate(R.layout.row_home_card, cards, false);
                ((TextView) card.findViewById(R.id.tv_card_title)).setText(series.name);
                // Picasso rejects an empty path, so a missing or empty cover leaves the layout's
                // own image in place.
                if (series.cover != null && !series.cover.isEmpty()) {
                    Picasso.get().load(series.cover).into((ImageView) card.findViewById(R.id.iv_card_poster));
                }
                // Each card's lambda captures its own series, so the details screen gets the id,
                // name, rating and cover of the card tapped.
                card.setOnClickListener(v -> {
                    Intent intent = new Intent(requireActivity(), DetailsSeriesActivity.class);
                    intent.putExtra("series_id", series.id);
                    intent.putExtra("series_name", series.name);
                    intent.putExtra("series_rating", series.rating);
                    intent.putExtra("series_cover", series.cover);
                    startActivity(intent);
                });
                cards.addView(card);
            }
            rowsView.addView(rowView);
        }
    }
}
