/*
 * Serves as one adapter object for many unrelated callback interfaces, with a single target whose
 * type depends on kind. Constructors fix kind and either accept the target or build it, several
 * through companion helpers. Each override casts target to the type its role needs, so calling a
 * method that does not match the stored kind throws ClassCastException. Only onStart branches on
 * kind itself; every other member relies on the caller having built the matching variant.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import o.Toolbar
import androidx.fragment.app.q0_2
import androidx.victortech.material.ProgressDialog
import androidx.victortech.material.Toasty

import app.callbacks.CategoryListener
import app.events.SeriesListener
import app.dialogs.FeedbackDialog
import app.fragments.SeriesHomeFragment as AddSeriesFragment
import app.listeners.ContentLoadTask
import app.snowflake.ForwardingListener

import gf.k2_2
import gf.r2_2

import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.coroutineContext

import o.g3_2
import o.w0_2

import u2.a1_2
import u2.b1_2
import u2.k1_2

import selnetor.binge4k.R

// Shared callback implementation; [kind] tells which object [target] holds.
class DelegateAdapter private constructor(
    val kind: Int,
    var target: Any?
) : r2_2, qf.e_2, ye.g_2, SeriesListener, a1_2,
    f7.a_2, CategoryListener, n.w_2, w0_2, n.j, oh.b_2, p6.s_2, p6.a_2 {

    companion object {
        /**
         * Kind 24 gets no target, 27 gets a p6.o_2 built with 500, and any other kind, for example
         * 5, gets a fresh AtomicLong starting at zero.
         */
        private fun targetFor(kind: Int): Any? = when (kind) {
            24 -> null
            27 -> p6.o_2(500)
            else -> AtomicLong()
        }

        /**
         * Reads c from helper.v and builds n4.l_2 on API 29 or higher, otherwise n4.k, both with
         * the same context and options.
         */
        private fun createTarget19(context: Context, helper: n4.z_2): Any {
            val options = (helper.v as n4.t_2).c
            Collections.synchronizedSet(HashSet<Any>())
            return if (Build.VERSION.SDK_INT >= 29) {
                n4.l_2(context, options)
            } else n4.k(context, options)
        }
    }

    /**
     * Takes target first and kind second, the reverse of the primary constructor.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    constructor(context: Context) : this(
        20,
        androidx.emoji2.text.ChannelHelper(context, 1, false)
    )

    constructor(value: Boolean) : this(3, AtomicBoolean(value))

    constructor(text: EditText) : this(
        11,
        n4.z_2(text)
    )

    /**
     * Kind 25 stores a suspending block that g runs later against a wrapped collector.
     */
    constructor(block: suspend oh.c_2.() -> Unit) : this(25, block)

    constructor(context: Context, helper: n4.z_2) : this(
        19,
        createTarget19(context, helper)
    )

    /**
     * Leaves target to targetFor, so only kinds 24 and 27 get something other than an AtomicLong.
     */
    constructor(kind: Int) : this(kind, targetFor(kind))

    override fun A(menu: n.l_2) {
        (target as Toolbar).run {
            // A null N or a null result from k() counts as false, so each entry in d0.b still gets
            // s(menu).
            if (!(u.N?.k() ?: false)) {
                d0.b.forEach { (it as q0_2).a.s(menu) }
            }
            // Forwarding to l0 happens whether or not the loop ran.
            l0?.A(menu)
        }
    }

    override fun V(factory: p6.x_2): p6.r = p6.b_2(0, target as AssetManager, this)

    override fun a(menu: n.l_2, closeAll: Boolean) {
        // Before forwarding, a sub-menu has c(false) called on its T.k() result; other menus are
        // forwarded unchanged.
        val subMenu = menu as? n.d0_2
        if (subMenu != null) {
            subMenu.T.k().c(false)
        }
        (target as o.j).y?.a(menu, closeAll)
    }

    override fun c(): Any {
        val old = target as g3_2
        // Copies the seven fields of g3_2 into a new l6.p_2 in the same order, casting each to the
        // type the constructor takes.
        return l6.p_2(
            old.a as o6.d_2,
            old.b as o6.d_2,
            old.c as o6.d_2,
            old.d as o6.d_2,
            old.e as l6.l_2,
            old.f as l6.l_2,
            old.g as hj.c_2
        )
    }

    override fun d(provider: ag.i_2) {
        fi.g_2.C("Subscribing to analytics events.")
        val proxy = (target as ha.b_2)
        // Wraps provider in a kind-9 ForwardingListener, subscribes it through proxy.a and stores
        // the returned value in proxy.c, replacing any earlier one.
        proxy.c = proxy.a.f(ForwardingListener(9, false).also { it.target = provider })
    }

    override fun onFinished(status: String, success: String, message: String) {
        val dialog = (target as FeedbackDialog)
        // Status "1" with success "1" shows the server message, status "1" with any other success
        // shows nothing, and any other status shows the not-connected error; the dialog closes in
        // all three cases.
        if (status == "1") {
            if (success == "1") {
                val activity = dialog.hostActivity as Activity
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            val requireActivity = dialog.hostActivity as Activity
            Toast.makeText(
                requireActivity,
                requireActivity.getString(R.string.err_server_not_connected),
                Toast.LENGTH_SHORT
            ).show()
        }
        dialog.close()
    }

    override fun f(i: Int) {
    }

    // Collects through a safe collector and releases it once the block is done or fails.
    override suspend fun g(collector: oh.c_2) {
        val safeCollector = ph.h_2(collector, coroutineContext)
        try {
            (target as suspend oh.c_2.() -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun h(menu: n.l_2): Boolean {
        val target = target as o.j
        // Returns false for the target's own menu w; any other menu goes to y, giving false when y
        // is null.
        return if (menu !== target.w) {
            target.y?.h(menu) ?: false
        } else {
            false
        }
    }

    override fun i(loader: b1_2) {
        val mediaPeriod = target as k2.k
        // The loader argument is not used; the target reports itself to its K callback instead.
        mediaPeriod.K.i(mediaPeriod)
    }

    override fun j() {
        (target as ProgressBar).visibility = View.GONE
    }

    override fun k(i: Int) {
    }

    /**
     * Builds a Glide fetcher for the given path with 1 as its third argument.
     */
    override fun l(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        val fetcher = com.bumptech.glide.load.data.k(manager, path, 1)
        return fetcher
    }

    override fun m(i: Int, f: Float) {
    }

    fun n() {
        val mediaPeriod = target as k2.k
        // L counts outstanding preparations; the track groups are built only when it drops to zero
        // or below.
        mediaPeriod.L -= 1
        if (mediaPeriod.L <= 0) {
            var n = 0
            val arr0 = mediaPeriod.N
            // First pass sums each entry's c0.a to size the array; with two entries of 2 and 3
            // groups, n is 5.
            for (rendererCapabilities in arr0) {
                rendererCapabilities.b()
                n += rendererCapabilities.c0.a
            }
            val trackGroupArray = arrayOfNulls<v1.f1_2>(n)
            var i = 0
            val arr1 = mediaPeriod.N
            // Second pass copies groups in the same entry order, so the example fills indexes 0 to
            // 4; b() runs before every read of c0.
            for (rendererCapabilities2 in arr1) {
                rendererCapabilities2.b()
                val a: Int = rendererCapabilities2.c0.a
                var j = 0
                while (j < a) {
                    rendererCapabilities2.b()
                    trackGroupArray[i] = rendererCapabilities2.c0.a(j)
                    j++
                    i++
                }
            }
            // M is set before K.b is called, so the callback already sees the combined groups.
            mediaPeriod.M = k1_2(*trackGroupArray)
            mediaPeriod.K.b(mediaPeriod)
        }
    }

    fun o(enabled: Boolean) {
        val owner = target as k2_2
        // Passes the owner's E and the flag to Y.Y0.
        owner.Y.Y0(owner.E, enabled)
    }

    override fun onStart() {
        // Kind 10 holds a FeedbackDialog; every other kind reaching here is treated as the series
        // fragment, which also gets its loading state set.
        if (kind == 10) {
            ((target as FeedbackDialog).progressDialog as ProgressDialog).show()
        } else {
            (target as AddSeriesFragment).run {
                progressDialog.show()
                AddSeriesFragment.setLoading(this, true)
            }
        }
    }

    override fun onSuccess() {
        (target as ProgressBar).visibility = 8
    }

    override fun r(menu: n.l_2, item: MenuItem): Boolean {
        return false
    }

    override fun onResult(status: String?, message: String?) {
        val dialog = (target as AddSeriesFragment)
        // A fragment no longer attached to an activity returns at once, so neither the progress
        // dialog nor the loading state is touched.
        if (dialog.activity == null) {
            return
        }
        dialog.progressDialog.dismiss()
        if ("1" != status) {
            Toasty.makeText(
                dialog.requireActivity(),
                dialog.getString(R.string.err_server_not_connected),
                0
            )
            AddSeriesFragment.setLoading(dialog, false)
            return
        }
        // On success the loading state is cleared, then the "date_series" cache entry is
        // invalidated before a new ContentLoadTask starts for the fragment.
        AddSeriesFragment.setLoading(dialog, false)
        dialog.cache.invalidate("date_series")
        ContentLoadTask(dialog).start(null)
        Toast.makeText(
            dialog.requireActivity(),
            dialog.getString(R.string.added_success),
            Toast.LENGTH_SHORT
        ).show()
    }
}
