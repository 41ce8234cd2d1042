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
import androidx.victortech.utils.NetworkUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.callback2.StreamSyncTask;
import app.listeners.ContentLoadTask;
import app.media.AppDataHelper;
import app.models.GroupEntry;
import app.models.HomeRow;
import app.models.StreamItem;
import app.snowflake.ForwardingListener;
import prefs.ActivityDialog;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.DetailsMovieActivity;

/**
 * The Vibe home's first page: the movies in rows, the newest first and then one row per category,
 * five rows to a page. ContentLoadTask kind 5 builds the rows once movies are stored; with none
 * stored, the page downloads them first (ForwardingListener takes the download's end).
 */
public class MovieHomeFragment extends Fragment {

    // Movies in one row.
    public static final int ROW_SIZE = 20;
    public AppDataHelper dataHelper;
    // One settings store under the two names its callers use.
    public ActivityDialog settings, preferences;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public View emptyView;
    public LinearLayout rowsView;
    public final ArrayList rows = new ArrayList();
    public final ArrayList visibleRows = new ArrayList();
    public int page = 1;
    public boolean isLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_rows, container, false);
        progressBar = root.findViewById(R.id.pb_rows);
        emptyView = root.findViewById(R.id.tv_empty);
        rowsView = root.findViewById(R.id.ll_rows);
        settings = preferences = new ActivityDialog(requireContext(), 12);
        dataHelper = new AppDataHelper(requireContext(), 17);
        progressDialog = new ProgressDialog(requireContext(), Boolean.TRUE);
        if (settings.getDateValue("date_movies").isEmpty()) {
            downloadMovies();
        } else {
            new ContentLoadTask(this).execute(null);
        }
        return root;
    }

    // No movie list stored yet: it is downloaded the way the other homes' movie tiles do.
    public final void downloadMovies() {
        if (!NetworkUtils.isConnected(requireContext())) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        new StreamSyncTask(requireActivity(), new ForwardingListener(this, 23), 1).execute(null);
    }

    // The first row: the newest movies (top is sorted newest first).
    public final void buildRows(ArrayList rows, ArrayList top) {
        rows.add(new HomeRow(getString(R.string.recently_add), new ArrayList(top.subList(0, Math.min(ROW_SIZE, top.size())))));
    }

    // One row per category that holds movies, in the categories' order.
    public static void groupRows(ArrayList categories, ArrayList rows, ArrayList top) {
        for (Object c : categories) {
            GroupEntry category = (GroupEntry) c;
            ArrayList items = new ArrayList();
            for (Object m : top) {
                if (category.id.equals(((StreamItem) m).categoryId) && items.size() < ROW_SIZE) {
                    items.add(m);
                }
            }
            if (!items.isEmpty()) {
                rows.add(new HomeRow(category.name, items));
            }
        }
    }

    public static void setLoading(MovieHomeFragment fragment, boolean loading) {
        fragment.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    // The visible rows: a title and the movies' posters; a poster opens the movie's details.
    public final void showRows() {
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        rowsView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (Object r : visibleRows) {
            HomeRow row = (HomeRow) r;
            View rowView = inflater.inflate(R.layout.row_home_rows, rowsView, false);
            ((TextView) rowView.findViewById(R.id.tv_row_title)).setText(row.title);
            LinearLayout cards = rowView.findViewById(R.id.ll_row_items);
            for (Object m : row.items) {
                StreamItem movie = (StreamItem) m;
                View card = inflater.inflate(R.layout.row_home_card, cards, false);
                ((TextView) card.findViewById(R.id.tv_card_title)).setText(movie.name);
                if (movie.streamIcon != null && !movie.streamIcon.isEmpty()) {
                    Picasso.get().load(movie.streamIcon).into((ImageView) card.findViewById(R.id.iv_card_poster));
                }
                card.setOnClickListener(v -> {
                    Intent intent = new Intent(requireActivity(), DetailsMovieActivity.class);
                    intent.putExtra("stream_id", movie.streamId);
                    intent.putExtra("stream_name", movie.name);
                    intent.putExtra("stream_icon", movie.streamIcon);
                    intent.putExtra("stream_rating", movie.rating);
                    startActivity(intent);
                });
                cards.addView(card);
            }
            rowsView.addView(rowView);
        }
    }
}
