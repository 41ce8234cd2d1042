/*
 * Runs one of many unrelated deferred actions, chosen by the case number given at construction,
 * against a single target object that each branch casts to the type it needs. Callers build an
 * instance with a number and a target, then hand it to a Handler, executor or listener. run()
 * switches on the number once and returns. Branches cover app screen follow-ups such as restoring
 * save buttons, showing popup dialogs and starting a speed test, and also act on library objects
 * for notifications, media playback and background work. The number and the target's type must
 * match, or that branch's cast throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.victortech.material.Toasty;
import androidx.victortech.utils.NetworkUtils;
import g6.ConstraintTrackingWorker;

import app.callback2.ActivityCallback;
import app.callback.CallbackDispatcher;
import config.AppConfig;
import app.dialogs.DialogHelper;
import app.dispatch.MultiTaskRunnable;
import app.strings.StringHelper;

import a8.CarouselLayoutManager;

import java.net.CookieManager;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.MyApplication;
import selnetor.binge4k.activity.NetworkSpeedActivity;
import selnetor.binge4k.activity.PlaylistActivity;
import selnetor.binge4k.activity.RadioActivity;
import selnetor.binge4k.activity.SettingAutomationActivity;
import selnetor.binge4k.activity.SettingFormatActivity;
import selnetor.binge4k.activity.SettingGeneralActivity;
import selnetor.binge4k.activity.SettingMultiScreenActivity;
import selnetor.binge4k.activity.SettingPlayerActivity;
import selnetor.binge4k.activity.SettingTimeFormatActivity;
import selnetor.binge4k.activity.SettingUIActivity;
import selnetor.binge4k.activity.SingleStreamActivity;
import selnetor.binge4k.activity.ui.BlackPantherActivity;
import selnetor.binge4k.activity.ui.GlossyActivity;
import selnetor.binge4k.activity.ui.HalloweenActivity;
import selnetor.binge4k.activity.ui.RamadanActivity;
import selnetor.binge4k.activity.ui.SportsActivity;
import selnetor.binge4k.activity.ui.VUIActivity;

public final class ActivityActionTask implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0 to 28 falls to the default branch.
     */
    public final int caseIndex;
    /**
     * The object the chosen branch casts and acts on. Its required type depends entirely on
     * caseIndex.
     */
    public final Object target;

    /**
     * The middle argument is ignored. Only the case number and the target are kept.
     */
    public ActivityActionTask(int caseIndex, Object unused, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // Registers six preview channels on the application, one call per channel, each
                // pairing an id with the title shown for it.
                MyApplication app = (MyApplication) this.target;
                MyApplication.ensurePreviewChannel(app, "trending_movies_this_week", "Top Trending this week Movies");
                MyApplication.ensurePreviewChannel(app, "trending_series_this_week", "Top Trending this week Series");
                MyApplication.ensurePreviewChannel(app, "favorite_live_channels", "Favorite Channels");
                MyApplication.ensurePreviewChannel(app, "recently_added_live", "Recently Added Live");
                MyApplication.ensurePreviewChannel(app, "recently_added_movies", "Recently Added Movies");
                MyApplication.ensurePreviewChannel(app, "recently_added_series", "Recently Added Series");
                return;
            case 1:
                NetworkSpeedActivity activity = (NetworkSpeedActivity) this.target;
                int i = NetworkSpeedActivity.DEFAULT_VALUE;
                // A finishing activity gets nothing, not even the offline toast. A live activity
                // without a connection gets the toast, and the test is not started.
                if (activity.isFinishing() || !NetworkUtils.isConnected(activity)) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), 0);
                    return;
                }
                // Hides the start view and shows the progress and result views before the request
                // is sent, so the screen changes as soon as the test begins.
                activity.startLayout.setVisibility(View.GONE);
                activity.progressLayout.setVisibility(View.VISIBLE);
                activity.resultLayout.setVisibility(View.VISIBLE);
                g7.SpeedTest request = new g7.SpeedTest();
                request.f = activity;
                // b is set to 3 here but is 1 by the time start() runs.
                request.b = 3;
                request.d = new ActivityCallback(activity, 17);

                String baseUrl = AppConfig.baseUrl;
                // The path is appended with no separator, so AppConfig.baseUrl must end with a
                // slash. A base of host/ gives host/uploads/1Mo.dat, while a base of host gives
                // hostuploads/1Mo.dat.
                String url = baseUrl.concat("uploads/1Mo.dat");
                java.util.Objects.requireNonNull(url, "url");
                request.c = url;
                request.b = 1;
                // start() is called only after the URL, the activity and the ActivityCallback
                // (case 17) are assigned, so the request has all of them when it begins.
                request.start();

                return;
            case 2:
                Activity activity2 = (PlaylistActivity) this.target;
                int i2 = PlaylistActivity.DEFAULT_VALUE;
                // The popup dialog is shown only while the activity is not finishing, because a
                // dialog on a finishing activity has no live window to attach to. Cases 12 and 14
                // to 19 repeat this check for other screens.
                if (!activity2.isFinishing()) {
                    DialogHelper.showPopupAdsDialog(activity2);
                    return;
                }
                return;
            case 3:
                RadioActivity activity3 = (RadioActivity) this.target;
                CookieManager cookieManager = RadioActivity.cookieManager;
                // Starts a RadioLoader for the activity with a null argument. Its result is not
                // awaited here.
                new RadioLoader(activity3).execute(null);
                return;
            case 4:
                SettingAutomationActivity activity4 = (SettingAutomationActivity) this.target;
                int i3 = SettingAutomationActivity.DEFAULT_VALUE;
                // Clears the saving state once a save has ended: the save label returns, the
                // spinner hides and a success toast shows. Cases 5, 6, 7, 9, 10 and 11 do the same
                // for their own settings screens, so each of those layouts needs both tv_save and
                // pb_save.
                activity4.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity4.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity4, activity4.getString(R.string.save_data_success), 1);
                return;
            case 5:
                SettingFormatActivity activity5 = (SettingFormatActivity) this.target;
                int i4 = SettingFormatActivity.DEFAULT_VALUE;
                activity5.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity5.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity5, activity5.getString(R.string.save_data_success), 1);
                return;
            case 6:
                SettingGeneralActivity activity6 = (SettingGeneralActivity) this.target;
                int i5 = SettingGeneralActivity.DEFAULT_VALUE;
                activity6.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity6.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity6, activity6.getString(R.string.save_data_success), 1);
                return;
            case 7:
                SettingMultiScreenActivity activity7 = (SettingMultiScreenActivity) this.target;
                int i6 = SettingMultiScreenActivity.DEFAULT_VALUE;
                activity7.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity7.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity7, activity7.getString(R.string.save_data_success), 1);
                return;
            case 8:
                // Here the target is a CallbackDispatcher, not the activity. Its owner field must
                // hold the SettingMultiScreenActivity, or the cast throws.
                SettingMultiScreenActivity activity8 = (SettingMultiScreenActivity) ((CallbackDispatcher) this.target).owner;
                activity8.findViewById(R.id.tv_select).setVisibility(View.VISIBLE);
                activity8.findViewById(R.id.pb_select).setVisibility(View.GONE);
                Toasty.makeText(activity8, "Changed screen", 1);
                int i7 = SettingMultiScreenActivity.DEFAULT_VALUE;
                // Refreshes the screen image only after the select controls are restored and the
                // toast is shown.
                activity8.updateScreenImage();
                return;
            case 9:
                SettingPlayerActivity activity9 = (SettingPlayerActivity) this.target;
                int i8 = SettingPlayerActivity.DEFAULT_VALUE;
                activity9.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity9.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity9, activity9.getString(R.string.save_data_success), 1);
                return;
            case 10:
                SettingTimeFormatActivity activity10 = (SettingTimeFormatActivity) this.target;
                int i9 = SettingTimeFormatActivity.DEFAULT_VALUE;
                activity10.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity10.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity10, activity10.getString(R.string.save_data_success), 1);
                return;
            case 11:
                SettingUIActivity activity11 = (SettingUIActivity) this.target;
                int i10 = SettingUIActivity.DEFAULT_FLAG;
                activity11.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity11.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity11, activity11.getString(R.string.save_data_success), 1);
                return;
            case 12:
                Activity activity12 = (SingleStreamActivity) this.target;
                int i11 = SingleStreamActivity.DEFAULT_INDEX;
                if (!activity12.isFinishing()) {
                    DialogHelper.showPopupAdsDialog(activity12);
                    return;
                }
                return;
            case 13:
                ((CarouselLayoutManager) this.target).o0();
                return;
            case 14:
                Activity activity13 = (BlackPantherActivity) this.target;
                int i12 = BlackPantherActivity.DEFAULT_VALUE;
                if (!activity13.isFinishing()) {
                    DialogHelper.showPopupAdsDialog(activity13);
                    return;
                }
                return;
            case 15:
                Activity activity14 = (GlossyActivity) this.target;
                int i13 = GlossyActivity.DEFAULT_VALUE;
                if (!activity14.isFinishing()) {
                    DialogHelper.showPopupAdsDialog(activity14);
                    return;
                }
                return;
            case 16:
                Activity activity15 = (HalloweenActivity) this.target;
                int i14 = HalloweenActivity.INITIAL_STATE;
                if (!activity15.isFinishing()) {
                    DialogHelper.showPopupAdsDialog(activity15);
                    return;
                }
                return;
            case 17:
                Activity activity16 = (RamadanActivity) this.target;
                int i15 = RamadanActivity.INITIAL_STATE;
                if (!activity16.isFinishing()) {
                    DialogHelper.showPopupAdsDialog(activity16);
                    return;
                }
                return;
            case 18:
                Activity activity17 = (SportsActivity) this.target;
                int i16 = SportsActivity.INITIAL_STATE;
                if (!activity17.isFinishing()) {
                    DialogHelper.showPopupAdsDialog(activity17);
                    return;
                }
                return;
            case 19:
                Activity activity18 = (VUIActivity) this.target;
                int i17 = VUIActivity.INITIAL_STATE;
                if (!activity18.isFinishing()) {
                    DialogHelper.showPopupAdsDialog(activity18);
                    return;
                }
                return;
            // Cases 20 to 22 pass the target to static helpers in the OneSignal SDK, each cast to
            // the type that helper takes.
            case 20:
                com.onesignal.core.internal.application.impl.a_2.b((com.onesignal.common.threading.c_2) this.target);
                return;
            case 21:
                com.onesignal.core.internal.purchases.impl.a_2.a((com.onesignal.core.internal.purchases.impl.a_2) this.target);
                return;
            case 22:
                com.onesignal.notifications.activities.a_2.b.b((com.onesignal.notifications.activities.a_2) this.target);
                return;
            case 23:
                e2.b_2 callback = (e2.b_2) this.target;
                // C1(3, false) is called only when callback.c.v is true. Otherwise this case does
                // nothing.
                if (callback.c.v) {
                    callback.a.u.C1(3, false);
                    return;
                }
                return;
            case 24:
                e2.g0_2 player = (e2.g0_2) this.target;
                b5.b_2 holder = player.Y;
                Context context = player.y;
                String str = y1.y_2.a;
                // Generates a fresh audio session id and stores it on the holder before the event
                // that carries it is built.
                Integer audioSessionId = Integer.valueOf(w1.c_2.l(context).generateAudioSessionId());
                holder.f = audioSessionId;
                y1.b_2 event = new y1.b_2(holder, audioSessionId, 0);
                y1.w_2 handler = (y1.w_2) holder.c;
                // The event is posted only while the handler's looper thread is still alive. On a
                // dead thread the event is dropped without any error.
                if (handler.a.getLooper().getThread().isAlive()) {
                    handler.c(event);
                    return;
                }
                return;
            case 25:
                e2.l1_2 message = (e2.l1_2) this.target;
                try {
                    // The empty synchronized block makes this thread wait until no other thread
                    // holds the message's monitor, and only then does delivery start.
                    synchronized (message) {
                    }
                    try {
                        message.a.handleMessage(message.c, message.d);
                    } finally {
                        // Because this is in a finally block, message.a(true) runs after
                        // handleMessage on both the normal path and the throwing path.
                        message.a(true);
                    }
                } catch (e2.m_2 deliveryError) {
                    // An e2.m_2 failure is logged under the ExoPlayerImplInternal tag and then
                    // rethrown wrapped in a RuntimeException, so it propagates out of run().
                    y1.a_2.h("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", deliveryError);
                    throw new RuntimeException(deliveryError);
                }
                return;
            case 26:
                f2.f_2 collector = (f2.f_2) this.target;
                // Passes the result of R(), the code 1028 and a new f2.b_2(15) to W, and only then
                // calls d() on z.
                collector.W(collector.R(), 1028, new f2.b_2(15));
                collector.z.d();
                return;
            case 27:
                g2.f0_2 sink = (g2.f0_2) this.target;
                // Acts only once j0 reaches 300000. It then calls s.k() and resets j0 to 0. For
                // example, 299999 does nothing, while 300000 triggers the call and resets the
                // count.
                if (sink.j0 >= 300000L) {
                    sink.s.k();
                    sink.j0 = 0L;
                    return;
                }
                return;
            case 28:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                // Performs the delegation step: read the delegate class name from the input data,
                // create the delegate, load its work spec, check its constraints, and then either
                // start it or settle the future in worker.x. The whole step is skipped when
                // worker.x.u is an e6.a_2.
                if (!(worker.x.u instanceof e6.a_2)) {
                    String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    androidx.work.t_2 logger = androidx.work.t_2.d();
                    bh.i_2.e(logger, "get()");
                    // A null or empty class name leaves nothing to delegate to, so the future is
                    // completed at once with androidx.work.o_2.
                    if (className == null || className.length() == 0) {
                        String str2 = g6.a_2.a;
                        logger.b(str2, "No worker to delegate to.");
                        e6.j future = worker.x;
                        bh.i_2.e(future, "future");
                        future.h(new androidx.work.o_2());
                        return;
                    }
                    // The factory can return null for a name it cannot build. That case completes
                    // the future the same way as a missing name.
                    worker.y = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.u);
                    if (worker.y == null) {
                        String str3 = g6.a_2.a;
                        logger.a(str3, "No worker to delegate to.");
                        e6.j future2 = worker.x;
                        bh.i_2.e(future2, "future");
                        future2.h(new androidx.work.o_2());
                        return;
                    }
                    u5.n_2 workManager = u5.n_2.b(worker.getApplicationContext());
                    c6.q_2 workSpecDao = workManager.c.v();
                    String workId = worker.getId().toString();
                    bh.i_2.e(workId, "id.toString()");
                    c6.p_2 workSpec = workSpecDao.h(workId);
                    // With no stored work spec for this worker's id, the future gets the same o_2
                    // result as the missing-delegate branches.
                    if (workSpec == null) {
                        e6.j future3 = worker.x;
                        bh.i_2.e(future3, "future");
                        String str4 = g6.a_2.a;
                        future3.h(new androidx.work.o_2());
                        return;
                    }
                    c6.i_2 trackers = workManager.j;
                    bh.i_2.e(trackers, "workManagerImpl.trackers");
                    // Builds a tracker over the app's constraint trackers with the worker passed
                    // in. It is given a list made from this single work spec before it is asked
                    // whether this id's constraints hold.
                    hj.c_2 tracker = new hj.c_2(trackers, worker);
                    tracker.i(o5.b_2.D(workSpec));
                    String workId2 = worker.getId().toString();
                    bh.i_2.e(workId2, "id.toString()");
                    // If the constraints are unmet, the future is completed with
                    // androidx.work.p_2, the result paired with the retry log message, and the
                    // delegate is not started.
                    if (!tracker.c(workId2)) {
                        String str5 = g6.a_2.a;
                        logger.a(str5, "Constraints not met for delegate " + className + ". Requesting retry.");
                        e6.j future4 = worker.x;
                        bh.i_2.e(future4, "future");
                        future4.h(new androidx.work.p_2());
                        return;
                    }
                    String str6 = g6.a_2.a;
                    logger.a(str6, "Constraints met for delegate ".concat(className));
                    try {
                        androidx.work.s_2 delegate = worker.y;
                        bh.i_2.c(delegate);
                        b9.x_2 innerFuture = delegate.startWork();
                        bh.i_2.e(innerFuture, "delegate!!.startWork()");
                        // Starts the delegate. When the delegate's own future completes,
                        // MultiTaskRunnable case 24 runs on the worker's background executor with
                        // the worker and that future.
                        innerFuture.addListener(new MultiTaskRunnable(24, worker, innerFuture), worker.getBackgroundExecutor());
                        return;
                    } catch (Throwable startError) {
                        String str7 = g6.a_2.a;
                        String errorMessage = StringHelper.concat("Delegated worker ", className,
                                " threw exception in startWork.");
                        // Android's Log.DEBUG is 3, so the stack trace is logged only when the
                        // logger's level is DEBUG or lower.
                        if (logger.a <= 3) {
                            Log.d(str7, errorMessage, startError);
                        }
                        // The flag worker.w is read under the worker.v lock. If it is set, the
                        // start failure becomes p_2, the retry result. Otherwise the future gets
                        // o_2.
                        synchronized (worker.v) {
                            if (worker.w) {
                                logger.a(str7, "Constraints were unmet, Retrying.");
                                e6.j future5 = worker.x;
                                bh.i_2.e(future5, "future");
                                future5.h(new androidx.work.p_2());
                            } else {
                                e6.j future6 = worker.x;
                                bh.i_2.e(future6, "future");
                                future6.h(new androidx.work.o_2());
                            }
                        }
                        return;
                    }
                }
                return;
            default:
                // If owner.d exists and neither w nor v is set on its state, j() is called on it.
                // owner.c is cleared on every path, including when d is null.
                gf.i_2 owner = (gf.i_2) this.target;
                c6.s_2 pending = owner.d;
                if (pending != null) {
                    ff.r1_2 state = (ff.r1_2) pending.v;
                    if (!state.w && !state.v) {
                        pending.j();
                    }
                }
                owner.c = null;
                return;
        }
    }

    /**
     * Same as the three-argument form, but with the target first and no ignored argument.
     * NetworkSpeedClickListener uses this form.
     */
    public ActivityActionTask(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
