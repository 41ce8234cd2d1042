package app.ui.adapters;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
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

import app.callback3.CallbackDispatcher;
import app.listeners.DispatchClickListener;
import b5.j1_2;
import b5.k0_2;
import common.Constants;
import diff.ItemDiffCallback;
import app.models.CastItem;
import models.ClearDataItem;
import app.models.EpgEntry;
import app.models.SectionItem;
import app.models.GroupEntry;
import model.LoginItem;
import model.NotificationItem;
import app.media.PosterImage;
import util.DateStore;
import selnetor.binge4k.R;

/**
 * One adapter for several lists. The viewType field is fixed at construction and picks the row
 * kind: 0 clear options, 1 EPG rows, 2 EPG entries, 3 category toggles, 4 cast, 5 notifications, 6
 * logins, anything else posters.
 */
public final class EpgAdapter extends k0_2 {

    /**
     * Shared with the caller unless a constructor copies it. updateItems edits this list in place
     * and casts it to ArrayList.
     */
    public final List items;
    public final int viewType;

    /**
     * In modes 1 and 2 this is cast to Boolean and passed on as the time-format flag.
     */
    public final Object extra;

    /**
     * Keeps the caller's list as is, so both sides see any later updateItems changes.
     */
    public EpgAdapter(List items, Object isTimeOn, int flag) {
        this.viewType = flag;
        this.items = items;
        this.extra = isTimeOn;
    }

    /**
     * Copies epg so that updateItems on a nested adapter never edits the caller's list.
     */
    public EpgAdapter(Boolean isTimeOn, ArrayList<EpgEntry> epg) {
        this.viewType = 2;
        this.items = new ArrayList<>(epg);
        this.extra = isTimeOn;
    }


    public EpgAdapter(HelperView testObject, Boolean isTimeOn, ArrayList epg) {
        this.viewType = 1;
        this.items = epg;
        this.extra = isTimeOn;
    }


