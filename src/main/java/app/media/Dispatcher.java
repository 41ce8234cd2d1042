/*
 * Bundles many unrelated callback roles into one class, where the kind field set by each
 * constructor decides what primary and secondary hold and how the shared methods b, onError and
 * onSuccess route. The roles include a cross-process file lock, a movie-list page handler that
 * feeds MovieActivity, an action-mode wrapper, a MediaCodec factory, handler-posting notifiers, a
 * reflective extension loader, a WorkManager tag query and gradient color/offset holders. Most
 * methods cast the fields to the types their role expects without checking kind, so an instance
 * should only receive calls for the role it was built for.
 */
package app.media;

import app.dispatch.m0_2;
import app.dispatch.n0;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.ViewGroup;

import androidx.work.impl.WorkDatabase_Impl;

import app.ui.adapters.MovieAdapter;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.listeners.r0_2;
import app.listeners.u1;

import e2.a0_2;

import ff.r1_2;

import ha.h0_2;

import i.b0_2;
import i.t_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import n4.z_2;

import s0.f1_2;
import s0.j0_2;
import s0.w0_2;

import v1.q1_2;

import selnetor.binge4k.activity.MovieActivity;

import x8.d1;
import x8.l0_2;

public final class Dispatcher implements qf.h_2, mj.CategoryListener, qf.o_2, m.a_2, n2.j, oh.b_2 {

    // Selects which role this instance plays; primary and secondary are interpreted accordingly.
    public final int kind;
    /**
     * Role-dependent payload; for example, kind 13 keeps the FileChannel here and the FileLock in
     * secondary.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 11 with both fields left null.
     */
    public Dispatcher() {
        kind = 11;
    }

