/*
 * Implements many unrelated callback interfaces in one class that casts a single shared target
 * object to whatever type each callback expects, so an instance only works for the callbacks that
 * match what its target holds. The kind field, fixed at construction, picks between branches where
 * one callback serves two owners (kind 12 versus an ActionMenuView, kind 24 versus a
 * MovieHomeFragment). The int-only constructor also creates the target from kind: a counter, a
 * sparse array, an audio attributes builder, a time-seeded Random or another object. Audio
 * renderer callbacks post their event to the renderer dispatcher's handler when one exists,
 * fragment callbacks drive loading dialogs and category lists, and the Random-backed helpers
 * supply the sizes and alphas that Snowflake uses.
 */
package app.snowflake;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import o.ActionMenuView;
import o.Toolbar;
import f0.CoordinatorLayout;
import androidx.victortech.material.Toasty;

import app.listeners.ContentLoadTask;
import app.listeners.EditorActionHandler;
import app.listeners.SearchTextWatcher;
import app.listeners.SwitchRunnable;

import e2.i0_2;

import app.ui.adapters.CategoryAdapter;

import app.analytics.k;

import ff.a1_2;

import app.ui.h0_2;
import app.ui.h_2;
import app.ui.o_2;

import gf.w1_2;

import hf.i_2;

import i.j0_2;

import app.fragments.MovieHomeFragment;
import app.fragments.LiveHomeFragment;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.dialogs.DialogHelper;

import lj.CategoryClickListener;

import mj.CategoryListener;
import mj.RequestListener;

import n.e_2;
import n.f_2;
import n.j;
import n.l_2;
import n.n_2;

import app.models.GroupEntry;

import o.f2_2;
import o.m_2;
import o.u2_2;
import o.z2_2;

import app.util.Constants;

import s0.a2_2;
import s0.d2_2;
import s0.w0_2;
import s0.x_2;

import selnetor.binge4k.R;

/**
 * Shared implementation of several callbacks; {@code kind} selects the behaviour
 * where a callback serves more than one owner.
 */