    // Diffs the current items against the new ones, replaces them in place and dispatches the updates
    public void updateItems(List newItems) {
        // Precondition: items must be an ArrayList here, or the cast throws. A null newItems
        // counts as an empty list.
        ArrayList currentItems = (ArrayList) this.items;
        List targetItems = newItems != null ? newItems : new ArrayList<>();
        ItemDiffCallback diffCallback = new ItemDiffCallback(7, currentItems, targetItems);
        int oldSize = currentItems.size();
        int newSize = targetItems.size();
        ArrayList diagonals = new ArrayList<>();
        ArrayList ranges = new ArrayList<>();
        // Starting range covers the whole of both lists. a..b spans old positions and c..d spans
        // new positions.
        b5.o_2 fullRange = new b5.o_2();
        fullRange.a = 0;
        fullRange.b = oldSize;
        fullRange.c = 0;
        fullRange.d = newSize;
        ranges.add(fullRange);
        // Rounds the combined length up to even, then adds one so diagonals -D..D fit around
        // center. For example, old 3 and new 4 give 9 slots with center 4.
        int arraySize = (oldSize + newSize + 1) / 2 * 2 + 1;
        // furthest reaching x per diagonal; afterwards they hold the item statuses of the result
        int[] forward = new int[arraySize];
        int center = arraySize / 2;
        int[] backward = new int[arraySize];
        ArrayList rangePool = new ArrayList<>();
        while (!ranges.isEmpty()) {
            b5.o_2 range = (b5.o_2) ranges.remove(ranges.size() - 1);
            b5.p_2 snake;
            findSnake: {
                if (range.b() >= 1 && range.a() >= 1) {
                    int oldLength = range.b();
                    int maxDepth = (range.a() + oldLength + 1) / 2;
                    int oldStart = range.a;
                    int firstIndex = 1 + center;
                    // Seeds diagonal 1 so that at depth 0 the start on k = 0 reads the range's own
                    // start in both directions.
                    forward[firstIndex] = oldStart;
                    backward[firstIndex] = range.b;
                    for (int depth = 0; depth < maxDepth; depth++) {
                        int checkInForward;
                        // The forward pass checks for overlap only when the size difference is
                        // odd. The backward pass checks only when it is even, so each depth tests
                        // once.
                        if (Math.abs(range.b() - range.a()) % 2 == 1) {
                            checkInForward = 1;
                        } else {
                            checkInForward = 0;
                        }
                        int delta = range.b() - range.a();
                        int minK = -depth;
                        int k = minK;
                        while (true) {
                            if (k > depth) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // Steps right from k-1 when at the upper edge or when k-1 reached
                            // further. Otherwise it steps down from k+1, keeping x unchanged.
                            if (k != minK && (k == depth || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + center];
                                x = startX;
                            }
                            int newStart = range.c;
                            int y = x - range.a + newStart - k;
                            int startY;
                            // After a downward step, the snake's start is placed one row up so the
                            // step itself is included.
                            if (depth != 0 && x == startX) {
                                startY = y - 1;
                            } else {
                                startY = y;
                            }
                            // Follows the diagonal while diffCallback.j accepts the pair, staying
                            // inside the range.
                            for (; x < range.b && y < range.d && diffCallback.j(x, y); x++, y++) {}
                            forward[k + center] = x;
                            if (checkInForward != 0) {
                                int backwardK = delta - k;
                                // The forward path has met or passed the backward path on the
                                // mirrored diagonal, so this snake splits the range.
                                if (backwardK >= minK + 1 && backwardK <= depth - 1 && backward[backwardK + center] <= x) {
                                    snake = new b5.p_2();
                                    snake.a = startX;
                                    snake.b = startY;
                                    snake.c = x;
                                    snake.d = y;
                                    snake.e = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (snake != null) {
                            break findSnake;
                        }
                        int checkInBackward = (range.b() - range.a()) % 2 == 0 ? 1 : 0;
                        int backwardDelta = range.b() - range.a();
                        int backK = minK;
                        while (true) {
                            if (backK > depth) {
                                snake = null;
                                break;
                            }
                            int backStartX;
                            int backX;
                            if (backK != minK && (backK == depth || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                                backStartX = backward[backK - 1 + center];
                                backX = backStartX - 1;
                            } else {
                                backStartX = backward[backK + 1 + center];
                                backX = backStartX;
                            }
                            int backY = range.d - (range.b - backX - backK);
                            int backStartY = depth != 0 && backX == backStartX ? backY + 1 : backY;
                            // Mirror of the forward extension: it compares the pair just before
                            // the current point and walks toward the range start.
                            for (; backX > range.a && backY > range.c && diffCallback.j(backX - 1, backY - 1); backX--, backY--) {}
                            backward[backK + center] = backX;
                            if (checkInBackward != 0) {
                                int forwardK = backwardDelta - backK;
                                if (forwardK >= minK && forwardK <= depth && forward[forwardK + center] >= backX) {
                                    snake = new b5.p_2();
                                    snake.a = backX;
                                    snake.b = backY;
                                    snake.c = backStartX;
                                    snake.d = backStartY;
                                    snake.e = true;
                                    break;
                                }
                            }
                            backK += 2;
                        }
                        if (snake != null) {
                            break findSnake;
                        }
                    }
                }
                snake = null;
            }
            if (snake != null) {
                if (snake.a() > 0) {
                    int snakeEndY = snake.d;
                    int snakeStartY = snake.b;
                    int yLength = snakeEndY - snakeStartY;
                    int snakeEndX = snake.c;
                    int snakeStartX = snake.a;
                    int xLength = snakeEndX - snakeStartX;
                    // When the x and y extents differ, the single edge step sits on one side. It
                    // is dropped so only the equal run is recorded.
                    diagonals.add(yLength != xLength
                            ? snake.e ? new b5.l_2(snakeStartX, snakeStartY, snake.a())
                            : yLength > xLength ? new b5.l_2(snakeStartX, ++snakeStartY, snake.a()) : new b5.l_2(++snakeStartX, snakeStartY, snake.a())
                            : new b5.l_2(snakeStartX, snakeStartY, xLength));
                }
                b5.o_2 leftRange;
                // Range objects are recycled through rangePool to avoid allocating one per split.
                if (rangePool.isEmpty()) {
                    leftRange = new b5.o_2();
                } else {
                    leftRange = (b5.o_2) rangePool.remove(rangePool.size() - 1);
                }
                leftRange.a = range.a;
                leftRange.c = range.c;
                leftRange.b = snake.a;
                leftRange.d = snake.b;
                // The part before the snake is pushed first, so the stack handles the part after
                // it next.
                ranges.add(leftRange);
                range.b = range.b;
                range.d = range.d;
                range.a = snake.c;
                range.c = snake.d;
                ranges.add(range);
            } else {
                // A range that yields no snake is not split further; its object goes back to the
                // pool.
                rangePool.add(range);
            }
        }
        // The walk below takes diagonals from the end, so it depends on this sort order.
        Collections.sort(diagonals, b5.q_2.a);
        b5.m_2 diffResult = new b5.m_2(diffCallback, diagonals, forward, backward);
        // The list is changed only after the snake search, because diffCallback reads currentItems
        // during it.
        currentItems.clear();
        if (newItems != null) {
            currentItems.addAll(newItems);
        }
        // Updates are emitted from the end of the list backwards, so positions not yet visited
        // keep their indices.
        CallbackDispatcher updateCallback = new CallbackDispatcher(this, 1);
        int currentListSize = diffResult.a;
        b5.c_2 batchingCallback = new b5.c_2(updateCallback);
        ArrayDeque postponedUpdates = new ArrayDeque<>();
        int newPos = diffResult.b;
        int diagonalIndex = diagonals.size() - 1;
        int oldPos = currentListSize;
        while (diagonalIndex >= 0) {
            b5.l_2 diagonal = (b5.l_2) diagonals.get(diagonalIndex);
            int diagonalX = diagonal.a;
            int diagonalY = diagonal.b;
            int diagonalSize = diagonal.c;
            int endX = diagonalX + diagonalSize;
            int endY = diagonalY + diagonalSize;
            while (oldPos > endX) {
                oldPos--;
                int status = forward[oldPos];
                // Bits 0xc mark an item paired with another position, whose index is status >> 4.
                // The pair's first side is queued until the other side is reached.
                if ((status & 0xc) != 0) {
                    b5.n_2 postponed = b5.m_2.b(postponedUpdates, status >> 4, false);
                    if (postponed != null) {
                        // Queued entries store their distance from the list end, which is
                        // converted back against the current size. For example, size 10 at oldPos
                        // 7 stores 2; at size 9 this gives 9 - 2 - 1 = 6.
                        int updatedPos = currentListSize - postponed.b - 1;
                        batchingCallback.c(oldPos, updatedPos);
                        // Bit 4 also marks the moved item for batchingCallback.b at its new place.
                        if ((status & 4) != 0) {
                            batchingCallback.b(updatedPos, 1);
                        }
                    } else {
                        postponedUpdates.add(new b5.n_2(oldPos, currentListSize - oldPos - 1, true));
                    }
                } else {
                    int lastPos;
                    // Extends the pending kind-2 run when oldPos is at its start or one before it.
                    // Otherwise it flushes via a() and starts a new run.
                    if (batchingCallback.b == 2 && (lastPos = batchingCallback.c) >= oldPos && lastPos <= oldPos + 1) {
                        batchingCallback.d++;
                        batchingCallback.c = oldPos;
                    } else {
                        batchingCallback.a();
                        batchingCallback.c = oldPos;
                        batchingCallback.d = 1;
                        batchingCallback.b = 2;
                    }
                    currentListSize--;
                }
            }
            while (newPos > endY) {
                newPos--;
                int status = ((int[]) diffResult.d)[newPos];
                if ((status & 0xc) != 0) {
                    b5.n_2 postponed = b5.m_2.b(postponedUpdates, status >> 4, true);
                    if (postponed == null) {
                        postponedUpdates.add(new b5.n_2(newPos, currentListSize - oldPos, false));
                        continue;
                    }
                    batchingCallback.c(currentListSize - postponed.b - 1, oldPos);
                    if ((status & 4) != 0) {
                        batchingCallback.b(oldPos, 1);
                    }
                    continue;
                }
                mergeInsert: {
                    // Extends the pending kind-1 run when oldPos lies within [start, start +
                    // count]. Otherwise it flushes and starts a new run.
                    if (batchingCallback.b == 1) {
                        int lastPos = batchingCallback.c;
                        if (oldPos >= lastPos) {
                            int lastCount = batchingCallback.d;
                            if (oldPos <= lastPos + lastCount) {
                                lastCount++;
                                batchingCallback.d = lastCount;
                                batchingCallback.c = Math.min(oldPos, lastPos);
                                break mergeInsert;
                            }
                        }
                    }
                    batchingCallback.a();
                    batchingCallback.c = oldPos;
                    batchingCallback.d = 1;
                    batchingCallback.b = 1;
                }
                currentListSize++;
            }
            int position = diagonalX;
            for (int step = 0; step < diagonalSize; step++) {
                // Items on a matched diagonal whose low status bits equal 2 get batchingCallback.b
                // at their position.
                if ((forward[position] & 0xf) == 2) {
                    batchingCallback.b(position, 1);
                }
                position++;
            }
            diagonalIndex--;
            // Both cursors jump to this diagonal's start, so the next, earlier diagonal's gap is
            // measured from here.
            oldPos = diagonalX;
            newPos = diagonalY;
        }
        // Flushes whichever run is still pending.
        batchingCallback.a();
    }


    /**
     * Only modes 1 and 2 allow a null items list. Every other mode needs it non-null.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:

                return this.items.size();
            case 1:
                return this.items != null ? this.items.size() : 0;

            case 2:
                return this.items != null ? this.items.size() : 0;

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
        switch (viewType){

            // Rows in modes 1 and 4 use their position as the id.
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

            // Maps an EPG row to a layout kind: "logo" gives 1, "listings" gives 2. Null,
            // out-of-range or other rows give 0, the progress row.
            case 1:

                if (this.items != null && position >= 0 && position < this.items.size()) {
                    if (this.items.get(position) != null) {
                        String type = ((SectionItem) this.items.get(position)).type;

                        switch (type) {
                            case "logo":
                                return 1;
                            case "listings":
                                return 2;
                        }

                    }
                }
                return 0;
            default:
                return super.getItemViewType(position);
        }

    }

    @Override
    public final void onBindViewHolder(j1_2 holder, int position) {
        switch (viewType){

            case 0:

                ClearViewHolder clearViewHolder = (ClearViewHolder) holder;
                ClearDataItem rowClearModel = (ClearDataItem) items.get(position);

                clearViewHolder.clearLabel.setText(rowClearModel.label);
                try {
                    clearViewHolder.icon.setImageResource(rowClearModel.iconRes);
                } catch (Exception ignored) {
                    Random random = Constants.random;
                }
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

                // The holder class follows the row kind chosen in getItemViewType. A "logo" row
                // gets EmptyViewHolder, which hides the nested list.
                if (holder instanceof NestedListHolder) {
                    NestedListHolder nestedHolder = (NestedListHolder) holder;
                    View rv = nestedHolder.recyclerView;
                    EpgAdapter nestedAdapter = nestedHolder.adapter;

                    // Compared ignoring case here, while getItemViewType matches "listings"
                    // exactly.
                    if ("listings".equalsIgnoreCase(item.type)) {
                        nestedAdapter.updateItems(item.items);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        nestedAdapter.updateItems(new ArrayList<>());
                        rv.setVisibility(View.GONE);
                    }
                } else if (holder instanceof EmptyViewHolder) {
                    View nestedRv = holder.a.findViewById(R.id_2.rv_home_cat);
                    nestedRv.setVisibility(View.GONE);
                }

                break;

            case 2:
                TextHolder textHolder = (TextHolder) holder;
                EpgEntry epg = (EpgEntry) items.get(position);
                // The title is stored Base64-encoded and is decoded for display.
                textHolder.titleView.setText(EncrypterUtils.decodeBase64(epg.title));

                // extra must be a Boolean in this mode, or the cast throws.
                Boolean isTimeOn = (Boolean) extra;
                String Epgtime = FormatUtils.getTimestamp(epg.start, isTimeOn) + " - " + FormatUtils.getTimestamp(epg.end, isTimeOn);

                textHolder.subtitleView.setText(Epgtime);

                break;

            case 3:
                ToggleViewHolder vh = (ToggleViewHolder) holder;
                GroupEntry category = (GroupEntry) items.get(position);

                vh.title.setText(category.name);

                SwitchCompat switchCompat = vh.toggle;

                // The old listener is detached first, so setChecked on a recycled row cannot
                // report a change for the previous category.
                switchCompat.setOnCheckedChangeListener(null);
                switchCompat.setChecked(category.visible);

                switchCompat.setOnCheckedChangeListener(new CategoryCheckListener(this, category));
                vh.a.setOnClickListener(new androidx.mediarouter.app.c_2(vh, 22));
                break;

            case 4:
                CastViewHolder castHolder = (CastViewHolder) holder;
                CastItem rowCast = (CastItem) items.get(position);

                TextView castName = castHolder.castName;
                ImageHelperView castImage = castHolder.castImage;

                castName.setText(rowCast.name);
                try {
                    String imagePath = rowCast.profilePath;
                    // A null or empty path shows the ic_credits placeholder without starting a
                    // request.
                    if (imagePath == null || imagePath.isEmpty()) {
                        castImage.setImageResource(R.drawable.ic_credits);
                    } else {
                        ye.d0_2 request = ye.x_2.d().e(
                                "https://image.tmdb.org/t/p/w300" + imagePath
                        );
                        request.g(R.drawable.ic_credits);
                        request.c(R.drawable.ic_credits);
                        request.e(castImage, null);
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

                rowNote.container.setOnClickListener(new DispatchClickListener(this, rowNotification, rowNote, 21));

                break;

            case 6:

                LoginListHolder loginHolder = (LoginListHolder) holder;
                LoginItem login = (LoginItem) items.get(position);

                loginHolder.title.setText(login.label);

                // Only an explicit TRUE shows the button; null and false hide it.
                loginHolder.moreButton.setVisibility(
                        Boolean.TRUE.equals(login.showMore) ?
                                View.VISIBLE : View.GONE
                );

                try {
                    loginHolder.logo.setImageResource(login.iconRes);
                } catch (Exception ignored) {
                    Random random = Constants.random;
                }

                loginHolder.loginList.setOnClickListener(new DispatchClickListener(25, this, loginHolder));
                break;

            default:

                PosterViewHolder imageViewHolder = (PosterViewHolder) holder;
                PosterImage poster = (PosterImage) items.get(position);
                // Landscape posters get a height of 170 and others 525, paired with a width of 300
                // in request.b.a.
                boolean isFolder = DeviceUtils.isLandscapeView(poster.width, poster.height);

                int wallHeight = isFolder ? 170 : 525;

                try {
                    String posterPath = poster.filePath;
                    // A null or empty path shows the loading colour without starting a request.
                    if (posterPath == null || posterPath.isEmpty()) {
                        imageViewHolder.posterImage.setImageResource(R.color.bg_color_load);
                    } else {
                        ye.d0_2 request = ye.x_2.d().e(
                                "https://image.tmdb.org/t/p/original" + posterPath
                        );
                        request.b.a(300, wallHeight);
                        request.a();
                        request.g(R.color.bg_color_load);
                        request.c(R.color.bg_color_load);
                        request.e(imageViewHolder.posterImage, null);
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
    public final j1_2 onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (this.viewType){

            case 0:
                View clearView = DateStore.inflate(
                        parent, R.layout.row_clear, parent, false);
                return new ClearViewHolder(clearView);

            case 1:

                switch (viewType) {

                    case 1:
                        View categories = DateStore.inflate(parent, R.layout.layout_home_ui_categories, parent, false);
                        return new EmptyViewHolder(categories);

                    case 2:
                        // Each listings row gets its own mode-2 child adapter, which its bind
                        // feeds through updateItems. extra must be a Boolean here.
                        View nestedList = DateStore.inflate(parent, R.layout.layout_home_ui_categories, parent, false);
                        NestedListHolder nestedHolder = new NestedListHolder(nestedList);

                        RecyclerView nestedRecyclerView = nestedList.findViewById(R.id_2.rv_home_cat);
                        nestedHolder.recyclerView = nestedRecyclerView;

                        nestedRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
                        // Animations are off for the nested list, so the updates dispatched by
                        // updateItems apply without animation.
                        nestedRecyclerView.setItemAnimator(null);
                        nestedRecyclerView.setHasFixedSize(false);

                        EpgAdapter nestedAdapter = new EpgAdapter(
                               (Boolean) extra,
                                new ArrayList<>()
                        );

                        nestedRecyclerView.setAdapter(nestedAdapter);
                        nestedHolder.adapter = nestedAdapter;
                        return nestedHolder;
                    // Row kind 0 (unknown, null or out-of-range rows) shows a progress bar.
                    default:
                        View pro = DateStore.inflate(parent, R.layout.layout_progressbar, parent, false);
                        BlankViewHolder bv = new BlankViewHolder(pro);
                        ProgressBar pb = pro.findViewById(R.id_2.progressBar);
                        return bv;
                }

            case 2:

                View epg = DateStore.inflate(parent, R.layout.row_epg_listings, parent, false);
                TextHolder holder = new TextHolder(epg);
                holder.titleView = epg.findViewById(R.id_2.iv_epg_test);
                holder.subtitleView = epg.findViewById(R.id_2.iv_epg_start_time);
                return holder;



            case 3:
                View cat = DateStore.inflate(parent, R.layout.row_manage_category, parent, false);
                ToggleViewHolder vh = new ToggleViewHolder(cat);
                vh.title = cat.findViewById(R.id_2.tv_cat_name);
                vh.toggle = cat.findViewById(R.id_2.switch_cat_visible);
                return vh;

            case 4:
                View cast = DateStore.inflate(
                        parent, R.layout.row_list_cast, parent, false);
                return new CastViewHolder(cast);
            case 5:
                View noti = DateStore.inflate(parent, R.layout.row_notification, parent, false);
                TextRowViewHolder nhHolder = new TextRowViewHolder(noti);

                // find views on the inflated root (noti)
                nhHolder.label = noti.findViewById(R.id_2.tv_notify_title);
                nhHolder.value = noti.findViewById(R.id_2.tv_notify_sub_title);
                nhHolder.detail = noti.findViewById(R.id_2.tv_notify_on);

                nhHolder.container = noti.findViewById(R.id_2.rl_notify);
                return nhHolder;

            case 6:

                View rowLogin = DateStore.inflate(parent, R.layout.row_login_list, parent, false);
                return new LoginListHolder(rowLogin);

            default:

                View d = DateStore.inflate(parent, R.layout.layout_wallpaper, parent, false);

                PosterViewHolder viewHolder = new PosterViewHolder(d);
                viewHolder.posterImage = d.findViewById(R.id_2.iv_wallpaper);
                viewHolder.layout = d.findViewById(R.id_2.rl_wallpaper);


                return viewHolder;
        }

    }


}