    /**
     * Blocks until it holds an exclusive lock on generatefid.lock in the app's files directory, so
     * only one process at a time gets past this call, and returns a kind-13 instance that
     * releaseLock later frees. On an IOException, an Error, or an overlapping lock already held in
     * this JVM, it logs, undoes whatever was opened and returns null, so callers must handle null.
     */
    public static Dispatcher acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new Dispatcher(13, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // The lock is released before its channel is closed, and cleanup failures are ignored
            // because null is returned either way.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {}
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {}
            }
            return null;
        }
    }

    /**
     * Primary is the category id the request was made for, and secondary is the activity. A result
     * for a category that is no longer current, or for a finishing activity, is dropped and only
     * clears the loading flag.
     */
    @Override
    public void onCategoriesLoaded(String status, ArrayList list) {
        String category = (String) primary;
        MovieActivity activity = (MovieActivity) secondary;
        if (!category.equals(activity.currentId)) {
            Random random = util.RandomHolder.random;
            activity.loading = Boolean.FALSE;
            return;
        }
        if (activity.isFinishing()) {
            activity.loading = Boolean.FALSE;
            return;
        }
        activity.progressBar.setVisibility(8);
        activity.loadMoreProgressBar.setVisibility(8);
        Boolean done = Boolean.TRUE;
        // A TRUE loadingInitial marks the list as exhausted (it is set below when a page comes
        // back empty), so any later response is ignored.
        if (done.equals(activity.loadingInitial)) {
            activity.loading = Boolean.FALSE;
            return;
        }
        // Only status "1" adds items; any other status just shows the empty state if nothing has
        // loaded yet.
        if ("1".equals(status)) {
            if (list != null && !list.isEmpty()) {
                // The size is taken before addAll so the insert notice starts at the first new
                // row: with 20 items and a 20-item page, rows 20 to 39 are reported.
                int size = activity.items.size();
                // For category "03", the first page is also handed, with this instance, to a new
                // background thread.
                if ("03".equals(category) && activity.page == 1 && !list.isEmpty()) {
                    new Thread(new app.dispatch.MultiTaskRunnable(11, this, list)).start();
                }
                activity.items.addAll(list);
                Adapter adapter = activity.adapter;
                // The first successful page builds the adapter over the shared items list and
                // focuses the list; later pages only report the inserted range.
                if (adapter == null) {
                    MovieAdapter movieAdapter = new MovieAdapter(activity, activity.items, new app.callback.CallbackDispatcher(this, 9));
                    activity.adapter = movieAdapter;
                    activity.recyclerView.setAdapter(movieAdapter);
                    activity.recyclerView.requestFocus();
                    MovieActivity.updateEmptyState(activity);
                } else {
                    adapter.notifyItemRangeInserted(size, list.size());
                }
                // The page number advances only after a non-empty page.
                activity.page++;
            } else {
                if (activity.items.isEmpty()) {
                    MovieActivity.updateEmptyState(activity);
                }
                activity.loadingInitial = done;
            }
        } else if (activity.items.isEmpty()) {
            MovieActivity.updateEmptyState(activity);
        }
        // Cleared on every remaining path so the next load can start.
        activity.loading = Boolean.FALSE;
    }

    /**
     * Kind 3 passes the handle with secondary to vf.a_2.e; every other kind hands it to the
     * observer in primary.
     */
    @Override
    public void b(sf.b_2 disposable) {
        switch (kind) {
            case 3:
                vf.a_2.e((bg.s_2) secondary, disposable);
                return;
            default:
                ((qf.o_2) primary).b(disposable);
                return;
        }
    }

    /**
     * Forwards the end of the mode to the callback in primary, then resets the delegate in
     * secondary. If Q exists, R is removed from the decor view. If P exists, b() is called on any
     * previous animator S, and a new animator on P, set toward 0, replaces it. Then H is told that
     * O finished, O is cleared, and j0_2.c and K run.
     */
    @Override
    public void c(m.b_2 mode) {
        ((m.a_2) primary).c(mode);
        b0_2 delegate = (b0_2) secondary;
        if (delegate.Q != null) {
            delegate.F.getDecorView().removeCallbacks(delegate.R);
        }
        if (delegate.P != null) {
            f1_2 previousAnimator = delegate.S;
            if (previousAnimator != null) {
                previousAnimator.b();
            }
            f1_2 animator = w0_2.a(delegate.P);
            animator.a(0.0F);
            delegate.S = animator;
            animator.d(new t_2(this, 2));
        }
        ((i.l_2) delegate.H).onSupportActionModeFinished(delegate.O);
        delegate.O = null;
        ViewGroup group = delegate.U;
        WeakHashMap viewMap = w0_2.a;
        j0_2.c(group);
        delegate.K();
    }

    /**
     * Runs j0_2.c on the delegate's U before the wrapped callback answers.
     */
    @Override
    public boolean d(m.b_2 mode, Menu menu) {
        ViewGroup group = ((b0_2) secondary).U;
        WeakHashMap viewMap = w0_2.a;
        j0_2.c(group);
        return ((m.a_2) primary).d(mode, menu);
    }

    @Override
    public boolean e(m.b_2 mode, Menu menu) {
        return ((m.a_2) primary).e(mode, menu);
    }

    @Override
    public boolean f(m.b_2 mode, MenuItem item) {
        return ((m.a_2) primary).f(mode, item);
    }

    /**
     * Delegates to primary with a wrapping collector built from a fresh bh.n_2, the downstream
     * collector and secondary. The suspension marker is passed back untouched so the caller can
     * resume later; otherwise ng.i_2.a is returned.
     */
    @Override
    public Object g(oh.c_2 collector, kotlin.coroutines.Continuation continuation) {
        bh.n_2 ref = new bh.n_2();
        Object result = ((z_2) primary).g(new oh.j(ref, collector, (c1.q_2) secondary), continuation);
        if (result == tg.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return ng.i_2.a;
    }

    // ItemListLoader hands each page of the movie list here.
    public void deliverResults(String status, ArrayList list) {
        onCategoriesLoaded(status, list);
    }

    /**
     * Sets v on the task, then cancels its future without interrupting a run already in progress.
     */
    public void setPlaylistQueue() {
        ((r1_2) primary).v = true;
        ((ScheduledFuture) secondary).cancel(false);
    }

    /**
     * Creates the codec by name, wires its callback to the thread from secondary and its adapter
     * to the thread from primary, then configures it. On any exception, it releases the adapter if
     * one was built, or else the bare codec, and rethrows.
     */
    @Override
    public n2.c_2 h(r0_2 configuration) throws IOException {
        String codecName = ((n2.n_2) configuration.v).a;
        n2.c_2 codecAdapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            n2.e_2 callback = new n2.e_2(codec, (HandlerThread) ((n2.b_2) secondary).get());
            codecAdapter = new n2.c_2(codec, (HandlerThread) ((n2.b_2) primary).get(), callback, (hj.d_2) configuration.A);
            Trace.endSection();
            Surface surface = (Surface) configuration.y_3;
            // Flag 8 is used only when there is no output surface, the codec info's h is set and
            // the API level is 35 or higher; otherwise the flag is 0.
            int flags = surface == null && ((n2.n_2) configuration.v).h && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
            n2.c_2.a(codecAdapter, (MediaFormat) configuration.w, surface, (MediaCrypto) configuration.z, flags);
            return codecAdapter;
        } catch (Exception e) {
            if (codecAdapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                codecAdapter.release();
            }
            throw e;
        }
    }

    /**
     * Primary is null whenever the (Handler, n0) constructor got no listener, and then nothing is
     * posted.
     */
    public void notifyDisabled(e2.f_2 counters) {
        // Makes the counters' latest values visible before handing them to another thread.
        synchronized (counters) {}
        Handler handler = (Handler) primary;
        if (handler != null) {
            handler.post(new app.dispatch.MultiTaskRunnable(2, this, counters));
        }
    }

    /**
     * While the AtomicBoolean is false, each call asks the loader for the constructor while
     * holding that flag's lock. A ClassNotFoundException sets the flag for good, so later calls
     * return null at once, while any other lookup failure throws. The instance is built outside
     * the lock.
     */
    public c3.o_2 createExtension(Object... arguments) {
        AtomicBoolean unavailable = (AtomicBoolean) secondary;
        Constructor constructor = null;
        synchronized (unavailable) {
            if (!unavailable.get()) {
                try {
                    constructor = ((u1) primary).a();
                } catch (ClassNotFoundException e) {
                    unavailable.set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (c3.o_2) constructor.newInstance(arguments);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    /**
     * Queries the database in primary for the distinct tags of a work spec. A null id is bound as
     * SQL NULL, which matches no row under "=", so the list comes back empty.
     */
    public ArrayList getTags(String workSpecId) {
        androidx.room.RoomDatabase database = (WorkDatabase_Impl) primary;
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        ArrayList list;
        // The cursor and statement are released in finally even if reading fails; a NULL tag
        // becomes a null entry.
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return list;
    }

    /**
     * Frees what acquireLock obtained, the lock first and then the channel; an IOException is only
     * logged.
     */
    public void releaseLock() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public void onComplete() {
        ((qf.h_2) primary).onComplete();
    }

    /**
     * Kind 3 sends the error to the callback in primary; other kinds send it to the observer.
     */
    @Override
    public void onError(Throwable e) {
        switch (kind) {
            case 3:
                ((qf.h_2) primary).onError(e);
                return;
            default:
                ((qf.o_2) primary).onError(e);
                return;
        }
    }

    /**
     * The spinner is shown and the empty view hidden only before any item exists, so later pages
     * keep the list visible.
     */
    @Override
    public void onStart() {
        MovieActivity activity = (MovieActivity) secondary;
        if (activity.items.isEmpty()) {
            activity.progressBar.setVisibility(0);
            activity.emptyContainer.setVisibility(8);
        }
    }

    /**
     * For kinds other than 3, the consumer in secondary's c sees the value first. If it throws,
     * the error goes to db.l_2.P and the observer gets onError instead of onSuccess.
     */
    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 3:
                ((qf.h_2) primary).onSuccess(value);
                return;
            default: {
                qf.o_2 observer = (qf.o_2) primary;
                try {
                    ((uf.b_2) ((dg.a_2) secondary).c).accept(value);
                } catch (Throwable e) {
                    db.l_2.P(e);
                    observer.onError(e);
                    return;
                }
                observer.onSuccess(value);
                return;
            }
        }
    }

    /**
     * The timestamp is taken at the call, before posting, not when the handler runs.
     */
    public void notifyFirstFrame(Object output) {
        Handler handler = (Handler) primary;
        if (handler != null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            handler.post(new m0_2(this, output, elapsedRealtime));
        }
    }

    /**
     * Stores the raw insets in x and passes each one to u.a_2.a plus the matching padding side of
     * w: a left inset of 10 with a left padding of 4 gives 14.
     */
    public void setInsets(int left, int top, int right, int bottom) {
        u.a_2 view = (u.a_2) secondary;
        view.x.set(left, top, right, bottom);
        Rect padding = view.w;
        u.a_2.a(view, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom);
    }

    public void notifySizeChanged(q1_2 size) {
        Handler handler = (Handler) primary;
        if (handler != null) {
            handler.post(new app.dispatch.MultiTaskRunnable(1, this, size));
        }
    }

    /**
     * For kind 19, it lists the nine B entries of the row in primary and then the row itself; the
     * loop is skipped when the row is null.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 19: {
                y.f_2 row = (y.f_2) primary;
                String text = "[ ";
                if (row != null) {
                    for (int index = 0; index < 9; index++) {
                        text = y.e_2.b(text).append(((y.f_2) primary).B[index]).append(" ").toString();
                    }
                }
                return y.e_2.c(text, "] ").append((y.f_2) primary).toString();
            }
            default:
                return super.toString();
        }
    }

    public Dispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Primary stays null.
     */
    public Dispatcher(Object secondary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
    }

    // The boolean only distinguishes this overload from the (int, Object, Object) one.
    public Dispatcher(Object secondary, Object primary, int kind, boolean marker) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 18 starts with an empty list and keeps the application context, not the given one.
     */
    public Dispatcher(Context context) {
        kind = 18;
        primary = new ArrayList<>();
        secondary = context.getApplicationContext();
    }

    /**
     * Kind 0 keeps the database and a DatabaseAdapter over it.
     */
    public Dispatcher(WorkDatabase_Impl database) {
        kind = 0;
        primary = database;
        secondary = new DatabaseAdapter(database, 6);
        new DatabaseStatement(database, 16);
    }

    /**
     * Kind 10 wraps the task in a holder and registers an a0_2 listener on the task before storing
     * both.
     */
    public Dispatcher(l9.p_2 task, u9.c_2 callback) {
        kind = 10;
        h0_2 holder = new h0_2();
        holder.a = task;
        task.a(new a0_2(holder, 12));
        primary = holder;
        secondary = callback;
    }

    /**
     * Without a listener, the handler is discarded so every notify method does nothing; with one,
     * the handler must not be null.
     */
    public Dispatcher(Handler handler, n0 listener) {
        kind = 1;
        if (listener != null) {
            Objects.requireNonNull(handler);
        } else {
            handler = null;
        }
        primary = handler;
        secondary = listener;
    }

    /**
     * Kind 2 pairs the CryptoInfo with a pattern of zero encrypted and zero skipped blocks.
     */
    public Dispatcher(MediaCodec.CryptoInfo cryptoInfo) {
        kind = 2;
        primary = cryptoInfo;
        secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Copies parallel lists into arrays. Offsets needs at least as many entries as colors, and a
     * null entry fails on unboxing.
     */
    public Dispatcher(ArrayList colors, ArrayList offsets) {
        kind = 9;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) primary)[index] = (Integer) colors.get(index);
            ((float[]) secondary)[index] = (Float) offsets.get(index);
        }
    }

    /**
     * Two colors with stops at 0 and 1.
     */
    public Dispatcher(int startColor, int endColor) {
        kind = 9;
        primary = new int[]{startColor, endColor};
        secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Kind 7, used by setPlaylistQueue.
     */
    public Dispatcher(r1_2 task, ScheduledFuture future) {
        kind = 7;
        primary = task;
        o5.b_2.k(future, "future");
        secondary = future;
    }

    /**
     * Three colors with the middle stop at 0.5.
     */
    public Dispatcher(int startColor, int centerColor, int endColor) {
        kind = 9;
        primary = new int[]{startColor, centerColor, endColor};
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    public Dispatcher(d1 source, int[] indices) {
        kind = 20;
        primary = l0_2.n(source);
        secondary = indices;
    }

    /**
     * Kind 5, used by createExtension; the flag starts false so the first call tries the lookup.
     */
    public Dispatcher(u1 loader) {
        kind = 5;
        primary = loader;
        secondary = new AtomicBoolean(false);
    }
}
