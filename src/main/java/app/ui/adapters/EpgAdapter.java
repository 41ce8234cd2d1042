/*
 * Drives one RecyclerView in a mode fixed at construction by viewType: 0 clear-data rows, 1 home
 * sections, 2 EPG listings, 3 category toggles, 4 cast, 5 notifications, 6 logins, and any other
 * value poster images. onCreateViewHolder and onBindViewHolder both switch on that mode, so the
 * holder a mode creates is the one its bind branch casts to. In mode 1 each "listings" section
 * gets its own nested mode-2 EpgAdapter, which is refilled through updateItems on every bind.
 * updateItems diffs the new rows against the items list and then rewrites that list in place.
 */
package app.ui.adapters;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.victortech.HelperView;
import androidx.victortech.material.ImageHelperView;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.EncrypterUtils;
import androidx.victortech.utils.FormatUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.listeners.DispatchClickListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import app.util.Constants;
import diff.ItemDiffCallback;
import app.models.CastItem;
import models.ClearDataItem;
import app.models.EpgEntry;
import app.models.SectionItem;
import app.models.GroupEntry;
import model.LoginItem;
import model.NotificationItem;
import app.media.PosterImage;
import store.DateStore;
import selnetor.binge4k.R;

public final class EpgAdapter extends Adapter {

    /**
     * Row data whose element type depends on viewType, and each bind branch casts elements to that
     * mode's model. Modes 1 and 2 accept a null list in getItemCount, while the other modes call
     * size() directly.
     */
    public final List items;
    /**
     * Adapter mode, fixed for the adapter's lifetime; it is distinct from the per-row view type
     * that onCreateViewHolder receives through its parameter of the same name.
     */
    public final int viewType;

    /**
     * Time-format flag, cast to Boolean in mode 2 for FormatUtils and in mode 1 when the nested
     * adapters are built.
     */
    public final Object extra;

    /**
     * Generic constructor for any mode; it keeps the caller's list itself, so a later updateItems
     * call changes that same list.
     */
    public EpgAdapter(List items, Object isTimeOn, int flag) {
        this.viewType = flag;
        this.items = items;
        this.extra = isTimeOn;
    }

    /**
     * Mode-2 constructor; it copies epg into a fresh ArrayList, so updateItems never touches the
     * caller's list and its ArrayList cast always succeeds.
     */
    public EpgAdapter(Boolean isTimeOn, ArrayList<EpgEntry> epg) {
        this.viewType = 2;
        this.items = new ArrayList<>(epg);
        this.extra = isTimeOn;
    }


    /**
     * Mode-1 constructor; testObject is not read, and epg is kept by reference rather than copied.
     */
    public EpgAdapter(HelperView testObject, Boolean isTimeOn, ArrayList epg) {
        this.viewType = 1;
        this.items = epg;
        this.extra = isTimeOn;
    }


