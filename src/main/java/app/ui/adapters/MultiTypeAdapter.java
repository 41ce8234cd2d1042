/*
 * One RecyclerView adapter serves seven list kinds, picked by the constructor through adapterType:
 * EPG live channels (0), player live channels (1), player episodes (2), seasons (3), DNS entries
 * (4), EPG date tabs (5) and user profiles (6, bound by the default branches). The Object fields
 * items, listener, context and tvBox change meaning by kind, so getItemCount, onBindViewHolder and
 * onCreateViewHolder each switch on adapterType and cast the fields back to what that kind's
 * constructor stored. onCreateViewHolder returns the holder class that onBindViewHolder later
 * casts to for the same kind. focusPosition marks the highlighted row for kinds 0-5, but holds a
 * picture size for profiles.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.callback.CallbackDispatcher;
import app.util.Constants;
import app.channels.FavoritesDatabase;
import app.models.DateTab;
import app.models.DnsItem;
import app.models.EpisodeItem;
import app.models.ProfileItem;
import app.models.StreamItem;
import app.listeners.DispatchClickListener;
import app.listeners.EpisodeSelectListener;
import app.listeners.ExoPlayerStateHandler;
import app.listeners.PlayerVisibilityListener;
import app.listeners.CatchUpEpgHolder;
import store.DateStore;
import selnetor.binge4k.R;
import selnetor.binge4k.activity.ExoPlayerActivity;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;
import selnetor.binge4k.activity.SignInActivity;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Selects the branch in every switch below; fixed by the constructor, from 0 to 6.
     */
    public final int adapterType;
    /**
     * The bound list for most kinds; the DNS kind stores its callback here instead and keeps its
     * list in context.
     */
    public final Object items;
    /**
     * The listener for the kind; the DNS kind stores the TV-box result here instead.
     */
    public final Object listener;
    /**
     * Used to resolve colours while binding; the DNS kind keeps its DnsItem list here, and
     * getItemCount and onBindViewHolder read it from this field.
     */
    public final Object context;
    /**
     * TV-box flag for most kinds, read with Boolean.TRUE.equals so any non-Boolean value counts as
     * false; the profile kind stores a FavoritesDatabase here, which profile binding never reads.
     */
    public Object tvBox;
    /**
     * Row index compared with position while binding; a negative value highlights no row. It is
     * read only in onBindViewHolder, so a change shows only when rows are bound again. The profile
     * kind stores its square picture size here instead.
     */
    public int focusPosition;

    // Constructor for the EPG live channel list
    public MultiTypeAdapter(Context context, ArrayList<StreamItem> channels, CallbackDispatcher callback, byte b) {
        this.adapterType = 0;
        this.focusPosition = 0;
        this.context = context;
        this.items = channels;
        this.listener = callback;
        this.tvBox = DeviceUtils.isTvBox(context);
    }

    // Constructor for the user profiles list
    public MultiTypeAdapter(Context context, ArrayList<ProfileItem> profiles, CallbackDispatcher callback) {
        this.adapterType = 6;
        this.items = profiles;
        this.listener = callback;
        this.context = context;

        this.tvBox = new FavoritesDatabase(context);
        // Here focusPosition holds the column width from DeviceUtils
        this.focusPosition = DeviceUtils.getColumnWidth(context, 6, 0);
    }

    // Constructor for the DNS list in SignInActivity
    public MultiTypeAdapter(SignInActivity signInActivity, ArrayList<DnsItem> dnsList, CallbackDispatcher callback) {
        this.adapterType = 4;
        this.focusPosition = 0;
        // tvBox starts false, and DNS binding requests focus only when both tvBox and listener are
        // true, so a DNS row takes focus only after a caller sets tvBox.
        this.tvBox = false;
        this.context = dnsList;  // Store DNS list
        this.items = callback;   // Store callback

        // Call DeviceUtils.isTvBox to determine if it's a TV box
        this.listener = DeviceUtils.isTvBox(signInActivity);  // Returns boolean
    }

    // Constructor for the EPG date tabs
    public MultiTypeAdapter(Context context, ArrayList<DateTab> tabs, CatchUpEpgHolder showActivity) {
        this.adapterType = 5;
        this.focusPosition = 1;   // Default focusPosition when no items are present
        this.items = tabs;
        this.context = context;
        this.listener = showActivity;

        // Call DeviceUtils.isTvBox to determine if it's a TV box
        this.tvBox = DeviceUtils.isTvBox(context);

        // With 7 tabs focusPosition becomes 6, so the last tab is the highlighted one and, on a TV
        // box, the focused one.
        if (tabs != null && !tabs.isEmpty()) {
            this.focusPosition = tabs.size() - 1;  // Set focusPosition to the last item index if tabs are present
        }
    }

    // Constructor for the episode list in ExoPlayerActivity
    public MultiTypeAdapter(ExoPlayerActivity exoPlayerActivity, List<EpisodeItem> episodesList, PlayerVisibilityListener visibilityListener) {
        this.adapterType = 2;
        this.focusPosition = 0; // Initialize focus position to 0
        this.items = episodesList;
        this.context = exoPlayerActivity;
        this.listener = visibilityListener;

        // Check if it's a TV box
        this.tvBox = DeviceUtils.isTvBox(exoPlayerActivity);
    }

    // Constructor for the channel list in ExoPlayerLiveActivity
    public MultiTypeAdapter(ExoPlayerLiveActivity exoPlayerLiveActivity, List<StreamItem> channelsList, ExoPlayerStateHandler stateHandler) {
        this.adapterType = 1;
        this.focusPosition = 0; // Initialize focus position to 0
        this.items = channelsList;
        this.context = exoPlayerLiveActivity;
        this.listener = stateHandler;

        // Check if it's a TV box
        this.tvBox = DeviceUtils.isTvBox(exoPlayerLiveActivity);
    }

    // Constructor for the seasons list
    public MultiTypeAdapter(Context context, ArrayList<DateTab> tabs, EpisodeSelectListener episodeSelectListener) {
        this.adapterType = 3;
        this.focusPosition = 0;   // Initialize focus position to 0
        this.items = tabs;
        this.context = context;
        this.listener = episodeSelectListener;

        // Check if it's a TV box
        this.tvBox = DeviceUtils.isTvBox(context);
    }

    /**
     * Kinds 0-3 and 5 count the list in items, kind 4 counts the DNS list kept in context, and any
     * other kind counts the profile list.
     */
    @Override
    public final int getItemCount() {
        switch (this.adapterType) {
            case 0:
                return ((List<StreamItem>) this.items).size();
            case 1:
                return ((List<StreamItem>) this.items).size();
            case 2:
                return ((List<EpisodeItem>) this.items).size();
            case 3:
                return ((List<DateTab>) this.items).size();
            case 4:  // The DNS list is held in context for SignInActivity
                return ((ArrayList<DnsItem>) this.context).size();
            case 5:
                return ((List<DateTab>) this.items).size();
            default:
                return ((List<ProfileItem>) this.items).size();
        }
    }

    /**
     * Kinds 3, 4 and 5 use the position as the id; the others fall back to RecyclerView's default,
     * which is NO_ID.
     */
    @Override
    public long getItemId(final int position) {
        switch (this.adapterType) {
            case 3:
            case 4:
            case 5:
                return position;
        }
        return super.getItemId(position);
    }

    /**
     * Fills one row for the current kind; the holder must be the class onCreateViewHolder builds
     * for that kind, or the cast throws ClassCastException. Kinds 0-5 colour the row at
     * focusPosition with color_select and every other row white, so a recycled row never keeps a
     * stale highlight.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.adapterType) {
            case 0: // EPG live channel list
                final LiveChannelViewHolder channelViewHolder = (LiveChannelViewHolder) viewHolder;
                final Context channelContext = (Context) this.context;
                final StreamItem item = ((List<StreamItem>) this.items).get(position);
                try {
                    String imageUrl = item.icon;
                    // Null, empty or whitespace-only icon URLs show the local drawable without a
                    // network request; otherwise Picasso loads a 300x300 center-cropped image with
                    // no fade, showing bg_color_load while loading and on error.
                    if (imageUrl != null && !imageUrl.trim().isEmpty()) {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(imageUrl);
                        request.resize(300, 300);
                        request.centerCrop();
                        request.noFade();
                        request.placeholder(R.color.bg_color_load);
                        request.error(R.color.bg_color_load);
                        request.into(channelViewHolder.logo, null);
                    } else {
                        channelViewHolder.logo.setImageResource(R.drawable.bg_card_item_load);
                    }
                } catch (Exception e) {
                    // Any exception while starting the image load ends here; binding goes on to
                    // set the name, listener and highlight.
                    Random random = Constants.random;
                }

                channelViewHolder.name.setText(item.name);
                // A new listener with code 11, this adapter and the holder is attached on every
                // bind, replacing whatever a recycled row carried.
                channelViewHolder.container.setOnClickListener(new DispatchClickListener(11, this, channelViewHolder));

                // Handle highlight logic
                if (focusPosition > -1) {
                    if (focusPosition == position) {
                        // Focus is requested only when tvBox is Boolean.TRUE; otherwise only the
                        // colour and the live marker change.
                        if (Boolean.TRUE.equals(tvBox)) {
                            channelViewHolder.container.requestFocus();
                        }
                        channelViewHolder.name.setTextColor(ContextCompat.getColor(channelContext, R.color.color_select));
                        // liveView is visible on the focusPosition row alone and hidden on every
                        // other row, including all rows when focusPosition is negative.
                        channelViewHolder.liveView.setVisibility(View.VISIBLE);
                    } else {
                        channelViewHolder.name.setTextColor(ContextCompat.getColor(channelContext, R.color.white));
                        channelViewHolder.liveView.setVisibility(View.GONE);
                    }
                } else {
                    channelViewHolder.name.setTextColor(ContextCompat.getColor(channelContext, R.color.white));
                    channelViewHolder.liveView.setVisibility(View.GONE);
                }
                return;

            case 1:
                final LiveListViewHolder liveListViewHolder = (LiveListViewHolder) viewHolder;
                // This kind casts context to ExoPlayerLiveActivity, so it only works with the
                // constructor that takes that activity.
                ExoPlayerLiveActivity liveContext = (ExoPlayerLiveActivity) this.context;
                StreamItem liveItem = ((List<StreamItem>) this.items).get(position);

                // Load image
                try {
                    String imageUrl = liveItem.icon;
                    if (imageUrl != null && !imageUrl.trim().isEmpty()) {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(imageUrl);
                        imageRequest.resize(300, 300);
                        imageRequest.centerCrop();
                        imageRequest.noFade();
                        imageRequest.placeholder(R.color.bg_color_load);
                        imageRequest.error(R.color.bg_color_load);
                        imageRequest.into(liveListViewHolder.logo, null);
                    } else {
                        liveListViewHolder.logo.setImageResource(R.drawable.bg_card_item_load);
                    }
                } catch (Exception e) {
                    Random random = Constants.random;
                }

                // Set channel number
                int channelNumber = 1;
                // The loop leaves channelNumber at position + 1, e.g. position 0 shows 1 and
                // position 4 runs the loop four times and shows 5.
                for (int n = 1; n < position + 1; n++) {
                    channelNumber++;
                }
                liveListViewHolder.number.setText(String.valueOf(channelNumber));

                // Set channel name
                liveListViewHolder.name.setText(liveItem.name);

                // Set OnClickListener for the channel
                liveListViewHolder.channelsList.setOnClickListener(new DispatchClickListener(this, liveItem, liveListViewHolder, 12));

                // Handle highlight logic
                if (focusPosition > -1) {
                    if (focusPosition == position) {
                        if (Boolean.TRUE.equals(tvBox)) {
                            liveListViewHolder.channelsList.requestFocus();
                        }
                        // This kind has no live marker; the number and the name are both
                        // recoloured instead.
                        liveListViewHolder.number.setTextColor(ContextCompat.getColor(liveContext, R.color.color_select));
                        liveListViewHolder.name.setTextColor(ContextCompat.getColor(liveContext, R.color.color_select)); // Highlight color
                    } else {
                        liveListViewHolder.number.setTextColor(ContextCompat.getColor(liveContext, R.color.white));
                        liveListViewHolder.name.setTextColor(ContextCompat.getColor(liveContext, R.color.white)); // Default text color
                    }
                } else {
                    liveListViewHolder.number.setTextColor(ContextCompat.getColor(liveContext, R.color.white));
                    liveListViewHolder.name.setTextColor(ContextCompat.getColor(liveContext, R.color.white)); // Default text color
                }
                return;

            case 2:
                final EpisodeViewHolder exoHolder = (EpisodeViewHolder) viewHolder;
                ExoPlayerActivity exoContext = (ExoPlayerActivity) this.context;
                EpisodeItem exoItem = ((List<EpisodeItem>) this.items).get(position);
                try {
                    String url = exoItem.image;
                    // Episode images use placeholder_horizontal for missing URLs, loading and
                    // errors, and, unlike the channel kinds, do not call noFade.
                    if (url != null && !url.trim().isEmpty()) {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(url);
                        request.resize(300, 300);
                        request.centerCrop();
                        request.placeholder(R.drawable.placeholder_horizontal);
                        request.error(R.drawable.placeholder_horizontal);
                        request.into(exoHolder.logo, null);
                    } else {
                        exoHolder.logo.setImageResource(R.drawable.placeholder_horizontal);
                    }
                } catch (Exception e) {
                    Random random = Constants.random;
                }

                // Episode numbers are 1-based list positions, e.g. the third row shows 3, whatever
                // the EpisodeItem itself holds.
                int episodeNumberExo = position + 1;
                TextView numberTextView = exoHolder.number;
                TextView nameTextView = exoHolder.name;

                numberTextView.setText(String.valueOf(episodeNumberExo));
                nameTextView.setText(exoItem.title);

                // The listener gets this adapter, the episode and the holder, with code 16.
                exoHolder.layout.setOnClickListener(new DispatchClickListener(this, exoItem, exoHolder, 16));

                if (focusPosition > -1) {
                    if (focusPosition == position) {
                        if (Boolean.TRUE.equals(tvBox)) {
                            // Focus goes to the name TextView here, not to the layout that carries
                            // the click listener.
                            nameTextView.requestFocus();
                        }
                        numberTextView.setTextColor(ContextCompat.getColor(exoContext, R.color.color_select));
                        nameTextView.setTextColor(ContextCompat.getColor(exoContext, R.color.color_select)); // Highlight color
                    } else {
                        numberTextView.setTextColor(ContextCompat.getColor(exoContext, R.color.white));
                        nameTextView.setTextColor(ContextCompat.getColor(exoContext, R.color.white)); // Default text color
                    }
                } else {
                    numberTextView.setTextColor(ContextCompat.getColor(exoContext, R.color.white));
                    nameTextView.setTextColor(ContextCompat.getColor(exoContext, R.color.white)); // Default text color
                }
                return;

            case 3:
                // Seasons use DateTab items, show only the name and attach a listener with code
                // 24.
                SeasonViewHolder episodeSelectViewHolder = (SeasonViewHolder) viewHolder;
                Context contextOptions2 = (Context) this.context;
                DateTab titleEntity3 = ((List<DateTab>) this.items).get(position);

                String seasonName = titleEntity3.name;
                episodeSelectViewHolder.name.setText(seasonName);

                episodeSelectViewHolder.layout.setOnClickListener(new DispatchClickListener(24, this, episodeSelectViewHolder));

                if (focusPosition > -1) {
                    if (focusPosition == position) {
                        if (Boolean.TRUE.equals(tvBox)) {
                            episodeSelectViewHolder.layout.requestFocus();
                        }
                        episodeSelectViewHolder.name.setTextColor(ContextCompat.getColor(contextOptions2, R.color.color_select));
                    } else {
                        episodeSelectViewHolder.name.setTextColor(ContextCompat.getColor(contextOptions2, R.color.white));
                    }
                } else {
                    episodeSelectViewHolder.name.setTextColor(ContextCompat.getColor(contextOptions2, R.color.white));
                }
                return;

            case 4:
                final DnsViewHolder holder = (DnsViewHolder) viewHolder;
                // The DNS entry is read from context, where this kind's constructor put the list.
                final DnsItem dnsItem = ((ArrayList<DnsItem>) this.context).get(position);
                String title = dnsItem.name;
                holder.dnsText.setText(title);

                // Now, compare with the focusPosition for TvBox
                if (this.focusPosition > -1) {
                    if (this.focusPosition == position) {
                        // Both fields are unboxed, so each must hold a Boolean; the tick below
                        // still marks the selected entry when focus is not requested.
                        if ((Boolean) this.tvBox && (Boolean) this.listener) {
                            holder.dnsList.requestFocus(); // Focus on the row when enabled on a TV box
                        }
                        holder.tickIcon.setVisibility(View.VISIBLE); // Mark the selected item
                    } else {
                        holder.tickIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.tickIcon.setVisibility(View.GONE);
                }

                // The listener gets code 27, this adapter and the holder.
                holder.dnsList.setOnClickListener(new DispatchClickListener(27, this, holder));
                return;

            case 5:
                final EpgHolder timeTabViewHolder = (EpgHolder) viewHolder;
                Context contextOptions6 = (Context) this.context;
                // Date tabs share the DateTab type with seasons but use a different holder and
                // listener code 28.
                DateTab dateTab = ((List<DateTab>) this.items).get(position);

                // Tab names are upper-cased for display, e.g. "today" shows as "TODAY".
                String tabName = dateTab.name.toUpperCase();
                timeTabViewHolder.title.setText(tabName);

                // Set click listener for tab selection
                timeTabViewHolder.epgLayout.setOnClickListener(new DispatchClickListener(28, this, timeTabViewHolder));

                // Apply highlight to the selected tab
                if (focusPosition > -1) {
                    if (focusPosition == position) {
                        if (Boolean.TRUE.equals(tvBox)) {
                            timeTabViewHolder.epgLayout.requestFocus();
                        }
                        timeTabViewHolder.title.setTextColor(ContextCompat.getColor(contextOptions6, R.color.color_select));
                    } else {
                        timeTabViewHolder.title.setTextColor(ContextCompat.getColor(contextOptions6, R.color.white));
                    }
                } else {
                    timeTabViewHolder.title.setTextColor(ContextCompat.getColor(contextOptions6, R.color.white));
                }
                return;

            default:
                // Any adapterType outside 0-5 binds as a profile row, and only the profiles
                // constructor, with type 6, supplies a matching list and holder.
                final UserViewHolder profileViewHolder = (UserViewHolder) viewHolder;
                final ProfileItem profileEntity3 = ((List<ProfileItem>) this.items).get(position);

                String typeName2;
                String profileType = profileEntity3.type;
                String pluginName3 = profileEntity3.name;

                // Determine the type name based on the source (i.e., "stream", "xui", "playlist")
                byte b = -1;
                // A switch on a String compares with equals, and a null type throws
                // NullPointerException before any case is tried.
                switch (profileType) {
                    case "stream":
                        b = 0;
                        break;
                    case "xui":
                        b = 1;
                        break;
                    case "playlist":
                        b = 2;
                        break;
                    default:
                        break;
                }

                // Known types map to fixed subtitle labels, e.g. "playlist" gives "M3U Playlist";
                // any other type leaves the subtitle empty so a recycled row shows no old label.
                switch (b) {
                    case 0:
                        typeName2 = "1-stream"; // Stream type
                        break;
                    case 1:
                        typeName2 = "Xtream Codes / Xui"; // Xui type
                        break;
                    case 2:
                        typeName2 = "M3U Playlist"; // Playlist type
                        break;
                    default:
                        typeName2 = ""; // Default empty string
                        break;
                }

                // Set the type name to the view
                profileViewHolder.userSubtitle.setText(typeName2);

                // Square picture sized by the column width held in focusPosition
                RelativeLayout.LayoutParams bytes = new RelativeLayout.LayoutParams(this.focusPosition, this.focusPosition);
                profileViewHolder.colorBackground.setLayoutParams(bytes);

                // Set the picture based on position (cycling through gradients)
                int[] gradients = {R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4,
                        R.drawable.gradient_5, R.drawable.gradient_6, R.drawable.gradient_7};
                // Backgrounds repeat every seven rows, e.g. position 9 uses gradient_3 because 9 %
                // 7 = 2.
                int gradientResId = gradients[position % 7];
                profileViewHolder.colorBackground.setImageResource(gradientResId);

                // Display the first letter of the profile name in uppercase
                if (!pluginName3.isEmpty()) {
                    // The name is upper-cased before its first character is taken, so "tv" shows
                    // "T"; an empty name clears the letter so a recycled row shows none.
                    String firstLetter = String.valueOf(pluginName3.toUpperCase().charAt(0));
                    profileViewHolder.userLogo.setText(firstLetter);
                } else {
                    profileViewHolder.userLogo.setText("");
                }

                // Set the profile name
                profileViewHolder.userName.setText(pluginName3);

                // The picture and the text row each get a click and a long-click listener; the
                // pairs differ only in their last argument, 0 for the picture and 1 for the row.
                profileViewHolder.backgroundLayout.setOnClickListener(new ItemSelectClickListener(this, profileViewHolder, 0));
                profileViewHolder.backgroundLayout.setOnLongClickListener(new LongPressListener(this, profileViewHolder, 0));

                profileViewHolder.rowLayout.setOnClickListener(new ItemSelectClickListener(this, profileViewHolder, 1));
                profileViewHolder.rowLayout.setOnLongClickListener(new LongPressListener(this, profileViewHolder, 1));

                return;
        }
    }

    /**
     * Switches on adapterType and ignores viewType, so one adapter builds a single holder class
     * for all its rows, the class its onBindViewHolder branch casts to.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (this.adapterType) {

            case 0: // EPG live channel row
                final View view = DateStore.inflate(parent, R.layout.row_epg_live_list, parent, false);
                return new LiveChannelViewHolder(view);

            case 1:
                final View exoLinkList = DateStore.inflate(parent, R.layout.row_player_live, parent, false);
                final LiveListViewHolder exoLinkTypeManager = new LiveListViewHolder(exoLinkList);
                // LiveListViewHolder's constructor looks up no views, so all four fields are
                // assigned here, and onBindViewHolder reads every one of them.
                exoLinkTypeManager.number = exoLinkList.findViewById(R.id.tv_num);
                exoLinkTypeManager.logo = exoLinkList.findViewById(R.id.iv_live_list_logo);
                exoLinkTypeManager.name = exoLinkList.findViewById(R.id.tv_live_list_name);
                exoLinkTypeManager.channelsList = exoLinkList.findViewById(R.id.ll_channels_list);
                return exoLinkTypeManager;

            case 2:
                final View exoContentList2 = DateStore.inflate(parent, R.layout.row_player_epi, parent, false);
                final EpisodeViewHolder exoContentTypeManager2 = new EpisodeViewHolder(exoContentList2);
                // Episode binding reads logo, number, name and layout, so each is assigned here
                // from the inflated row.
                exoContentTypeManager2.logo = exoContentList2.findViewById(R.id.iv_episodes_logo);
                exoContentTypeManager2.number = exoContentList2.findViewById(R.id.episodes_num);
                exoContentTypeManager2.name = exoContentList2.findViewById(R.id.tv_episodes_name);
                exoContentTypeManager2.layout = exoContentList2.findViewById(R.id.ll_episodes_list);
                return exoContentTypeManager2;

            case 3:
                final View view3 = DateStore.inflate(parent, R.layout.row_seasons_list, parent, false);
                return new SeasonViewHolder(view3);

            case 4:
                final View view4 = DateStore.inflate(parent, R.layout.row_dns_list, parent, false);
                return new DnsViewHolder(view4);

            case 5:
                final View view5 = DateStore.inflate(parent, R.layout.row_tab_epg, parent, false);
                return new EpgHolder(view5);

            default:
                // Any kind outside 0-5 gets a profile row, matching the default branch of
                // onBindViewHolder.
                final View view6 = DateStore.inflate(parent, R.layout.row_users_profile, parent, false);
                return new UserViewHolder(view6);
        }
    }
}
