/*
 * On creation the fragment checks the stored "date_tv". If it is empty, it downloads the live
 * streams with StreamSyncTask and, on status "1", records the date and loads the categories;
 * otherwise it loads the categories straight away. CategoryLoader hands its result back through a
 * ForwardingListener. loadSelectedCategory then reads the channels for selectedCategoryId off the
 * main thread, and showChannels draws one text row per channel. Each row opens the live TV screen
 * with pageType "online".
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.material.ProgressDialog;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback2.CategoryLoader;
import app.callback2.StreamSyncTask;
import app.channels.FavoritesDatabase;
import app.entity.ChannelEntity;
import app.media.AppDataHelper;
import app.models.StreamItem;
import app.snowflake.ForwardingListener;
import app.ui.adapters.CategoryAdapter;
import listeners.CategoryListener;
import prefs.ActivityDialog;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.LiveTvActivity;

/**
 * The Vibe home's live TV page: the live categories (favourites, recently watched and recently
 * added first) beside the channels of the selected one; a channel opens the live TV screen. With no
 * live list stored, the page downloads it first.
 */
public class LiveHomeFragment extends Fragment {

    // Channels the "recently added" entry shows.
    private static final int RECENT_SIZE = 50;
    public View rootView;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public final ArrayList categories = new ArrayList();
    /**
     * Read by loadSelectedCategory: "01", "02" and "03" pick favourites, recently watched and
     * newest; any other value is used as a category id.
     */
    public String selectedCategoryId = "";
    public int selectedPosition = 0;
    public int categoryIndex = 0;
    public Boolean isLoading = Boolean.FALSE;
    public Boolean isLoadingMore = Boolean.FALSE;
    public boolean categoriesLoaded = false;
    public ActivityDialog prefHelper;
    public AppDataHelper dataHelper;
    public ProgressDialog progressDialog;
    public View emptyView;
    public LinearLayout channelsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live, container, false);
        recyclerView = rootView.findViewById(R.id.rv_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        emptyView = rootView.findViewById(R.id.tv_empty);
        channelsView = rootView.findViewById(R.id.ll_channels);
        prefHelper = new ActivityDialog(requireContext(), 12);
        dataHelper = new AppDataHelper(requireContext(), 17);
        progressDialog = new ProgressDialog(requireContext(), Boolean.TRUE);
        // An empty "date_tv" means no live list has been stored, so one is downloaded first.
        if (prefHelper.getString("date_tv").isEmpty()) {
            downloadChannels();
        } else {
            loadData();
        }
        return rootView;
    }

    // No live list stored yet: it is downloaded the way the other homes' live tiles do, then its
    // categories are loaded.
    public final void downloadChannels() {
        // When offline, only the empty view is shown and no request starts.
        if (!NetworkUtils.isConnected(requireContext())) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        new StreamSyncTask(requireActivity(), new CategoryListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onResult(String status, String message) {
                // The result can arrive after the fragment is detached; returning here keeps
                // requireActivity and getString from throwing IllegalStateException.
                if (getActivity() == null) {
                    return;
                }
                progressDialog.dismiss();
                // Only status "1" counts as success; marking "date_tv" makes later creations load
                // from storage instead of downloading.
                if (status.equals("1")) {
                    prefHelper.markAdded("date_tv");
                    loadData();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    Toasty.makeText(requireActivity(), getString(R.string.err_server_not_connected), 0);
                }
            }
        }, 0).execute(null);
    }

    // The live categories; ForwardingListener kind 24 fills the list and selects the first.
    public final void loadData() {
        // Hiding the empty view clears an earlier failure before the categories load again.
        emptyView.setVisibility(View.GONE);
        new CategoryLoader(requireContext(), 1, new ForwardingListener(this, 24)).execute(null);
    }

    public final void showLoadError() {
        emptyView.setVisibility(View.VISIBLE);
        Toasty.makeText(requireActivity(), getString(R.string.err_no_data_found), 0);
    }

    /**
     * The channels of the selected category: favourites ("01"), recently watched ("02"), the
     * newest channels ("03"), else the TV channels of that category.
     */
    public final void loadSelectedCategory() {
        Context context = requireContext();
        // The id is copied before the background task starts, so a selection made meanwhile does
        // not change which list this run loads.
        String categoryId = selectedCategoryId;
        // Room is read off the main thread; the rows are shown on it.
        AsyncTask.execute(() -> {
            List channels;
            switch (categoryId) {
                case "01":
                    channels = new FavoritesDatabase(context).getLiveItems("fav_live", false);
                    break;
                case "02":
                    channels = new FavoritesDatabase(context).getLiveItems("recent_live", false);
                    break;
                case "03":
                    // Works on a reversed copy, so the helper's list is left as it was; with 120
                    // channels the row count is min(50, 120) = 50, starting from the last one
                    // returned, and with 30 it is all 30.
                    ArrayList all = new ArrayList(dataHelper.getAllChannels());
                    Collections.reverse(all);
                    channels = all.subList(0, Math.min(RECENT_SIZE, all.size()));
                    break;
                default:
                    channels = dataHelper.getChannelsForCategory(categoryId);
                    break;
            }
            // post runs showChannels on the main thread, where views may be changed.
            channelsView.post(() -> showChannels(channels));
        });
    }

    private void showChannels(List channels) {
        // The fragment may have been removed while the rows were read, in which case nothing is
        // drawn.
        if (!isAdded()) {
            return;
        }
        // Old rows are removed so switching categories replaces the list instead of appending to
        // it.
        channelsView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for (Object channel : channels) {
            TextView row = (TextView) inflater.inflate(R.layout.row_home_channel, channelsView, false);
            // Rows may be ChannelEntity or StreamItem; only the name is read from either.
            String name = channel instanceof ChannelEntity ? ((ChannelEntity) channel).name : ((StreamItem) channel).name;
            row.setText(name);
            // Every row opens the same screen with the same extra; nothing about the tapped
            // channel goes into the intent.
            row.setOnClickListener(v -> {
                Intent intent = new Intent(requireActivity(), LiveTvActivity.class);
                intent.putExtra("pageType", "online");
                startActivity(intent);
            });
            channelsView.addView(row);
        }
    }
}
