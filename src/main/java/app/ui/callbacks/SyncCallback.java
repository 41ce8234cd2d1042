package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.interfaces.PosterLoadListener;
import app.models.PosterItem;
import listeners.CategoryListener;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ui.SportsActivity;

/**
 * Load callbacks of SportsActivity: 0 the live TV download, 2 the series download (both through
 * ResultCallback's shared steps), 1 the home posters the panel offers (get_poster, "sports_ui").
 */
public final class SyncCallback implements CategoryListener, PosterLoadListener {
    public final int mode;
    public final SportsActivity activity;

    public SyncCallback(SportsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (mode != 1) {
            ResultCallback.startLoad(activity, mode == 0 ? "date_tv" : "date_series");
        }
    }

    @Override
    public void onResult(String status, String message) {
        ResultCallback.endLoad(activity, mode == 0 ? "date_tv" : "date_series", status, message);
    }

    // The posters in a row under the tiles; with none ("0" or an empty list) the row stays hidden.
    @Override
    public void onEnd(String status, ArrayList items) {
        if (activity.isFinishing() || !"1".equals(status) || items.isEmpty()) {
            return;
        }
        LinearLayout posters = activity.findViewById(R.id.ll_posters);
        posters.removeAllViews();
        float density = activity.getResources().getDisplayMetrics().density;
        for (Object item : items) {
            ImageView poster = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (200 * density), (int) (112 * density));
            params.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
            poster.setLayoutParams(params);
            poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(((PosterItem) item).image).placeholder(R.color.bg_color_load).into(poster);
            posters.addView(poster);
        }
        posters.setVisibility(View.VISIBLE);
    }
}