public class ForwardingListener implements x_2, o_2, w1_2, n.j, h2.j, i9.a_2, com.squareup.picasso.Callback,
        f7.a_2, RequestListener, CategoryListener, f2_2 {

    public Object target;
    public final int kind;


    /**
     * Removes only the pending messages whose token is this menu, which cancels a delayed action
     * that C scheduled for the same menu.
     */
    @Override
    public void i(l_2 menu, MenuItem item) {
        ((f_2) this.target).z.removeCallbacksAndMessages(menu);
    }

    /**
     * Kind 12 never handles item clicks. Other kinds offer the item first to the toolbar's d0,
     * then to the f0 callback's onMenuItemSelected with id 0. The result is false when the
     * ActionMenuView has no click listener.
     */
    @Override
    public boolean r(l_2 menu, MenuItem menuItem) {

        switch (this.kind) {
            case 12:
                return false;
            default:

                m_2 clickListener = ((ActionMenuView) this.target).U;
                if (clickListener != null) {
                    Toolbar toolbar = (Toolbar) ((u2_2) clickListener).v;
                    boolean found = toolbar.d0.a(menuItem);

                    if (!found) {
                        z2_2 menuCallback = toolbar.f0;
                        if (menuCallback != null) {
                            found = ((i.i0_2) menuCallback).a.b.onMenuItemSelected(0, menuItem);
                        } else found = false;
                    }

                    return found;
                }
        }

        return false;
    }



    /**
     * ProgressBar
     */

    @Override
    public void j() {
        ((ProgressBar) this.target).setVisibility(View.GONE);
        // Also hides the shared loading dialog, so one call ends both indicators.
        DialogHelper.hideLoading();
    }


    @Override
    public void onRequestResult(String value0, String value1) {

        MovieHomeFragment lj = ((MovieHomeFragment) this.target);

        // A detached fragment returns at once, because requireActivity and getString below need an
        // attached activity; the progress dialog is then left as it was.
        if (lj.getActivity() == null) {
            return;
        }

        lj.progressDialog.dismiss();

        // Only the exact string "1" counts as success and any other value takes the error branch;
        // value0 must be non-null for equals to be called on it.
        if (value0.equals("1")) {
            MovieHomeFragment.setLoading(lj, false);

            // The date_movies entry is removed before ContentLoadTask starts, so the reload runs
            // without that stored value.
            lj.preferences.remove("date_movies");

            new ContentLoadTask(lj).execute(null);
            Toast.makeText(lj.requireActivity(), lj.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
        } else {
            MovieHomeFragment.setLoading(lj, false);
            Toasty.makeText(lj.requireActivity(), lj.getString(R.string.err_server_not_connected), 0);
        }
    }

    @Override
    public void onStart() {
        // Kind 24 belongs to LiveHomeFragment; every other kind assumes a MovieHomeFragment
        // target and also marks it loading.
        switch (this.kind) {
            case 24:
                ((LiveHomeFragment) this.target).progressDialog.show();
                return;
            default:
                MovieHomeFragment lj = ((MovieHomeFragment) this.target);
                lj.progressDialog.show();
                MovieHomeFragment.setLoading(lj, true);
                return;
        }
    }



    @Override
    public void onCategoriesLoaded(String status, ArrayList list) {

        LiveHomeFragment d = ((LiveHomeFragment) this.target);
        if (d.getActivity() == null) return;
        d.progressDialog.dismiss();

        // A success status with an empty list is handled as a failure, so the error view shows and
        // categoriesLoaded is false.
        if (status.equals("1") && !list.isEmpty()) {
            // Clearing first keeps a repeated load from adding the fixed and loaded entries twice.
            if (!d.categories.isEmpty()) d.categories.clear();

            // The id comes from the first loaded group before the fixed entries are prepended, so
            // it never names one of the ids "01" to "03".
            d.selectedCategoryId = ((GroupEntry) list.get(0)).id;

            String string = "01";
            d.categories.add(new GroupEntry(string, d.getString(R.string.favourite), ""));
            string = "02";
            d.categories.add(new GroupEntry(string, d.getString(R.string.recently), ""));

            string = "03";
            d.categories.add(new GroupEntry(string, d.getString(R.string.recently_add), ""));

            // With 5 loaded groups the list holds 8 entries: three fixed ones at indexes 0 to 2,
            // then the groups from index 3.
            d.categories.addAll(list);

            d.adapter = new CategoryAdapter(d.requireContext(), d.categories, new CategoryClickListener(d));
            d.recyclerView.setAdapter(d.adapter);

            // the first loaded category follows the three fixed entries
            d.adapter.setSelectedPosition(3);
            d.selectedPosition = 3;

            // Runs only after selectedPosition and selectedCategoryId are both set, so it loads
            // the first real category.
            d.loadSelectedCategory();

            TextView editText = (EditText) d.rootView.findViewById(R.id.edt_search);
            editText.setOnEditorActionListener(new EditorActionHandler(d, 11));
            Random random = Constants.random;
            // The text watcher receives this adapter instance, which is why the adapter has to be
            // built before search is wired.
            editText.addTextChangedListener(new SearchTextWatcher(d.adapter, 8));

            d.categoriesLoaded = true;
        } else {
            d.categoriesLoaded = false;
            d.showLoadError();
        }
    }


    @Override
    public void x() {
        ((h0_2) target).Q0 = true;
    }



    /**
     * The audio callbacks below share one pattern: read the renderer's dispatcher and post the
     * event to its handler. When that handler is null the event is dropped without error.
     */
    @Override
    public void e(boolean skipSilenceEnabled) {
        h0_2 renderer = ((h0_2) this.target);
        g2.j dispatcher = renderer.I0;
        Handler h = dispatcher.a;
        if (h != null) {
            h.post(new g2.i_2(dispatcher, skipSilenceEnabled));
        }
    }

    @Override
    public void p() {

        i0_2 listener = ((h0_2) this.target).J;

        if (listener != null) {
            listener.a.k0 = true;
        }
    }

    @Override
    public void b(final int audioSessionId) {

        h0_2 renderer = ((h0_2) this.target);

        // On API level 35 and above the renderer's K0 controller, when set, gets the new session
        // id before the event is posted.
        if (Build.VERSION.SDK_INT >= 35) {
            hj.d_2 controller = renderer.K0;
            if (controller != null) controller.L(audioSessionId);
        }

        g2.j dispatcher = renderer.I0;
        Handler h = dispatcher.a;
        if (h != null) {
            h.post(new SwitchRunnable(dispatcher, audioSessionId, 3));
        }
    }

    @Override
    public void A(l_2 menu) {
        switch (this.kind) {
            // Kind 12 targets an action bar. When a.a.o() is true, panel 108 is reported closed.
            // Otherwise the menu is reported opened only if the window callback accepts
            // onPreparePanel for panel 0.
            case 12 -> {
                j0_2 actionBar = ((j0_2) this.target);
                Window.Callback callback = actionBar.b;
                if (actionBar.a.a.o()) {
                    callback.onPanelClosed(108, (android.view.Menu) menu);
                } else if (callback.onPreparePanel(0, null, (android.view.Menu) menu)) {
                    callback.onMenuOpened(108, (android.view.Menu) menu);
                }
            }
            // Other kinds forward to the ActionMenuView's P presenter, and nothing happens when it
            // is null.
            default -> {
                j presenter = ((ActionMenuView) this.target).P;
                if (presenter != null) {
                    presenter.A(menu);
                }
            }
        }
    }

    /**
     * Counts each call on the AtomicLong that kind 4 creates; getAndAdd keeps the increment atomic
     * across threads.
     */
    @Override
    public void q() {
        ((AtomicLong) this.target).getAndAdd(1L);
    }

    @Override
    public void t(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

        h0_2 renderer = ((h0_2) this.target);
        g2.j dispatcher = renderer.I0;
        Handler h = dispatcher.a;
        if (h != null) {
            h.post(new h_2(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
        }
    }

    @Override
    public void f(long elapsedMs) {
        h0_2 renderer = ((h0_2) this.target);
        g2.j dispatcher = renderer.I0;
        Handler h = dispatcher.a;
        if (h != null) {
            h.post(new h_2(dispatcher, elapsedMs));
        }
    }

    /**
     * g and s post the same counters object to h_2, with selector 1 here and 2 in s; only the
     * selector tells the two events apart.
     */
    @Override
    public void g(g2.l_2 decoderCounters) {
        h0_2 renderer = ((h0_2) this.target);
        g2.j dispatcher = renderer.I0;
        Handler h = dispatcher.a;
        if (h != null) {
            h.post(new h_2(dispatcher, decoderCounters, 1));
        }
    }

    @Override
    public void s(g2.l_2 decoderCounters) {
        h0_2 renderer = ((h0_2) this.target);
        g2.j dispatcher = renderer.I0;
        Handler h = dispatcher.a;
        if (h != null) {
            h.post(new h_2(dispatcher, decoderCounters, 2));
        }
    }

    @Override
    public void onSuccess() {
        ((ProgressBar) this.target).setVisibility(View.GONE);
    }

    // Picasso's failed load ends the spinner as a finished one does.
    @Override
    public void onError(Exception e) {
        ((ProgressBar) this.target).setVisibility(View.GONE);
    }

    /**
     * The error is logged before dispatch, so it is recorded even when the dispatcher has no
     * handler.
     */
    @Override
    public void w(Exception audioSinkError) {
        h0_2 renderer = ((h0_2) this.target);
        y1.a_2.h("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        g2.j dispatcher = renderer.I0;
        Handler h = dispatcher.a;
        if (h != null) {
            h.post(new h_2(dispatcher, audioSinkError, 4));
        }
    }


    @Override
    public void D(Set set) {
        i9.d_2 d = (i9.d_2) this.target;
        ConcurrentHashMap auds = d.b;

        // Only the "fiam" entry is notified. Nothing happens when that key is missing or the set
        // is null or empty.
        if (!auds.containsKey("fiam")) {
            return;
        }

        if (((j9.a_2) auds.get("fiam")) != null && set != null && !set.isEmpty()) {
            ((j9.a_2) d.b.get("fiam")).a(set);
        }
    }



    @Override
    public void v() {
        ((h0_2) target).onRendererCapabilitiesChanged();
    }

    @Override
    public void E() {
        i0_2 i = ((h0_2) target).J;
        if (i != null) {
            i.a();
        }
    }

    @Override
    public void k() {
        ((h0_2) target).S0 = true;
    }

    /**
     * New insets are applied only when they differ from the stored H, so repeated identical insets
     * cause no relayout.
     */
    @Override
    public d2_2 m(View v, d2_2 windowInsets) {
        a2_2 topInset = windowInsets.a;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.H, windowInsets)) {
            coordinatorLayout.H = windowInsets;
            boolean z = windowInsets.d() > 0;
            coordinatorLayout.I = z;
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            if (!topInset.m()) {
                int childCount = coordinatorLayout.getChildCount();

                for(int i = 0; i < childCount; ++i) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = w0_2.a;
                    if (child.getFitsSystemWindows()) {
                        f0.d_2 dl = (f0.d_2)child.getLayoutParams();
                        if (dl.a != null && topInset.m()) {
                            break;
                        }
                    }
                }
            }

            coordinatorLayout.requestLayout();
        }

        // Returns the very insets object it received.
        return windowInsets;
    }




    /**
     * The target must be an AudioAttributes.Builder, as kind 27's constructor creates. Each call
     * builds a new attributes object from the builder's current settings.
     */
    public n4.a_2 buildAttributes() {
        return new n4.a_2(((AudioAttributes.Builder) this.target).build());
    }

    /**
     * Usage 16 is stored as 12 and every other value passes through unchanged, so 16 gives 12 and
     * 5 gives 5. Returns this, so calls can be chained.
     */
    public ForwardingListener setUsage2(int usage) {
        int mapped = usage == 16 ? 12 : usage;

        ((AudioAttributes.Builder) this.target).setUsage(mapped);
        return this;
    }

    public void applyUsage(int usage) {
        setUsage2(usage);
    }



    @Override public boolean z() {return true;}

    /**
     * Builds a new l6.i_2 from the holder's w and x fields on every call.
     */
    @Override public Object c() {
        k holder = (k) this.target;
        return new l6.i_2((e7.g_2) holder.w, (hj.c_2) holder.x);
    }
    @Override public long d(long l) {return 0;}
    @Override public long h(long positionUs, long l) {return l;}
    /**
     * The returned constant equals Long.MIN_VALUE + 1.
     */
    @Override public long n(long l, long l1) {return -9223372036854775807L;}
    @Override public long u(long l, long l1) {return 0;}
    @Override public long B() {return 0;}
    @Override public long F(long l) {return 1;}
    @Override public long l(long l, long l1) {return 0;}
    @Override public long G(long l, long l1) {return 1;}

    /**
     * Returns the target itself for any time, so the target must already be an i2.j.
     */
    @Override public i2.j o(long timeUs) {return (i2.j) this.target;}

    @Override public void C(l_2 menu, n_2 item) {
        f_2 popup = (f_2) this.target;
        Handler h = popup.z;
        // A null token clears every pending callback on the popup handler, so at most one action
        // scheduled by C is pending afterwards.
        h.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.B;

        // Linear search for the entry whose b is this menu. When none matches, i1 becomes -1 and
        // nothing is scheduled.
        int size = arrayList.size();
        int i1 = 0;
        while (i1 < size) {
            if (menu == ((e_2) arrayList.get(i1)).b) break;
            i1++;
        }
        if (i1 == size) i1 = -1;

        if (i1 == -1) return;
        int j = i1 + 1;

        // next is the entry after the match, or null when the match is last. For example, with 3
        // entries and a match at index 2, j is 3 and next is null.
        e_2 next = j < arrayList.size() ? (e_2) arrayList.get(j) : null;

        // The action runs 200 ms later on the uptime clock, with this menu as its token so that
        // i() can cancel it.
        h.postAtTime(new d6.v_2(this, next, item, menu, 5), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Divides a standard normal sample by 3 and draws again until the result lies strictly inside
     * (-1, 1). About 99.7% of draws pass the first time, so the recursion rarely goes deep.
     */
    public double nextGaussianUnit() {
        double d = ((Random) this.target).nextGaussian() / 3;
        if (d > -1 && d < 1) return d;
        else  return nextGaussianUnit() ;
    }

    public int nextRandomInt(int min, int max, boolean smoothEdges) {

        // The smooth branch uses |nextGaussianUnit()| in [0, 1), so results cluster near min and
        // thin out toward max. For example, min 2 and max 8 give range 7, and d = 0.5 yields (int)
        // 3.5 + 2 = 5. Because d stays below 1, the result never passes max.
        if (smoothEdges) {
            double d = Math.abs(nextGaussianUnit());
            int range = max - min + 1;
            return (int) (d * range) + min;
        }

        // Uniform branch: nextInt(range) gives 0 to range-1, so min 2 and max 8 give values 2 to 8
        // inclusive. When max is less than min the range is not positive and nextInt throws.
        int range = max - min + 1;
        int rand = ((Random) this.target).nextInt(range);
        return rand + min;
    }


    // Constructors
    public ForwardingListener(int kind, boolean unused) {
        // Leaves target null, so it must be assigned before any callback or helper that casts it.
        this.kind = kind;
    }

    public ForwardingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any kind other than 4, 21, 22 or 27 gets a Random seeded from the current time, which
     * nextRandomInt and Snowflake rely on. Two instances created in the same millisecond share
     * that seed and yield identical sequences.
     */
    public ForwardingListener(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4 -> this.target = new AtomicLong();
            case 21 -> this.target = new k2.d_2(5, 1f, false);
            case 22 -> this.target = new SparseArray();
            case 27 -> this.target = new AudioAttributes.Builder();
            default -> this.target = new Random(System.currentTimeMillis());
        }
    }

    public ForwardingListener(TextView myEditText) {
        this.kind = 20;
        this.target = new k1.g_2(myEditText);
    }

    /**
     * Hands the stream to the caller and clears target, so a second call returns null.
     */
    public InputStream takeInputStream() {
        InputStream stream = (InputStream) this.target;
        this.target = null;
        return stream;
    }


    public void sendRequest(a1_2 metadata, byte[] payload) {
        pf.b_2.c();
        try {
            // The path is "/" plus the target's D.d. A non-null payload sets K and appends "?"
            // followed by the encoded payload, and even an empty array adds the "?".
            String current = "/" + ((hf.j) this.target).D.d;
            if (payload != null) {
                ((hf.j) this.target).K = true;
                current += "?" + y8.e_2.d.c(payload);
            }
            // i_2.j runs while holding H.w's monitor, so it cannot interleave with other code
            // synchronized on that object.
            synchronized (((hf.j) this.target).H.w) {
                i_2.j(((hf.j) this.target).H, metadata, current);
            }
        } catch (Throwable th) {
            try {
                pf.b_2.a.getClass();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        pf.b_2.a.getClass();
    }


}
