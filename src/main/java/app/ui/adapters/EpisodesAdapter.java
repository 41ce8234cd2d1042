/*
 * Lists episodes (EpisodeItem) for DetailsSeriesActivity. Each bind loads the thumbnail with
 * Picasso, shows a saved seek position as progress, converts the text rating for the rating bar,
 * formats the duration and uses placeholderPlot for an empty plot. A tap goes through
 * DispatchClickListener, and a long press opens a dialog via ItemLongClickListener2. Image
 * loading, progress, rating and duration each have their own catch, so a failure in one field does
 * not stop the rest of the row from binding.
 */
package app.ui.adapters;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.victortech.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.DetailsSeriesActivity;

import app.callback3.ImageCallback;
import app.channels.AdManager;
import app.channels.FavoritesDatabase;
import app.dispatch.MultiTaskRunnable;
import prefs.ActivityDialog;
import app.listeners.DispatchClickListener;
import app.listeners.EpisodeSelectListener;
import app.models.EpisodeItem;
import app.util.Constants;

public final class EpisodesAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final List items;
    public final String placeholderPlot;
    public final String sourceId;
    public final FavoritesDatabase seekStore;
    public final ActivityDialog imageCache;
    public final AdManager progressStore;
    public final EpisodeSelectListener listener;
    public final DetailsSeriesActivity activity;

    /**
     * seekStore is built once from the activity here and queried on every bind.
     */
    public EpisodesAdapter(DetailsSeriesActivity detailsSeriesActivity, ArrayList arrayList, String str, String str2, EpisodeSelectListener episodeSelectListener) {
        this.activity = detailsSeriesActivity;
        this.items = arrayList;
        this.listener = episodeSelectListener;
        this.sourceId = str;
        this.placeholderPlot = str2;
        this.seekStore = new FavoritesDatabase(detailsSeriesActivity);
        this.imageCache = new ActivityDialog(detailsSeriesActivity, 12);
        this.progressStore = new AdManager(detailsSeriesActivity);
    }

    @Override // b5.k0_2
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // b5.k0_2
    public final long getItemId(int i) {
        return i;
    }

    @Override // b5.k0_2
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) holder;
        EpisodeItem episodeItem = (EpisodeItem) this.items.get(i);
        try {
            String str = episodeItem.imageUrl;
            // With no image URL this runnable runs at once; otherwise it is handed to the callback
            // given to Picasso.
            MultiTaskRunnable multiTaskRunnable = new MultiTaskRunnable(15, this, episodeViewHolder);
            if (TextUtils.isEmpty(str)) {
                multiTaskRunnable.run();
            } else {
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(str);
                // Picasso's centerCrop needs a target size from resize. Together they scale and
                // crop the image to exactly 450 by 300 pixels.
                request.resize(450, 300);
                request.centerCrop();
                request.placeholder(R.drawable.placeholder_horizontal);
                request.error(R.drawable.placeholder_horizontal);
                request.into(episodeViewHolder.thumbnail, new ImageCallback(multiTaskRunnable, 27));
            }
        } catch (Exception unused) {
            Random random = Constants.random;
        }
        TextView textView = episodeViewHolder.title;
        RelativeLayout relativeLayout = episodeViewHolder.container;
        TextView textView2 = episodeViewHolder.duration;
        ProgressBar progressBar = episodeViewHolder.progressBar;
        String str2 = episodeItem.title;
        String str3 = episodeItem.plot;
        String str4 = episodeItem.rating;
        textView.setText(str2);
        try {
            // Reads the saved seek position under the epi_seek key for this episode's id and
            // title; a value of 0 or less hides the bar.
            long seek = this.seekStore.getSeekPosition("epi_seek", episodeItem.id, episodeItem.title);
            if (seek > 0) {
                progressBar.setVisibility(0);
                // Math.toIntExact throws for a value beyond int range, and the catch below then
                // hides the bar.
                progressBar.setProgress(Math.toIntExact(seek));
            } else {
                progressBar.setVisibility(8);
            }
        } catch (Exception unused2) {
            progressBar.setVisibility(8);
        }
        RatingBar ratingBar = episodeViewHolder.ratingBar;
        float f = 0.0f;
        try {
            // An empty rating is read as "0", which maps to about 0.56 stars below.
            if (str4.isEmpty()) {
                str4 = "0";
            }
            if (!str4.isEmpty()) {
                // Maps a 1–10 score linearly onto 1–5 stars: 10 gives (9 x 4 / 9) + 1 = 5, 1 gives
                // 1, and 5.5 gives 3. An unparseable value leaves f at 0.
                f = (float) ((Double.parseDouble(str4) - 1.0d) * 4.0d / 9.0d + 1.0d);
            }
        } catch (Exception unused3) {
        }
        ratingBar.setRating(f);
        try {
            // If formatting throws, the duration shows "0" instead of text left over from a
            // recycled row.
            textView2.setText(FormatUtils.formatTimeDuration(episodeItem.duration));
        } catch (Exception unused4) {
            textView2.setText("0");
        }
        episodeViewHolder.plot.setText(str3.isEmpty() ? this.placeholderPlot : str3);
        // Listeners are set on every bind, replacing any left on a recycled row; both receive the
        // holder rather than position i.
        relativeLayout.setOnClickListener(new DispatchClickListener(15, this, episodeViewHolder));
        relativeLayout.setOnLongClickListener(new ItemLongClickListener2(this, episodeViewHolder, 0));
    }

    @Override // b5.k0_2
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses row_list_episodes; the view type i is not consulted.
        return new EpisodeViewHolder(store.DateStore.inflate(viewGroup, R.layout.row_list_episodes, viewGroup, false));
    }
}
