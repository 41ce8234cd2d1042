/*
 * Handles clicks from many screens and list rows through one View.OnClickListener, choosing the
 * behaviour by the integer kind fixed at construction. The target field holds the object that owns
 * the action, usually an activity or a RecyclerView adapter. The data field holds a companion such
 * as a view holder, a settings store or a checkbox. Each case casts both to the types it expects,
 * so a kind paired with the wrong objects fails with a ClassCastException only when clicked. List
 * cases read the holder's position at click time and forward that index to a listener, an activity
 * or a static AppConfig slot; settings cases save a preference and post a delayed task.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.victortech.material.ImageHelperView;
import androidx.victortech.material.Toasty;
import androidx.victortech.utils.EncrypterUtils;
import androidx.victortech.utils.PlayerAPI;

import java.io.Serializable;
import java.net.CookieManager;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.ui.adapters.CarouselAdapterPair;
import app.ui.adapters.CastViewHolder;
import adapters.CatchUpAdapter;
import app.ui.adapters.CatchUpCategoryAdapter;
import adapters.CatchUpViewHolder;
import app.ui.adapters.ChannelListAdapter;
import app.ui.adapters.ClearViewHolder;
import app.ui.adapters.ContentAdapter;
import app.ui.adapters.EpgHolder;
import app.ui.adapters.DnsViewHolder;
import app.ui.adapters.MovieCardHolder;
import app.ui.adapters.EpgAdapter;
import app.ui.adapters.LiveListViewHolder;
import app.ui.adapters.EpisodeViewHolder;
import app.ui.adapters.EpisodesAdapter;
import app.ui.adapters.FocusStateListener;
import app.ui.adapters.IndexSelectionListener;
import app.ui.adapters.IndexedAdapterPair;
import app.ui.adapters.LiveChannelViewHolder;
import app.ui.adapters.LoginListHolder;
import app.ui.adapters.MovieAdapter;
import app.ui.adapters.MovieBannerViewHolder;
import app.ui.adapters.MovieCardAdapter;
import app.ui.adapters.MovieCardViewHolder;
import app.ui.adapters.MovieCardViewHolder2;
import app.ui.adapters.MovieCompactCardViewHolder;
import app.ui.adapters.MovieViewHolder;
import app.ui.adapters.MovieViewHolder2;
import app.ui.adapters.MultiTypeAdapter;
import app.ui.adapters.OnItemClickListener;
import app.ui.adapters.OnItemSelectedListener;
import app.ui.adapters.PosterViewHolder;
import app.ui.adapters.RadioCardHolder;
import app.ui.adapters.RadioItemHolder;
import app.ui.adapters.RadioListAdapter;
import app.ui.adapters.SeasonViewHolder;
import app.ui.adapters.TextRowViewHolder;
import app.callback.CallbackDispatcher;
import config.AppConfig;
import app.dialogs.ButtonClickListener;
import app.dialogs.DialogHelper;
import app.dialogs.FeedbackDialog;
import store.DateStore;
import app.snowflake.ForwardingListener;
import app.models.CastItem;
import app.models.CatchUpEntry;
import models.ClearDataItem;
import app.models.DateTab;
import app.models.DnsItem;
import app.models.DownloadItem;
import app.models.EpisodeItem;
import app.models.GroupEntry;
import app.models.SeriesItem;
import models.PlayerOption;
import app.media.PosterImage;
import models.SortOption;
import app.models.StreamItem;
import prefs.ActivityDialog;
import app.storage.ContentInfoHolder;
import app.util.Constants;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.AddPlaylistActivity;
import selnetor.binge4k.activity.AddSingleURLActivity;
import selnetor.binge4k.activity.CatchUpEpgActivity;
import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.DetailsSeriesActivity;
import selnetor.binge4k.activity.DownloadActivity;
import selnetor.binge4k.activity.ExoPlayerActivity;
import selnetor.binge4k.activity.ExoPlayerLiveActivity;
import selnetor.binge4k.activity.GalleryActivity;
import selnetor.binge4k.activity.LocalStorageActivity;
import selnetor.binge4k.activity.NotificationsActivity;
import selnetor.binge4k.activity.NotificationsWebActivity;
import selnetor.binge4k.activity.RadioActivity;
import selnetor.binge4k.activity.SelectPlayerActivity;
import selnetor.binge4k.activity.SettingClearDataActivity;
import selnetor.binge4k.activity.SettingFormatActivity;
import selnetor.binge4k.activity.SettingMultiScreenActivity;
import selnetor.binge4k.activity.SettingPlayerActivity;
import selnetor.binge4k.activity.SettingTimeFormatActivity;
import selnetor.binge4k.activity.SignInActivity;
import selnetor.binge4k.activity.SignInCodeActivity;
import selnetor.binge4k.activity.SignInDeviceActivity;
import selnetor.binge4k.activity.UsersListActivity;

// Shared click listener: "kind" selects how target and data are interpreted.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own case; any other value, negative
     * ones included, falls to the default wallpaper-dialog branch.
     */
    public final int kind;
    /**
     * Cast to a different type for each kind. It is final, so one listener instance always
     * performs the same action on the same owner.
     */
    public final Object target;
    /**
     * Second operand for each kind. For list cases it is the view holder whose current binding
     * position identifies the clicked row.
     */
    public final Object data;

    /**
     * Stores the three values without checking them. A mismatch between kind and the passed types
     * only shows up when onClick casts them.
     */
    public DispatchClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Runs exactly one branch per click, because every case ends in break. Row positions are read
     * at click time, not at construction, so a row that has moved since binding still reports
     * where it is now.
     */
    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Shows the series name, prefixed with "Series - ", in a feedback dialog. The
                // getClass() call throws if the activity is null, before any dialog is built.
                DetailsSeriesActivity activity = (DetailsSeriesActivity) this.target;
                SeriesItem seriesItem = (SeriesItem) this.data;
                int i = DetailsSeriesActivity.SCREEN_ORIENTATION;
                activity.getClass();
                new FeedbackDialog(activity).showMessage("Series - " + seriesItem.name);
                break;
            case 1:
                SettingFormatActivity activity2 = (SettingFormatActivity) this.target;
                ActivityDialog activityDialog = (ActivityDialog) this.data;
                // Saves the format currently selected on the activity through the settings store
                // passed as data.
                activityDialog.saveValue(activity2.selectedFormat);
                // Hides the save label (8 is View.GONE) and shows the progress bar (0 is
                // View.VISIBLE) while the delayed task is pending.
                activity2.findViewById(R.id.tv_save).setVisibility(8);
                activity2.findViewById(R.id.pb_save).setVisibility(0);
                // A Handler built without a looper binds to the current thread's looper, here the
                // UI thread, and runs task code 5 on it after 500 ms.
                new Handler().postDelayed(new ActivityActionTask(activity2, 5), 500L);
                break;
            case 2:
                SettingMultiScreenActivity activity3 = (SettingMultiScreenActivity) this.target;
                CheckBox buttonView = (CheckBox) this.data;
                ActivityDialog activityDialog2 = activity3.settings;
                // The checkbox state is read when the click happens, so the stored value reflects
                // the latest toggle rather than the state at construction.
                boolean isChecked = buttonView.isChecked();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activityDialog2.editor;
                // apply() queues the write and returns at once. The key is is_screen.
                editor.putBoolean("is_screen", isChecked);
                editor.apply();
                activity3.findViewById(R.id.tv_save).setVisibility(8);
                activity3.findViewById(R.id.pb_save).setVisibility(0);
                new Handler().postDelayed(new ActivityActionTask(activity3, 7), 500L);
                break;
            case 3:
                SettingPlayerActivity activity4 = (SettingPlayerActivity) this.target;
                ActivityDialog activityDialog3 = (ActivityDialog) this.data;
                // The hardware-decoding flag comes from the activity's field. The data object only
                // supplies the preferences editor.
                boolean z = activity4.hardwareDecoding;
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) activityDialog3.editor;
                editor2.putBoolean("hardware_decoding", z);
                editor2.apply();
                activity4.findViewById(R.id.tv_save).setVisibility(8);
                activity4.findViewById(R.id.pb_save).setVisibility(0);
                new Handler().postDelayed(new ActivityActionTask(activity4, 9), 500L);
                break;
            case 4:
                SettingTimeFormatActivity activity5 = (SettingTimeFormatActivity) this.target;
                ActivityDialog activityDialog4 = (ActivityDialog) this.data;
                // Stores the activity's 24-hour choice under time_format. It then follows the same
                // hide-label, show-progress, delayed-task pattern as the other settings cases,
                // with task code 10.
                boolean z2 = activity5.use24Hour;
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) activityDialog4.editor;
                editor3.putBoolean("time_format", z2);
                editor3.apply();
                activity5.findViewById(R.id.tv_save).setVisibility(8);
                activity5.findViewById(R.id.pb_save).setVisibility(0);
                new Handler().postDelayed(new ActivityActionTask(activity5, 10), 500L);
                break;
            case 5:
                SignInActivity activity6 = (SignInActivity) this.target;
                ImageView visibility = (ImageView) this.data;
                // Flips the visibility flag first. The icon is chosen from the old value: a hidden
                // password becomes visible and gets ic_login_visibility. The transformation then
                // follows the new value.
                boolean z3 = activity6.passwordVisible;
                activity6.passwordVisible = !z3;
                visibility.setImageResource(!z3 ? R.drawable.ic_login_visibility : R.drawable.ic_login_visibility_off);
                // HideReturnsTransformationMethod shows the characters as typed, and
                // PasswordTransformationMethod masks them.
                activity6.passwordInput.setTransformationMethod(activity6.passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            case 6:
                ContentAdapter adapter = (ContentAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder movieHolder = (MovieViewHolder) this.data;
                // Reports the click as a pair: the section index stored in the IndexedAdapterPair
                // and the row's position inside this adapter.
                IndexedAdapterPair indexedPair = (IndexedAdapterPair) adapter.callback;
                // getBindingAdapterPosition() returns -1 (RecyclerView.NO_POSITION) for an unbound
                // holder, and this get then throws IndexOutOfBoundsException.
                StreamItem vodItem = (StreamItem) adapter.items.get(movieHolder.getBindingAdapterPosition());
                int position = movieHolder.getBindingAdapterPosition();
                indexedPair.adapter.onVodClick(indexedPair.index, position);
                break;
            case 7:
                ContentAdapter contentAdapter = (ContentAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder bannerHolder = (MovieBannerViewHolder) this.data;
                IndexedAdapterPair indexedPair2 = (IndexedAdapterPair) contentAdapter.callback;
                SeriesItem series = (SeriesItem) contentAdapter.items.get(bannerHolder.getBindingAdapterPosition());
                int position1 = bannerHolder.getBindingAdapterPosition();
                // Same shape as kind 6, but for a series banner, and it is reported through
                // onLiveClick instead of onVodClick.
                indexedPair2.adapter.onLiveClick(indexedPair2.index, position1);
                break;
            case 8:
                CatchUpAdapter catchUpAdapter = (CatchUpAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder catchUpHolder = (CatchUpViewHolder) this.data;
                CatchUpEpgHolder epgCallback = (CatchUpEpgHolder) catchUpAdapter.holder;
                CatchUpEntry catchUpEntry = (CatchUpEntry) catchUpAdapter.entries.get(catchUpHolder.getBindingAdapterPosition());
                int position2 = catchUpHolder.getBindingAdapterPosition();
                CatchUpEpgActivity catchUpEpgActivity = epgCallback.activity;
                // A catch-up program plays only when the activity's program at this position has
                // hasArchive equal to 1. Any other value makes the click do nothing.
                if (((CatchUpEntry) catchUpEpgActivity.programs.get(position2)).hasArchive == 1) {
                    CatchUpEntry entry = (CatchUpEntry) catchUpEpgActivity.programs.get(position2);
                    try {
                        // The program times arrive as yyyy-MM-dd HH:mm:ss. The stream start
                        // parameter needs a colon between the date and the time. HH:mm:ss is used
                        // for the time-only pair. All three formats use the default locale.
                        DateFormat userFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        DateFormat streamFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.getDefault());
                        DateFormat userTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

                        // parse throws ParseException on malformed text, and the catch below turns
                        // it into an error toast.
                        Date start = userFormat.parse(entry.startTime);
                        Date end = userFormat.parse(entry.endTime);

                        if (start != null && end != null) {
                            String startHHMMSS = userTimeFormat.format(start);
                            String endHHMMSS = userTimeFormat.format(end);
                            String startStr = streamFormat.format(start);
                            // Re-parsing only HH:mm:ss puts both times on the same base day; the
                            // difference below uses the full dates, so programs past midnight count.
                            Date startTime = userTimeFormat.parse(startHHMMSS);
                            Date endTime = userTimeFormat.parse(endHHMMSS);

                            if (startTime != null && endTime != null) {
                                // Duration is in whole minutes, truncated. A program from 23:30:00
                                // to 00:15:00 the next day gives 2,700,000 ms, so "45". A
                                // 90-second span gives "1".
                                long diffInMillis = end.getTime() - start.getTime();
                                String durationStr = String.valueOf(diffInMillis / (1000 * 60));
                                // Joins the server base URL, the credentials passed through
                                // PlayerAPI.encode, the stream id, the colon-joined start and the
                                // minute duration into one query string.
                                String streamUrl = catchUpEpgActivity.serverConfig.getBaseUrl("") + "streaming/timeshift.php?username=" + PlayerAPI.encode(catchUpEpgActivity.serverConfig.getUsername()) + "&password=" + PlayerAPI.encode(catchUpEpgActivity.serverConfig.getPassword()) + "&stream=" + catchUpEpgActivity.streamId + "&start=" + startStr + "&duration=" + durationStr;
                                Intent intent = new Intent(catchUpEpgActivity, ExoPlayerActivity.class);
                                intent.putExtra("player_type", "single");
                                // The program name is stored encoded and passed through
                                // EncrypterUtils.decodeBase64 to become the player title.
                                intent.putExtra("video_name", EncrypterUtils.decodeBase64(entry.encodedName));
                                intent.putExtra("video_url", streamUrl);
                                catchUpEpgActivity.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the block, including a failed parse or a failed lookup,
                        // ends the click with this toast.
                        Toasty.makeText(catchUpEpgActivity, "Unexpected error", 0);
                    }
                }
                break;
            case 9:
                CatchUpCategoryAdapter catchUpCategoryAdapter = (CatchUpCategoryAdapter) this.target;
                GroupEntry groupEntry = (GroupEntry) this.data;
                OnItemSelectedListener onItemSelectedListener = catchUpCategoryAdapter.listener;
                // Finds the clicked group by name rather than by position, scanning allItems from
                // the start. With duplicate names the first match wins. When no name matches, -1
                // is reported.
                String groupName = groupEntry.name;
                List allGroups = catchUpCategoryAdapter.allItems;
                int selectedIndex = -1;
                for (int i2 = 0; i2 < allGroups.size(); i2++) {
                    if (groupName.equals(((GroupEntry) allGroups.get(i2)).name)) {
                        selectedIndex = i2;
                        break;
                    }
                }
                onItemSelectedListener.onItemSelected(selectedIndex);
                break;
            case 10:
                ChannelListAdapter channelListAdapter = (ChannelListAdapter) this.target;
                int position3 = ((MovieViewHolder2) this.data).getBindingAdapterPosition();
                // Holders without a position (-1) are skipped. Otherwise the row is marked
                // selected and reported to the focus listener with false as the second argument.
                if (position3 != -1) {
                    channelListAdapter.setSelectedPosition(position3);
                    FocusStateListener focusStateListener = (FocusStateListener) channelListAdapter.tvBoxFlag;
                    StreamItem item = (StreamItem) channelListAdapter.items.get(position3);
                    focusStateListener.setItemFocused(position3, false);
                }
                break;
            case 11:
                MultiTypeAdapter adapter3 = (MultiTypeAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder liveHolder = (LiveChannelViewHolder) this.data;
                CallbackDispatcher dispatcher = (CallbackDispatcher) adapter3.listener;
                StreamItem streamItem = (StreamItem) ((List) adapter3.items).get(liveHolder.getBindingAdapterPosition());
                // Forwards only the row position to the dispatcher; the item itself is not passed.
                dispatcher.onItemSelected(liveHolder.getBindingAdapterPosition());
                break;
            case 12:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder trackHolder = (LiveListViewHolder) this.data;
                try {
                    // Any exception in this block, including the casts and the list lookups, is
                    // caught, and the click then ends without further action.
                    ExoPlayerStateHandler handler = (ExoPlayerStateHandler) multiTypeAdapter.listener;
                    int position4 = trackHolder.getBindingAdapterPosition();
                    ExoPlayerLiveActivity exoPlayerLiveActivity = handler.activity;
                    CookieManager cookieManager = ExoPlayerLiveActivity.cookieManager;
                    // The static index and the channel are written before playCurrentChannel() runs,
                    // so that call plays the tapped one.
                    AppConfig.currentChannelIndex = position4;
                    // The channel comes from the static AppConfig.channelList, so that list must
                    // hold the same rows as this adapter for the index to match.
                    exoPlayerLiveActivity.currentChannel = (StreamItem) AppConfig.channelList.get(position4);
                    exoPlayerLiveActivity.playCurrentChannel();
                    // Stores the tapped row as focusPosition and redraws the whole list so the
                    // highlight moves.
                    multiTypeAdapter.focusPosition = trackHolder.getBindingAdapterPosition();
                    multiTypeAdapter.notifyDataSetChanged();
                } catch (Exception e2) {
                    Random random = Constants.sharedRandom;
                }
                break;
            case 13:
                EpgAdapter adapter4 = (EpgAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder clearHolder = (ClearViewHolder) this.data;
                CallbackDispatcher clearDispatcher = (CallbackDispatcher) adapter4.extra;
                int position5 = clearHolder.getBindingAdapterPosition();
                SettingClearDataActivity activity7 = (SettingClearDataActivity) clearDispatcher.owner;
                // Matches the row title against resource strings, so the match follows the current
                // language. Each category has its own Boolean flag that blocks a second clear in
                // the same activity instance.
                String str = ((ClearDataItem) activity7.items.get(position5)).title;
                if (str != null) {
                    if (str.equals(activity7.getResources().getString(R.string.clear_channels))) {
                        // Boolean.TRUE.equals treats a null flag as not yet cleared.
                        if (Boolean.TRUE.equals(activity7.clearedChannels)) {
                            Toasty.makeText(activity7, activity7.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            // The flag is set before the clear task starts, so a quick second tap
                            // shows the already-cleared toast instead of starting another task.
                            activity7.clearedChannels = Boolean.TRUE;
                            activity7.runClearTask("recent_live", activity7.getResources().getString(R.string.clear_channels));
                        }
                    } else if (str.equals(activity7.getResources().getString(R.string.clear_movies))) {
                        if (Boolean.TRUE.equals(activity7.clearedMovies)) {
                            Toasty.makeText(activity7, activity7.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            activity7.clearedMovies = Boolean.TRUE;
                            activity7.runClearTask("recent_movie", activity7.getResources().getString(R.string.clear_movies));
                        }
                    } else if (str.equals(activity7.getResources().getString(R.string.clear_series))) {
                        if (Boolean.TRUE.equals(activity7.clearedSeries)) {
                            Toasty.makeText(activity7, activity7.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            activity7.clearedSeries = Boolean.TRUE;
                            activity7.runClearTask("recent_series", activity7.getResources().getString(R.string.clear_series));
                        }
                    } else if (str.equals(activity7.getResources().getString(R.string.clear_playback_movies))) {
                        if (Boolean.TRUE.equals(activity7.clearedPlaybackMovies)) {
                            Toasty.makeText(activity7, activity7.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            activity7.clearedPlaybackMovies = Boolean.TRUE;
                            activity7.runClearTask("movie_seek", activity7.getResources().getString(R.string.clear_playback_movies));
                        }
                    } else if (str.equals(activity7.getResources().getString(R.string.clear_playback_episodes))) {
                        if (Boolean.TRUE.equals(activity7.clearedPlaybackEpisodes)) {
                            Toasty.makeText(activity7, activity7.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            activity7.clearedPlaybackEpisodes = Boolean.TRUE;
                            activity7.runClearTask("epi_seek", activity7.getResources().getString(R.string.clear_playback_episodes));
                        }
                    } else if (activity7.cacheSize.equals("0 MB")) {
                        Toasty.makeText(activity7, activity7.getResources().getString(R.string.already_cleared), 2);
                    } else {
                        new ScreenLoadTask(activity7, 8).execute(null);
                    }
                }
                break;
            case 14:
                MovieCardAdapter movieCardAdapter = (MovieCardAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder downloadHolder = (MovieCardHolder) this.data;
                CallbackDispatcher downloadDispatcher = movieCardAdapter.callbackDispatcher;
                DownloadItem downloadItem = (DownloadItem) movieCardAdapter.items.get(downloadHolder.getBindingAdapterPosition());
                int position6 = downloadHolder.getBindingAdapterPosition();
                downloadDispatcher.getClass();
                // The position indexes the activity's downloads list. That item's title and path
                // go to the player as name and URL, under player_type download.
                DownloadActivity downloadActivity = (DownloadActivity) downloadDispatcher.owner;
                Intent playIntent = new Intent(downloadActivity, ExoPlayerActivity.class);
                playIntent.putExtra("player_type", "download");
                playIntent.putExtra("video_name", ((DownloadItem) downloadActivity.downloads.get(position6)).title);
                playIntent.putExtra("video_url", ((DownloadItem) downloadActivity.downloads.get(position6)).path);
                downloadActivity.startActivity(playIntent);
                break;
            case 15:
                EpisodesAdapter episodesAdapter = (EpisodesAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder episodeHolder = (EpisodeViewHolder) this.data;
                EpisodeSelectListener episodeListener = episodesAdapter.listener;
                EpisodeItem episodeItem = (EpisodeItem) episodesAdapter.items.get(episodeHolder.getBindingAdapterPosition());
                int position7 = episodeHolder.getBindingAdapterPosition();
                // Hands the position to the series activity's episode controller; the adapter's
                // own item is not used for the selection.
                episodeListener.activity.episodeController.onEpisodeSelected(position7);
                break;
            case 16:
                MultiTypeAdapter adapter8 = (MultiTypeAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder playerTrackHolder = (EpisodeViewHolder) this.data;
                try {
                    // Writes the static AppConfig.playerIndex, then calls startPlayback and moves
                    // the highlight. Exceptions are caught here the same way as in kind 12.
                    PlayerVisibilityListener listener3 = (PlayerVisibilityListener) adapter8.listener;
                    int position8 = playerTrackHolder.getBindingAdapterPosition();
                    ExoPlayerActivity exoPlayerActivity = listener3.activity;
                    CookieManager cookieManager2 = ExoPlayerActivity.cookieManager;
                    AppConfig.playerIndex = position8;
                    exoPlayerActivity.startPlayback();
                    adapter8.focusPosition = playerTrackHolder.getBindingAdapterPosition();
                    adapter8.notifyDataSetChanged();
                } catch (Exception e3) {
                    Random random2 = Constants.sharedRandom;
                }
                break;
            case 17:
                MovieAdapter adapter9 = (MovieAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder cardHolder = (MovieCardViewHolder) this.data;
                CarouselAdapterPair carouselPair = (CarouselAdapterPair) adapter9.listener;
                StreamItem vodItem2 = (StreamItem) adapter9.items.get(cardHolder.getBindingAdapterPosition());
                int position9 = cardHolder.getBindingAdapterPosition();
                // Reports a two-part coordinate: the outer carousel row's own adapter position and
                // the inner card's position.
                carouselPair.adapter.onVodClick(carouselPair.carousel.getBindingAdapterPosition(), position9);
                break;
            case 18:
                MovieAdapter movieAdapter = (MovieAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder compactHolder = (MovieCompactCardViewHolder) this.data;
                CarouselAdapterPair carouselPair2 = (CarouselAdapterPair) movieAdapter.listener;
                SeriesItem series2 = (SeriesItem) movieAdapter.items.get(compactHolder.getBindingAdapterPosition());
                int position10 = compactHolder.getBindingAdapterPosition();
                // Same as kind 17 for series cards, reported through onLiveClick.
                carouselPair2.adapter.onLiveClick(carouselPair2.carousel.getBindingAdapterPosition(), position10);
                break;
            case 19:
                MovieAdapter movieAdapter2 = (MovieAdapter) this.target;
                // Unlike the carousel cases, this one passes the item object itself together with
                // its position.
                androidx.recyclerview.widget.RecyclerView.ViewHolder cardHolder2 = (MovieCardViewHolder2) this.data;
                ((OnItemClickListener) movieAdapter2.listener).onItemClick((StreamItem) movieAdapter2.items.get(cardHolder2.getBindingAdapterPosition()), cardHolder2.getBindingAdapterPosition());
                break;
            case 20:
                EpgAdapter adapter12 = (EpgAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder castHolder = (CastViewHolder) this.data;
                ItemClickHandler castDispatcher = (ItemClickHandler) adapter12.extra;
                CastItem castMember = (CastItem) adapter12.items.get(castHolder.getBindingAdapterPosition());
                int position11 = castHolder.getBindingAdapterPosition();
                // The toast text comes from the dispatcher's items list at the clicked position,
                // not from the adapter's items.
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) castDispatcher.target;
                ArrayList castList = (ArrayList) castDispatcher.items;
                int i3 = DetailsMovieActivity.SCREEN_ORIENTATION;
                detailsMovieActivity.getClass();
                Toast.makeText(detailsMovieActivity, ((CastItem) castList.get(position11)).name, Toast.LENGTH_SHORT).show();
                break;
            case 21:
                EpgAdapter adapter13 = (EpgAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder textRowHolder = (TextRowViewHolder) this.data;
                CallbackDispatcher notificationDispatcher = (CallbackDispatcher) adapter13.extra;
                int position12 = textRowHolder.getBindingAdapterPosition();
                Context target22 = (NotificationsActivity) notificationDispatcher.owner;
                int i4 = NotificationsActivity.LANDSCAPE_ORIENTATION;
                target22.getClass();
                // The intent carries no extras, so the chosen notification's index travels only
                // through this static field.
                AppConfig.notificationIndex = position12;
                target22.startActivity(new Intent(target22, NotificationsWebActivity.class));
                break;
            case 22:
                RadioListAdapter radioListAdapter = (RadioListAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder radioHolder = (RadioCardHolder) this.data;
                CallbackDispatcher radioDispatcher = radioListAdapter.listener;
                StreamItem radioItem = (StreamItem) radioListAdapter.items.get(radioHolder.getBindingAdapterPosition());
                int position13 = radioHolder.getBindingAdapterPosition();
                RadioActivity radioActivity = (RadioActivity) radioDispatcher.owner;
                CookieManager radioCookies = RadioActivity.cookieManager;
                // Records the tapped index in AppConfig.radioIndex, then replaces the shared
                // static radio list with the activity's stations. The isEmpty check only skips
                // clearing a list that is already empty.
                AppConfig.radioIndex = position13;
                ArrayList radioList = AppConfig.radioList;
                if (!radioList.isEmpty()) {
                    radioList.clear();
                }
                radioList.addAll(radioActivity.stations);
                // playRadio runs after the list is refilled, so the static index and list describe
                // the same stations when it is called.
                radioActivity.playRadio();
                break;
            case 23:
                ChannelListAdapter channelListAdapter2 = (ChannelListAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder sortHolder = (RadioItemHolder) this.data;
                // Stores the sort option's value, not the row position, in selectedPosition, then
                // redraws every row.
                channelListAdapter2.selectedPosition = ((SortOption) ((ArrayList) channelListAdapter2.items).get(sortHolder.getBindingAdapterPosition())).value;
                channelListAdapter2.notifyDataSetChanged();
                break;
            case 24:
                MultiTypeAdapter adapter16 = (MultiTypeAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder seasonHolder = (SeasonViewHolder) this.data;
                List list = (List) adapter16.items;
                // A season tab whose seasonId is "0" ignores the click. Otherwise the id is taken
                // from the activity's seasons list at the same position, the episodes reload, and
                // the highlight moves.
                if (!((DateTab) list.get(seasonHolder.getBindingAdapterPosition())).seasonId.equals("0")) {
                    EpisodeSelectListener seasonListener = (EpisodeSelectListener) adapter16.listener;
                    DateTab seasonTab = (DateTab) list.get(seasonHolder.getBindingAdapterPosition());
                    int position14 = seasonHolder.getBindingAdapterPosition();
                    DetailsSeriesActivity seriesActivity = seasonListener.activity;
                    seriesActivity.seasonId = ((DateTab) seriesActivity.seasons.get(position14)).seasonId;
                    seriesActivity.loadEpisodes();
                    adapter16.focusPosition = seasonHolder.getBindingAdapterPosition();
                    adapter16.notifyDataSetChanged();
                }
                break;
            case 25:
                EpgAdapter adapter17 = (EpgAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder loginHolder = (LoginListHolder) this.data;
                ItemClickHandler loginDispatcher = (ItemClickHandler) adapter17.extra;
                PlayerOption playerOption = (PlayerOption) ((ArrayList) adapter17.items).get(loginHolder.getBindingAdapterPosition());
                int position15 = loginHolder.getBindingAdapterPosition();
                SelectPlayerActivity selectPlayerActivity = (SelectPlayerActivity) loginDispatcher.target;
                ArrayList options = (ArrayList) loginDispatcher.items;
                int i5 = SelectPlayerActivity.SCREEN_ORIENTATION;
                // Chooses the destination by comparing the option title with localized strings. A
                // title matching none of them does nothing.
                String optionTitle = ((PlayerOption) options.get(position15)).title;
                if (optionTitle != null) {
                    if (optionTitle.equals(selectPlayerActivity.getString(R.string.login_with_xtream_codes))) {
                        Intent loginIntent = new Intent(selectPlayerActivity, SignInActivity.class);
                        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. The chooser then finishes,
                        // so pressing back does not return to it.
                        loginIntent.setFlags(67108864);
                        loginIntent.putExtra("from", "xtream");
                        selectPlayerActivity.startActivity(loginIntent);
                        selectPlayerActivity.finish();
                    } else if (optionTitle.equals(selectPlayerActivity.getString(R.string._1_stream))) {
                        Intent loginIntent = new Intent(selectPlayerActivity, SignInActivity.class);
                        loginIntent.setFlags(67108864);
                        loginIntent.putExtra("from", "stream");
                        selectPlayerActivity.startActivity(loginIntent);
                        selectPlayerActivity.finish();
                    } else if (optionTitle.equals(selectPlayerActivity.getString(R.string.m3u_playlist))) {
                        Intent loginIntent = new Intent(selectPlayerActivity, AddPlaylistActivity.class);
                        loginIntent.setFlags(67108864);
                        loginIntent.putExtra("from", "");
                        selectPlayerActivity.startActivity(loginIntent);
                        selectPlayerActivity.finish();
                    } else if (optionTitle.equals(selectPlayerActivity.getString(R.string.login_with_device_id))) {
                        Intent loginIntent = new Intent(selectPlayerActivity, SignInDeviceActivity.class);
                        loginIntent.setFlags(67108864);
                        loginIntent.putExtra("from", "");
                        selectPlayerActivity.startActivity(loginIntent);
                        selectPlayerActivity.finish();
                    } else if (optionTitle.equals(selectPlayerActivity.getString(R.string.play_single_stream))) {
                        Intent loginIntent = new Intent(selectPlayerActivity, AddSingleURLActivity.class);
                        loginIntent.setFlags(67108864);
                        loginIntent.putExtra("from", "");
                        selectPlayerActivity.startActivity(loginIntent);
                        selectPlayerActivity.finish();
                    } else if (optionTitle.equals(selectPlayerActivity.getString(R.string.list_users))) {
                        Intent loginIntent = new Intent(selectPlayerActivity, UsersListActivity.class);
                        loginIntent.setFlags(67108864);
                        loginIntent.putExtra("from", "");
                        selectPlayerActivity.startActivity(loginIntent);
                        selectPlayerActivity.finish();
                    } else if (optionTitle.equals(selectPlayerActivity.getString(R.string._downloads))) {
                        // Downloads is the only option that keeps this screen open: it sets no
                        // flag, no extra and no finish.
                        selectPlayerActivity.startActivity(new Intent(selectPlayerActivity, DownloadActivity.class));
                    } else if (optionTitle.equals(selectPlayerActivity.getString(R.string._local_storage))) {
                        new ContentInfoHolder(selectPlayerActivity);
                        // Writes login_type as videos into a private preferences file (mode 0)
                        // before local storage opens.
                        SharedPreferences.Editor prefsEditor = selectPlayerActivity.getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0)
                                .edit();
                        prefsEditor.putString("login_type", "videos");
                        prefsEditor.apply();
                        Intent loginIntent = new Intent(selectPlayerActivity, LocalStorageActivity.class);
                        loginIntent.setFlags(67108864);
                        loginIntent.putExtra("from", "");
                        selectPlayerActivity.startActivity(loginIntent);
                        selectPlayerActivity.finish();
                    } else if (optionTitle.equals(selectPlayerActivity.getString(R.string.login_with_activation_code))) {
                        Intent loginIntent = new Intent(selectPlayerActivity, SignInCodeActivity.class);
                        loginIntent.setFlags(67108864);
                        loginIntent.putExtra("from", "");
                        selectPlayerActivity.startActivity(loginIntent);
                        selectPlayerActivity.finish();
                    }
                }
                break;
            case 26:
                MovieAdapter adapter18 = (MovieAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder posterHolder = (app.ui.adapters.MovieCardHolder2) this.data;
                IndexSelectionListener selectionListener = (IndexSelectionListener) adapter18.listener;
                SeriesItem series3 = (SeriesItem) adapter18.items.get(posterHolder.getBindingAdapterPosition());
                // Forwards only the position to the IndexSelectionListener.
                selectionListener.onItemSelected(posterHolder.getBindingAdapterPosition());
                break;
            case 27:
                MultiTypeAdapter adapter19 = (MultiTypeAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder dnsHolder = (DnsViewHolder) this.data;
                // In this pairing the adapter's items field carries the dispatcher and its context
                // field carries the DNS list.
                CallbackDispatcher signInDispatcher = (CallbackDispatcher) adapter19.items;
                DnsItem dnsItem = (DnsItem) ((ArrayList) adapter19.context).get(dnsHolder.getBindingAdapterPosition());
                int position16 = dnsHolder.getBindingAdapterPosition();
                SignInActivity activity18 = (SignInActivity) signInDispatcher.owner;
                // Position 0 shows the URL field, and the field is cleared first when it opens
                // from hidden. Any other position hides it.
                if (activity18.urlLayout.getVisibility() == 8 && position16 == 0) {
                    activity18.urlInput.setText("");
                }
                activity18.urlLayout.setVisibility(position16 == 0 ? 0 : 8);
                MultiTypeAdapter multiTypeAdapter2 = activity18.dnsAdapter;
                // Sets tvBox on the activity's DNS adapter, moves its focus to the chosen row and
                // redraws it.
                multiTypeAdapter2.tvBox = Boolean.TRUE;
                multiTypeAdapter2.focusPosition = position16;
                multiTypeAdapter2.notifyDataSetChanged();
                break;
            case 28:
                MultiTypeAdapter adapter20 = (MultiTypeAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder dateHolder = (EpgHolder) this.data;
                List list2 = (List) adapter20.items;
                // A date tab whose seasonId is "0" ignores the click. Otherwise an EpgLoadTask
                // loads the tab taken from the activity's dateTabs at the same position, and the
                // highlight moves to it.
                if (!((DateTab) list2.get(dateHolder.getBindingAdapterPosition())).seasonId.equals("0")) {
                    CatchUpEpgHolder epgHolder = (CatchUpEpgHolder) adapter20.listener;
                    DateTab dateTab = (DateTab) list2.get(dateHolder.getBindingAdapterPosition());
                    int position10b = dateHolder.getBindingAdapterPosition();
                    CatchUpEpgActivity catchUpEpgActivity2 = epgHolder.activity;
                    DateTab dateTab2 = (DateTab) catchUpEpgActivity2.dateTabs.get(position10b);
                    new EpgLoadTask(catchUpEpgActivity2, dateTab2).execute(null);
                    adapter20.focusPosition = dateHolder.getBindingAdapterPosition();
                    adapter20.notifyDataSetChanged();
                }
                break;
            default:
                // Shows the tapped wallpaper full screen in a dialog. Nothing opens when the
                // activity is finishing or the image path is empty.
                EpgAdapter adapter22 = (EpgAdapter) this.target;
                androidx.recyclerview.widget.RecyclerView.ViewHolder wallpaperHolder = (PosterViewHolder) this.data;
                CallbackDispatcher galleryDispatcher = (CallbackDispatcher) adapter22.extra;
                int position17 = wallpaperHolder.getBindingAdapterPosition();
                GalleryActivity galleryActivity = (GalleryActivity) galleryDispatcher.owner;
                String str3 = ((PosterImage) galleryActivity.wallpapers.get(position17)).path;
                if (!galleryActivity.isFinishing() && !str3.isEmpty()) {
                    if (DialogHelper.currentDialog != null) {
                        DialogHelper.currentDialog = null;
                    }
                    // DialogHelper.currentDialog is a single static slot, so each click replaces
                    // the reference to any earlier dialog.
                    DialogHelper.currentDialog = new Dialog(galleryActivity);
                    // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                    // setContentView, or the platform throws.
                    DialogHelper.currentDialog.requestWindowFeature(1);
                    DialogHelper.currentDialog.setContentView(R.layout.dialog_wallpaper);
                    ImageHelperView wallpaperImageView = (ImageHelperView) DialogHelper.currentDialog.findViewById(R.id.iv_wallpaper);
                    ProgressBar progressBar = (ProgressBar) DialogHelper.currentDialog.findViewById(R.id.pb);
                    // The image path is appended to a fixed remote prefix. The ForwardingListener
                    // receives the progress bar so it can react when loading ends.
                    com.squareup.picasso.Picasso.get().load("https://image.tmdb.org/t/p/original" + str3).into(wallpaperImageView, new ForwardingListener(progressBar, 18));
                    // The back icon and the dialog root each get a ButtonClickListener with its
                    // own code.
                    DialogHelper.currentDialog.findViewById(R.id.iv_back_wallpaper).setOnClickListener(new ButtonClickListener(22));
                    DialogHelper.currentDialog.findViewById(R.id.rl_root_dialog).setOnClickListener(new ButtonClickListener(23));
                    DateStore.setWindowBackground(DialogHelper.currentDialog, android.R.color.transparent);
                    // The animation style is set on the window attributes before show().
                    DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                    DialogHelper.currentDialog.show();
                    // The size is set after show(), and -1 is MATCH_PARENT for both width and
                    // height. The null check covers a dialog that has no window.
                    Window window = DialogHelper.currentDialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -1);
                    }
                }
                break;
        }
    }

    /**
     * Stores the adapter as target and the holder as data, so a listener built this way fits the
     * cases that read an adapter and a view holder.
     */
    public DispatchClickListener(androidx.recyclerview.widget.RecyclerView.Adapter adapter, Serializable serializable, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.data = holder;
    }
}