    // Diffs the current items against the new ones, replaces them in place and dispatches the updates
    public void updateItems(List newItems) {
        // Throws ClassCastException unless items is an ArrayList, which the mode-2 constructor
        // guarantees for the nested adapters.
        ArrayList currentItems = (ArrayList) this.items;
        // A null newItems is diffed as an empty list, so with two current rows the diff reports
        // both as removed and the list ends up empty.
        List targetItems = newItems != null ? newItems : new ArrayList<>();
        ItemDiffCallback diffCallback = new ItemDiffCallback(7, currentItems, targetItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // The list is changed only after the diff, because diffCallback reads currentItems
        // during it.
        currentItems.clear();
        if (newItems != null) {
            currentItems.addAll(newItems);
        }
        // Dispatching after the in-place change means that, when RecyclerView rebinds the reported
        // positions, it reads the new contents.
        diffResult.dispatchUpdatesTo(this);
    }


    @Override
    public final int getItemCount() {
        // Modes 1 and 2 count a null list as zero rows, and every other mode reads size()
        // directly.
        switch (viewType) {
            case 0:

                return this.items.size();
            case 1:
                return this.items != null ? this.items.size() : 0;

            case 2:
                return this.items != null ? this.items.size() : 0;

            // Modes 3 to 7 fall through to the default count.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:

            default:
                return this.items.size();
        }

    }

    @Override
    public long getItemId(int position) {
        // Modes 1 and 4 use the position as the item id, and all other modes return the framework
        // default.
        switch (viewType){

            case 1:
            case 4:
                return position;

             default:
            return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType){

            case 1:

                // Maps each section to a row view type: "logo" to 1, "listings" to 2, and 0 for a
                // null list, an out-of-range position, a null item, a null type or any other type;
                // onCreateViewHolder turns 0 into a progress-bar row. The match is case-sensitive.
                if (this.items != null && position >= 0 && position < this.items.size()) {
                    if (this.items.get(position) != null) {
                        String type = ((SectionItem) this.items.get(position)).type;

                        // A null type is switched as an empty string, because a String switch on
                        // null throws NullPointerException.
                        switch (type != null ? type : "") {
                            case "logo":
                                return 1;
                            case "listings":
                                return 2;
                        }

                    }
                }
                return 0;
            default:
                // Other modes use a single view type, since onCreateViewHolder picks their layout
                // from the adapter mode alone.
                return super.getItemViewType(position);
        }

    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (viewType){

            case 0:

                ClearViewHolder clearViewHolder = (ClearViewHolder) holder;
                ClearDataItem rowClearModel = (ClearDataItem) items.get(position);

                clearViewHolder.clearLabel.setText(rowClearModel.label);
                try {
                    // If setImageResource throws, the exception is swallowed and the icon keeps
                    // whatever it showed before.
                    clearViewHolder.icon.setImageResource(rowClearModel.iconRes);
                } catch (Exception ignored) {
                    Random random = Constants.random;
                }
                // Each mode's click listener receives this adapter, the holder and a code specific
                // to that mode, here 13.
                clearViewHolder.clearLayout.setOnClickListener(new DispatchClickListener(13, this, clearViewHolder));
                break;
            case 1:
                Log.d("EPG", "AdapterEpg.onBindViewHolder: pos=" + position + ", totalItems=" + items.size());

                // SAFE CHECK: Ensure position exists and item is valid
                if (position < 0 || position >= items.size() || items.get(position) == null) {
                    Log.d("EPG", "onBindViewHolder: Invalid position or null item. Returning.");
                    return;
                }

                SectionItem item = (SectionItem) items.get(position);
                Log.d("EPG", "onBindViewHolder: Binding item with type='" + item.type + "'");

                // A "listings" section reaches a NestedListHolder, whose nested adapter is
                // refilled by diff and shown. Any other type on that holder empties the list and
                // hides it, and logo rows get an EmptyViewHolder whose nested list stays hidden.
                if (holder instanceof NestedListHolder) {
                    NestedListHolder nestedHolder = (NestedListHolder) holder;
                    View rv = nestedHolder.recyclerView;
                    EpgAdapter nestedAdapter = nestedHolder.adapter;

                    if ("listings".equalsIgnoreCase(item.type)) {
                        nestedAdapter.updateItems(item.items);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        // Passing an empty list rather than null still makes updateItems diff away
                        // the previous section's rows, so a recycled holder shows none of them.
                        nestedAdapter.updateItems(new ArrayList<>());
                        rv.setVisibility(View.GONE);
                    }
                } else if (holder instanceof EmptyViewHolder) {
                    View nestedRv = holder.itemView.findViewById(R.id.rv_home_cat);
                    nestedRv.setVisibility(View.GONE);
                }

                break;

            case 2:
                TextHolder textHolder = (TextHolder) holder;
                EpgEntry epg = (EpgEntry) items.get(position);
                // The stored title is run through EncrypterUtils.decodeBase64 before it is shown.
                textHolder.titleView.setText(EncrypterUtils.decodeBase64(epg.title));

                Boolean isTimeOn = (Boolean) extra;
                // Builds "start - end" from the two timestamps, both formatted by FormatUtils with
                // the same flag; extra must be a Boolean here, or the cast on the line above
                // throws.
                String Epgtime = FormatUtils.getTimestamp(epg.start, isTimeOn) + " - " + FormatUtils.getTimestamp(epg.end, isTimeOn);

                textHolder.subtitleView.setText(Epgtime);

                break;

            case 3:
                ToggleViewHolder vh = (ToggleViewHolder) holder;
                GroupEntry category = (GroupEntry) items.get(position);

                vh.title.setText(category.name);

                SwitchCompat switchCompat = vh.toggle;

                // The old listener is removed before setChecked, so restoring this row's state on
                // a recycled holder does not fire the listener of the category bound there before.
                switchCompat.setOnCheckedChangeListener(null);
                switchCompat.setChecked(category.visible);

                // The listener for this category is attached only after its stored visibility has
                // been applied.
                switchCompat.setOnCheckedChangeListener(new CategoryCheckListener(this, category));
                // A tap anywhere on the row goes to a listener built from the holder and the code
                // 22.
                vh.itemView.setOnClickListener(new androidx.mediarouter.app.c_2(vh, 22));
                break;

            case 4:
                CastViewHolder castHolder = (CastViewHolder) holder;
                CastItem rowCast = (CastItem) items.get(position);

                TextView castName = castHolder.castName;
                ImageHelperView castImage = castHolder.castImage;

                castName.setText(rowCast.name);
                try {
                    String imagePath = rowCast.profilePath;
                    // A null or empty profilePath shows ic_credits directly. Otherwise the path is
                    // appended to the TMDB w300 base, so "/x.jpg" loads .../t/p/w300/x.jpg, with
                    // ic_credits as both placeholder and error image.
                    if (imagePath == null || imagePath.isEmpty()) {
                        castImage.setImageResource(R.drawable.ic_credits);
                    } else {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(
                                "https://image.tmdb.org/t/p/w300" + imagePath
                        );
                        request.placeholder(R.drawable.ic_credits);
                        request.error(R.drawable.ic_credits);
                        request.into(castImage, null);
                    }
                } catch (Exception ignored) {
                    Random random = Constants.random;
                }
                castHolder.castLayout.setOnClickListener(new DispatchClickListener(20, this, castHolder));
                break;

            case 5:

                TextRowViewHolder rowNote = (TextRowViewHolder) holder;
                NotificationItem rowNotification = (NotificationItem) items.get(position);

                rowNote.label.setText(rowNotification.title);
                rowNote.value.setText(rowNotification.subtitle);
                rowNote.detail.setText(rowNotification.date);

                // Unlike the other modes, the bound notification itself goes to the click
                // listener, with the code 21 passed last.
                rowNote.container.setOnClickListener(new DispatchClickListener(this, rowNotification, rowNote, 21));

                break;

            case 6:

                LoginListHolder loginHolder = (LoginListHolder) holder;
                LoginItem login = (LoginItem) items.get(position);

                loginHolder.title.setText(login.label);

                // The more button is visible only when showMore is exactly Boolean.TRUE; null or
                // false hides it.
                loginHolder.moreButton.setVisibility(
                        Boolean.TRUE.equals(login.showMore) ?
                                View.VISIBLE : View.GONE
                );

                try {
                    loginHolder.logo.setImageResource(login.iconRes);
                } catch (Exception ignored) {
                    Random random = Constants.random;
                }

                loginHolder.container.setOnClickListener(new DispatchClickListener(25, this, loginHolder));
                break;

            default:

                PosterViewHolder imageViewHolder = (PosterViewHolder) holder;
                PosterImage poster = (PosterImage) items.get(position);
                // Landscape posters get a height of 170 and others 525, paired with a width of 300
                // in request.resize.
                boolean isFolder = DeviceUtils.isLandscapeView(poster.width, poster.height);

                int wallHeight = isFolder ? 170 : 525;

                try {
                    String posterPath = poster.filePath;
                    // A null or empty filePath shows the bg_color_load colour. Otherwise the
                    // original-size TMDB image is resized to 300 by wallHeight and center-cropped
                    // to fill that box, with the same colour shown while loading and on error.
                    if (posterPath == null || posterPath.isEmpty()) {
                        imageViewHolder.posterImage.setImageResource(R.color.bg_color_load);
                    } else {
                        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(
                                "https://image.tmdb.org/t/p/original" + posterPath
                        );
                        request.resize(300, wallHeight);
                        request.centerCrop();
                        request.placeholder(R.color.bg_color_load);
                        request.error(R.color.bg_color_load);
                        request.into(imageViewHolder.posterImage, null);
                    }
                } catch (Exception ignored) {
                    Random random = Constants.random;
                }
                imageViewHolder.layout.setOnClickListener(
                        new DispatchClickListener(29, this, imageViewHolder)
                );
                break;
        }

    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The outer switch reads the adapter mode field, and the inner mode-1 switch reads the row
        // view type returned by getItemViewType.
        switch (this.viewType){

            case 0:
                View clearView = DateStore.inflate(
                        parent, R.layout.row_clear, parent, false);
                return new ClearViewHolder(clearView);

            case 1:

                switch (viewType) {

                    // Logo rows reuse the categories layout but get an EmptyViewHolder, and its
                    // bind hides the nested list.
                    case 1:
                        View categories = DateStore.inflate(parent, R.layout.layout_home_ui_categories, parent, false);
                        return new EmptyViewHolder(categories);

                    case 2:
                        View nestedList = DateStore.inflate(parent, R.layout.layout_home_ui_categories, parent, false);
                        // Each listings holder owns one nested RecyclerView and one mode-2
                        // adapter, created here once and refilled through updateItems on every
                        // bind.
                        NestedListHolder nestedHolder = new NestedListHolder(nestedList);

                        RecyclerView nestedRecyclerView = nestedList.findViewById(R.id.rv_home_cat);
                        nestedHolder.recyclerView = nestedRecyclerView;

                        nestedRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.VERTICAL, false));
                        // With no item animator, the diffs from updateItems apply without change
                        // animations, and hasFixedSize(false) lets the nested list resize as its
                        // section grows or shrinks.
                        nestedRecyclerView.setItemAnimator(null);
                        nestedRecyclerView.setHasFixedSize(false);

                        // The nested adapter inherits this adapter's time flag, so extra must also
                        // be a Boolean in mode 1.
                        EpgAdapter nestedAdapter = new EpgAdapter(
                               (Boolean) extra,
                                new ArrayList<>()
                        );

                        nestedRecyclerView.setAdapter(nestedAdapter);
                        nestedHolder.adapter = nestedAdapter;
                        return nestedHolder;
                    default:
                        // Row type 0, which covers unknown, null or out-of-range sections,
                        // inflates the progress-bar layout.
                        View pro = DateStore.inflate(parent, R.layout.layout_progressbar, parent, false);
                        BlankViewHolder bv = new BlankViewHolder(pro);
                        ProgressBar pb = pro.findViewById(R.id.progressBar);
                        return bv;
                }

            case 2:

                // The mode-2 holder takes its title and time views from row_epg_listings, which
                // the bind branch fills.
                View epg = DateStore.inflate(parent, R.layout.row_epg_listings, parent, false);
                TextHolder holder = new TextHolder(epg);
                holder.titleView = epg.findViewById(R.id.iv_epg_test);
                holder.subtitleView = epg.findViewById(R.id.iv_epg_start_time);
                return holder;



            case 3:
                View cat = DateStore.inflate(parent, R.layout.row_manage_category, parent, false);
                ToggleViewHolder vh = new ToggleViewHolder(cat);
                vh.title = cat.findViewById(R.id.tv_cat_name);
                vh.toggle = cat.findViewById(R.id.switch_cat_visible);
                return vh;

            case 4:
                View cast = DateStore.inflate(
                        parent, R.layout.row_list_cast, parent, false);
                return new CastViewHolder(cast);
            case 5:
                View noti = DateStore.inflate(parent, R.layout.row_notification, parent, false);
                TextRowViewHolder nhHolder = new TextRowViewHolder(noti);

                // find views on the inflated root (noti)
                nhHolder.label = noti.findViewById(R.id.tv_notify_title);
                nhHolder.value = noti.findViewById(R.id.tv_notify_sub_title);
                nhHolder.detail = noti.findViewById(R.id.tv_notify_on);

                nhHolder.container = noti.findViewById(R.id.rl_notify);
                return nhHolder;

            case 6:

                View rowLogin = DateStore.inflate(parent, R.layout.row_login_list, parent, false);
                return new LoginListHolder(rowLogin);

            default:

                // Any unlisted mode, including 7, builds a poster holder with its image view and
                // clickable container.
                View d = DateStore.inflate(parent, R.layout.layout_wallpaper, parent, false);

                PosterViewHolder viewHolder = new PosterViewHolder(d);
                viewHolder.posterImage = d.findViewById(R.id.iv_wallpaper);
                viewHolder.layout = d.findViewById(R.id.rl_wallpaper);


                return viewHolder;
        }

    }


}
