/*
 * An adapter serving four list kinds chosen by the constructor: catch-up streams (0), saved
 * playlist URLs (1), local storage paths (2) and player setting rows (3). The Object fields items,
 * labels, extras and host hold different things per kind, so getItemCount, onBindViewHolder and
 * onCreateViewHolder switch on adapterType and cast them back. For kinds 0-2 items is the shown
 * list; for the settings kind it is the array of row titles, with labels holding descriptions and
 * extras holding icons. Settings rows the player cannot serve are collapsed to zero size rather
 * than removed.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.callback.CallbackDispatcher;
import app.util.Constants;
import app.channels.FavoritesDatabase;
import app.models.StreamItem;
import app.models.PathItem;
import ui.CatchUpListener;
import app.listeners.LocalStorageCallback;
import store.DateStore;
import selnetor.binge4k.R;

public final class UrlListAdapter extends RecyclerView.Adapter {
    public final int adapterType;
    /**
     * The rows shown; for kinds 0 and 2 it starts as the same list object as labels and allItems.
     */
    public Object items;
    /**
     * The click callback for kinds 1 and 2 and the icon array for kind 3; it stays null for kind
     * 0.
     */
    public Object extras;
    /**
     * The full list for kinds 0 and 2, the Context for kind 1, read for the URL label string, and
     * the description array for kind 3.
     */
    public final Object labels;
    /**
     * The catch-up listener for kind 0, a FavoritesDatabase for kind 1 and the player controls for
     * kind 3; only the settings code below reads it back.
     */
    public Object host;
    /** The full list the search filter reads, for the catch-up and path kinds (the list in labels). */
    public Object allItems;

    /**
     * The description array has one null slot per setting, so each description view is hidden
     * until a slot is filled; defaultIcons must be at least as long as settings, since binding
     * indexes all three arrays by position.
     */
    public UrlListAdapter(o4.q_2 playerControls, String[] settings, Drawable[] defaultIcons) {
        this.adapterType = 3;
        this.host = playerControls;
        this.items = settings;
        this.labels = new String[settings.length];
        this.extras = defaultIcons;
    }

    // Whether the player supports the settings row at this index
    public boolean isOptionEnabled(int index) {
        o4.q_2 controls = (o4.q_2) this.host;
        Player player = controls.J0;
        // With no player every row counts as disabled, so onBindViewHolder collapses all settings
        // rows.
        if (player == null) return false;
        // Row 0 needs one player command and row 1 needs two; rows 2 and up are always enabled
        // once a player exists.
        if (index == 0) return player.isCommandAvailable(13);
        if (index == 1) return player.isCommandAvailable(30) && controls.J0.isCommandAvailable(29);
        return true;
    }

    /**
     * Kinds 0-2 count the list in items; the settings kind counts the title array.
     */
    @Override
    public final int getItemCount() {
        int type = this.adapterType;
        return type == 0 ? ((List) this.items).size() : type == 1 ? ((List) this.items).size() : type == 2 ? ((List) this.items).size() : ((String[]) this.items).length;
    }

    /**
     * Only the settings kind uses positions as ids; the others get RecyclerView's default, NO_ID.
     */
    @Override
    public long getItemId(int position) {
        int type = this.adapterType;
        return type == 3 ? position : super.getItemId(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = this.adapterType;
        // labels is fetched once here; only kind 1 uses it, as the Context for its label string.
        Object data = this.labels;

        switch (type) {
            case 0:
                CategoryViewHolder2 catchUpHolder = (CategoryViewHolder2) viewHolder;
                StreamItem streamItem = (StreamItem) ((List) this.items).get(position);

                TextView tvItem = catchUpHolder.titleText;
                ImageView imgItem = catchUpHolder.icon;
                tvItem.setText(streamItem.name);
                try {
                    String imageUrl = streamItem.icon;
                    // Only null or empty URLs use the placeholder here, so a URL made of spaces
                    // still goes to Picasso; no resize or crop is applied.
                    if (imageUrl == null || imageUrl.isEmpty()) {
                        imgItem.setImageResource(R.drawable.bg_card_item_load);
                    } else {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(imageUrl);
                        imageRequest.placeholder(R.drawable.bg_card_item_load);
                        imageRequest.error(R.drawable.bg_card_item_load);
                        imageRequest.into(imgItem, null);
                    }
                } catch (Exception e) {
                    Random random = Constants.random;
                }
                // The listener gets the adapter, the position at bind time and code 0; the path
                // kind uses the same listener class with code 3.
                catchUpHolder.layout.setOnClickListener(new ActionClickListener2(this, position, 0));
                return;

            case 1:
                SingleStreamViewHolder urlHolder = (SingleStreamViewHolder) viewHolder;
                StreamItem urlItem = (StreamItem) ((List) this.items).get(position);
                String playlistName = urlItem.name;
                String subtitle = ((Context) data).getString(R.string.user_list_url) + " " + urlItem.url;

                TextView nameText = urlHolder.nameText;
                TextView urlText = urlHolder.urlText;
                nameText.setText(playlistName);
                urlText.setText(subtitle);

                // The click listener gets the holder and the position; the long-click below uses a
                // separate listener class with code 1.
                urlHolder.list.setOnClickListener(new StreamClickListener(this, urlHolder, position, 0));

                // Set icon color based on position
                int[] colors = {R.color.color_setting_1, R.color.color_setting_2, R.color.color_setting_3, R.color.color_setting_4, R.color.color_setting_5, R.color.color_setting_6, R.color.color_setting_7};
                // Colour swatches repeat every seven rows, e.g. row 8 gets color_setting_2 because
                // 8 % 7 = 1.
                int colorResId = colors[position % 7];
                urlHolder.colorBackground.setImageResource(colorResId);

                urlHolder.list.setOnLongClickListener(new ItemLongClickListener2(this, urlHolder, 1));
                return;

            case 2:
                SingleListViewHolder pathHolder = (SingleListViewHolder) viewHolder;
                PathItem pathItem = (PathItem) ((List) this.items).get(position);
                String pathName = pathItem.title;
                String pathUrl = pathItem.path;

                // When the prefix is present, the text
                // shown is the path with that prefix removed, e.g. "/storage/emulated/0/Movies"
                // becomes "Movies". Otherwise the full path is shown.
                if (pathUrl.contains("/storage/emulated/0/")) {
                    // replace removes every occurrence of the prefix, wherever it appears, not
                    // only a leading one.
                    pathHolder.urlText.setText(pathUrl.replace("/storage/emulated/0/", ""));
                } else {
                    pathHolder.urlText.setText(pathItem.path);
                }

                pathHolder.nameText.setText(pathName);

                // Set icon color based on position
                int[] colors2 = {R.color.color_setting_1, R.color.color_setting_2, R.color.color_setting_3, R.color.color_setting_4, R.color.color_setting_5, R.color.color_setting_6, R.color.color_setting_7};
                int colorResId2 = colors2[position % 7];
                pathHolder.backgroundImage.setImageResource(colorResId2);

                pathHolder.listLayout.setOnClickListener(new ActionClickListener2(this, position, 3));
                return;

            default:
                o4.m_2 settingsHolder = (o4.m_2) viewHolder;
                // Disabled rows stay in the list but get zero width and height so they take no
                // space; enabled rows match the parent's width and wrap their height.
                if (isOptionEnabled(position)) {
                    settingsHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));  // Show item
                } else {
                    settingsHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));   // Hide item
                }

                settingsHolder.u.setText(((String[]) this.items)[position]);
                String description = ((String[]) this.labels)[position];
                if (description == null) {
                    settingsHolder.v.setVisibility(8);
                } else {
                    settingsHolder.v.setText(description);
                }
                Drawable icon = ((Drawable[]) this.extras)[position];
                if (icon == null) {
                    settingsHolder.w.setVisibility(8);
                } else {
                    settingsHolder.w.setImageDrawable(icon);
                }
                return;
        }
    }

    /**
     * Kinds 1 and 2 inflate the same row_url_list layout but wrap it in different holder classes;
     * the settings kind inflates with the player controls' context rather than the parent's.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int adapterType = this.adapterType;

        if (adapterType == 0) {
            View itemView = DateStore.inflate(parent, R.layout.row_cat_catch_up, parent, false);
            return new CategoryViewHolder2(itemView);
        } else if (adapterType == 1) {
            View view = DateStore.inflate(parent, R.layout.row_url_list, parent, false);
            return new SingleStreamViewHolder(view);
        } else if (adapterType == 2) {
            View view = DateStore.inflate(parent, R.layout.row_url_list, parent, false);
            return new SingleListViewHolder(view);
        } else {
            o4.q_2 player = (o4.q_2) host;
            View itemView = LayoutInflater.from(player.getContext()).inflate(R.layout.exo_styled_settings_list_item, parent, false);
            return new o4.m_2(player, itemView);
        }
    }

    /**
     * For paths, items, labels and allItems all start as the same list object, and the callback is
     * kept in extras.
     */
    public UrlListAdapter(ArrayList<PathItem> dataList, LocalStorageCallback callback) {
        this.adapterType = 2;
        this.items = dataList;
        this.labels = dataList;
        this.allItems = dataList;
        this.extras = callback;
    }

    /**
     * For catch-up streams the list is shared in the same three fields as for paths, the callback
     * goes to host, and extras stays null.
     */
    public UrlListAdapter(ArrayList<StreamItem> dataList, CatchUpListener callback2) {
        this.adapterType = 0;
        this.items = dataList;
        this.labels = dataList;
        this.allItems = dataList;
        this.host = callback2;
    }

    /**
     * For URLs, labels keeps the Context used for the subtitle string and host a new
     * FavoritesDatabase; allItems stays null for this kind.
     */
    public UrlListAdapter(Context context, ArrayList<StreamItem> dataList, CallbackDispatcher callback) {
        this.adapterType = 1;
        this.items = dataList;
        this.extras = callback;
        this.labels = context;
        this.host = new FavoritesDatabase(context);
    }
}
