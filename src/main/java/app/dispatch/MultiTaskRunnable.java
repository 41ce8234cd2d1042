package app.dispatch;

import app.dispatch.g_2;
import app.dispatch.n0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import androidx.core.content.res.ResourcesCompat;
import androidx.victortech.material.Toasty;
import g6.ConstraintTrackingWorker;

import app.listeners.LauncherInitTask;
import app.callback2.ActivityCallback;
import app.media.MediaCallback;
import app.media.AppDataHelper;
import app.media.Dispatcher;
import app.ui.adapters.EpisodeViewHolder;
import app.ui.adapters.EpisodesAdapter;

import e2.h1_2;
import e2.n1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import o.u2_2;

import v1.b1_2;
import v1.e1_2;
import v1.q1_2;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.ExoPlayerActivity;
import selnetor.binge4k.activity.LauncherActivity;
import selnetor.binge4k.activity.LiveTvActivity;
import selnetor.binge4k.activity.MovieActivity;
import selnetor.binge4k.activity.SeriesActivity;

/**
 * One Runnable serves many unrelated tasks. kind picks the case, and target and argument are cast
 * to that case's types, so a mismatched pair throws ClassCastException when run. Unknown kinds run
 * the default case.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The third argument is not kept.
     */
    public MultiTaskRunnable(Object obj, v1.p_2 format, e2.g_2 unusedHolder, int kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = format;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean positionChanged = true;
        switch (this.kind) {
            case 0:
                ((g_2) ((AppDataHelper) this.target).secondary).g.a((q1_2) this.argument);
                return;
            case 1: {
                Dispatcher dispatcher = (Dispatcher) this.target;
                q1_2 size = (q1_2) this.argument;
                n0 listener = (n0) dispatcher.secondary;
                String ignored = y1.y_2.a;
                e2.g0_2 player = ((e2.d0_2) listener).u;
                player.E0 = size;
                player.G.f(25, new e2.c0_2(size));
                return;
            }
            case 2: {
                Dispatcher dispatcher = (Dispatcher) this.target;
                e2.f_2 counters = (e2.f_2) this.argument;
                synchronized (counters) {
                }
                n0 listener = (n0) dispatcher.secondary;
                String ignored = y1.y_2.a;
                e2.g0_2 player = ((e2.d0_2) listener).u;
                f2.f_2 collector = player.M;
                f2.a_2 eventTime = collector.S((u2.b0_2) collector.x.z);
                collector.W(eventTime, 1020, new e2.a0_2(eventTime, counters, 5));
                // l0 is cleared only after event 1020 is recorded; case 3 sets it before 1017.
                player.l0 = null;
                return;
            }
            case 3: {
                Dispatcher dispatcher = (Dispatcher) this.target;
                v1.p_2 format = (v1.p_2) this.argument;
                n0 listener = (n0) dispatcher.secondary;
                String ignored = y1.y_2.a;
                e2.g0_2 player = ((e2.d0_2) listener).u;
                player.l0 = format;
                f2.f_2 collector = player.M;
                collector.W(collector.V(), 1017, new f2.b_2(22));
                return;
            }
            case 4: {
                a6.f_2 source = (a6.f_2) this.argument;
                for (z5.b_2 item : (List<z5.b_2>) this.target) {
                    // Each item takes source.e as its d and then receives the same value through
                    // d(item.e, ...).
                    Object value = item.d = source.e;
                    item.d(item.e, value);
                }
                return;
            }
            case 5:
                androidx.activity.q_2._access$addObserverForBackInvoker((androidx.fragment.app.f0_2) this.target,
                        (androidx.activity.k0_2) this.argument);
                return;
            case 6:
                Toasty.showDialog((Activity) this.target, (Dialog) this.argument);
                return;
            case 7: {
                b3.m_2 view = (b3.m_2) this.target;
                SurfaceTexture newTexture = (SurfaceTexture) this.argument;
                SurfaceTexture oldTexture = view.A;
                Surface oldSurface = view.B;
                // The new surface reaches every listener before the old texture and surface are
                // released, so no listener points at a released surface during the switch. Both
                // old values are null on the first call.
                Surface newSurface = new Surface(newTexture);
                view.A = newTexture;
                view.B = newSurface;
                // The copy-on-write list lets listeners be added or removed while this loop runs.
                for (e2.d0_2 listener : (CopyOnWriteArrayList<e2.d0_2>) view.u) {
                    listener.u.y1(newSurface);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            }
            case 8: {
                ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) this.target;
                List<File> files = (List<File>) this.argument;
                // Nothing is attached once the player is gone.
                if (exoPlayerActivity.player != null) {
                    ArrayList subtitles = new ArrayList();
                    for (File file : files) {
                        try {
                            String language = "und";
                            String name = file.getName();
                            // 46 is '.' and 95 is '_'. "movie_en.srt" gives "en" and
                            // "movie_por.srt" gives "por". "movie.srt", "a_long.srt" and "a.b_en"
                            // keep "und".
                            int dotIndex = name.lastIndexOf(46);
                            int underscoreIndex = name.lastIndexOf(95);
                            if (underscoreIndex != -1 && dotIndex > underscoreIndex) {
                                String suffix = name.substring(underscoreIndex + 1, dotIndex);
                                if (suffix.length() >= 2 && suffix.length() <= 3) {
                                    language = suffix;
                                }
                            }
                            androidx.media3.common.MediaItem.SubtitleConfiguration.Builder builder = new androidx.media3.common.MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(file));
                            builder.setMimeType("application/x-subrip");
                            builder.setLanguage(language);
                            builder.setRoleFlags(androidx.media3.common.C.ROLE_FLAG_SUBTITLE);
                            // English always gets 1. Only a non-English file added while the list
                            // is still empty gets 4.
                            if ("en".equalsIgnoreCase(language)) {
                                builder.setSelectionFlags(androidx.media3.common.C.SELECTION_FLAG_DEFAULT);
                            } else if (subtitles.isEmpty()) {
                                builder.setSelectionFlags(androidx.media3.common.C.SELECTION_FLAG_AUTOSELECT);
                            }
                            subtitles.add(builder.build());
                            Log.d("ExoPlayerActivity", "Prepared subtitle: " + file.getName() + " with language: " + language);
                        } catch (Exception e) {
                            Log.e("ExoPlayerActivity", "Failed to process subtitle file: " + file.getName(), e);
                        }
                    }
                    if (subtitles.isEmpty()) {
                        Log.w("ExoPlayerActivity", "No valid subtitle configurations could be created from downloaded files.");
                        return;
                    }
                    // Without a current item nothing is attached and no message is shown.
                    androidx.media3.common.MediaItem currentItem = exoPlayerActivity.player.getCurrentMediaItem();
                    if (currentItem != null) {
                        androidx.media3.common.MediaItem.Builder itemBuilder = currentItem.buildUpon();
                        itemBuilder.setSubtitleConfigurations(subtitles);
                        androidx.media3.common.MediaItem updatedItem = itemBuilder.build();
                        // Position and playWhenReady are read before the item is replaced and
                        // applied again afterwards, so playback continues at the same point in the
                        // same play state.
                        long position = exoPlayerActivity.player.getCurrentPosition();
                        boolean playWhenReady = exoPlayerActivity.player.getPlayWhenReady();
                        exoPlayerActivity.player.setMediaItem(updatedItem, position);
                        exoPlayerActivity.player.setPlayWhenReady(playWhenReady);
                        exoPlayerActivity.player.prepare();
                        Log.i("ExoPlayerActivity", "Successfully attached " + subtitles.size() + " subtitles.");
                        Toasty.makeText(exoPlayerActivity, (Boolean) true, subtitles.size() + " subtitles loaded", 1);
                        return;
                    }
                    return;
                }
                return;
            }
            case 9: {
                LauncherActivity launcherActivity = (LauncherActivity) this.target;
                Handler handler = (Handler) this.argument;
                // Both pings run on this thread before anything is posted. LauncherInitTask then
                // runs on the handler's thread with both results.
                long primaryResult = LauncherActivity.pingUrl("https://media-portal.example/");
                long secondaryResult = LauncherActivity.pingUrl("");
                handler.post(new LauncherInitTask(launcherActivity, primaryResult, secondaryResult));
                return;
            }
            case 10: {
                ActivityCallback callback = (ActivityCallback) this.target;
                ArrayList streams = (ArrayList) this.argument;
                ((LiveTvActivity) callback.target).getApplicationContext();
                new ArrayList<>(streams);
                return;
            }
            case 11: {
                Dispatcher dispatcher = (Dispatcher) this.target;
                ArrayList streams = (ArrayList) this.argument;
                ((MovieActivity) dispatcher.secondary).getApplicationContext();
                new ArrayList<>(streams);
                return;
            }
            case 12: {
                MediaCallback listener = (MediaCallback) this.target;
                ArrayList streams = (ArrayList) this.argument;
                ((SeriesActivity) listener.activity).getApplicationContext();
                new ArrayList<>(streams);
                return;
            }
            case 13: {
                d6.s_2 wrapper = (d6.s_2) this.target;
                e6.j future = (e6.j) this.argument;
                // When wrapper.u.u is an e6.a_2, the future is cancelled with interruption instead
                // of being completed.
                if (wrapper.u.u instanceof e6.a_2) {
                    future.cancel(true);
                    return;
                } else {
                    future.j(wrapper.x.getForegroundInfoAsync());
                    return;
                }
            }
            case 14: {
                e2.g0_2 player = (e2.g0_2) this.target;
                b5.y_2 update = (b5.y_2) this.argument;
                // b0 counts updates not yet applied, and only when it reaches 0 is the update
                // applied. Until then c0 and d0 carry a discontinuity from earlier partial
                // updates.
                int pending = player.b0 - update.c;
                player.b0 = pending;
                if (update.d) {
                    player.c0 = update.e;
                    player.d0 = true;
                }
                if (pending == 0) {
                    e1_2 timeline = ((h1_2) update.f).a;
                    // Going from a non-empty to an empty timeline resets H0 to -1 and I0 to 0.
                    if (!player.G0.a.p() && timeline.p()) {
                        player.H0 = -1;
                        player.I0 = 0L;
                    }
                    if (!timeline.p()) {
                        List timelines = Arrays.asList(((n1_2) timeline).k);
                        // Each entry in J takes the timeline at the same index, so the counts must
                        // match.
                        y1.c_2.g(timelines.size() == player.J.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((e2.f0_2) player.J.get(index)).c = (e1_2) timelines.get(index);
                        }
                    }
                    long discontinuityPositionUs;
                    if (player.d0) {
                        // The same period and position as the current state means no position
                        // change is reported, even with a pending discontinuity.
                        if (((h1_2) update.f).b.equals(player.G0.b) && ((h1_2) update.f).d == player.G0.s) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (timeline.p() || ((h1_2) update.f).b.b()) {
                                discontinuityPositionUs = ((h1_2) update.f).d;
                            } else {
                                h1_2 info = (h1_2) update.f;
                                u2.b0_2 mediaPeriodId = info.b;
                                long positionUs = info.d;
                                Object periodUid = mediaPeriodId.a;
                                b1_2 period = player.I;
                                timeline.g(periodUid, period);
                                // Example: position 2,000,000 with period.e 500,000 gives
                                // 2,500,000.
                                discontinuityPositionUs = positionUs + period.e;
                            }
                        } else {
                            discontinuityPositionUs = -9223372036854775807L;
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // d0 is cleared before D1 so a later update does not repeat this
                    // discontinuity.
                    player.d0 = false;
                    player.D1((h1_2) update.f, 1, positionChanged, player.c0, discontinuityPositionUs, -1, false);
                    return;
                }
                return;
            }
            case 15: {
                EpisodesAdapter episodesAdapter = (EpisodesAdapter) this.target;
                EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) this.argument;
                String imageSource = episodesAdapter.sourceId;
                // A null or empty source shows the placeholder without issuing a request.
                if (imageSource != null && !imageSource.isEmpty()) {
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(imageSource);
                    request.resize(450, 300);
                    request.centerCrop();
                    request.placeholder(R.drawable.placeholder_horizontal);
                    request.error(R.drawable.placeholder_horizontal);
                    request.into(episodeViewHolder.thumbnail, null);
                    return;
                }
                episodeViewHolder.thumbnail.setImageResource(R.drawable.placeholder_horizontal);
                return;
            }
            case 16:
                ((f2.l_2) this.target).d.reportTrackChangeEvent((TrackChangeEvent) this.argument);
                return;
            case 17:
                ((f2.l_2) this.target).d.reportNetworkEvent((NetworkEvent) this.argument);
                return;
            case 18:
                ((f2.l_2) this.target).d.reportPlaybackErrorEvent((PlaybackErrorEvent) this.argument);
                return;
            case 19:
                ((f2.l_2) this.target).d.reportPlaybackMetrics((PlaybackMetrics) this.argument);
                return;
            case 20:
                ((f2.l_2) this.target).d.reportPlaybackStateEvent((PlaybackStateEvent) this.argument);
                return;
            case 21: {
                g2.j eventDispatcher = (g2.j) this.target;
                v1.p_2 format = (v1.p_2) this.argument;
                g2.k listener = eventDispatcher.b;
                String ignored = y1.y_2.a;
                e2.g0_2 player = ((e2.d0_2) listener).u;
                // m0 is set before event 1009 is recorded, and case 22 clears it after 1013.
                player.m0 = format;
                f2.f_2 collector = player.M;
                collector.W(collector.V(), 1009, new f2.b_2(6));
                return;
            }
            case 22: {
                g2.j eventDispatcher = (g2.j) this.target;
                synchronized ((e2.f_2) this.argument) {
                }
                g2.k listener = eventDispatcher.b;
                String ignored = y1.y_2.a;
                e2.g0_2 player = ((e2.d0_2) listener).u;
                f2.f_2 collector = player.M;
                collector.W(collector.S((u2.b0_2) collector.x.z), 1013, new f2.b_2(3));
                player.m0 = null;
                return;
            }
            case 23:
                ((g2.o_2) this.target).s((g2.l_2) this.argument);
                return;
            case 24: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                b9.x_2 listenableFuture = (b9.x_2) this.argument;
                // The w check and the future update run under v, so they cannot interleave with
                // other code holding v. When w is set, the future completes with a new
                // androidx.work.p_2 instead of listenableFuture.
                synchronized (constraintTrackingWorker.v) {
                    if (constraintTrackingWorker.w) {
                        e6.j future = constraintTrackingWorker.x;
                        bh.i_2.e(future, "future");
                        String ignored = g6.a_2.a;
                        future.h(new androidx.work.p_2());
                    } else {
                        constraintTrackingWorker.x.j(listenableFuture);
                    }
                }
                return;
            }
            case 25: {
                ha.a_2 experimentHandler = (ha.a_2) this.target;
                x9.n_2 experiment = (x9.n_2) this.argument;
                experimentHandler.getClass();
                try {
                    fi.g_2.C("Updating active experiment: " + experiment.toString());
                    experimentHandler.a.a(new f9.b_2(experiment.o(), experiment.t(), experiment.r(),
                            new Date(experiment.p()), experiment.s(), experiment.q()));
                    return;
                } catch (f9.a_2 e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                    return;
                }
            }
            case 26: {
                d6.n_2 executor = (d6.n_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.a();
                }
            }
            case 27:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 28: {
                j2.d_2 reference = (j2.d_2) this.target;
                v1.p_2 format = (v1.p_2) this.argument;
                j2.e_2 manager = reference.x;
                // Nothing happens when manager.p is 0 or w is set. Otherwise v comes from f() and
                // the reference is added to n.
                if (manager.p != 0 && !reference.w) {
                    Looper looper = manager.t;
                    // getClass() throws NullPointerException at once if t is null, before f runs.
                    looper.getClass();
                    reference.v = manager.f(looper, reference.u, format, false);
                    manager.n.add(reference);
                    return;
                }
                return;
            }
            default: {
                Context context = (Activity) this.target;
                app.dialogs.SelectionListener callback = (app.dialogs.SelectionListener) this.argument;
                new AppDataHelper(context, 17).clearSizeCounters();
                new u2_2(context);
                // Reset the stored dates of the live TV, movie and series lists
                SharedPreferences.Editor editor = context.getSharedPreferences("APPLICATION_ID_sp_binge4k5", 0).edit();
                editor.putString("date_tv", "");
                editor.apply();
                editor.putString("date_movies", "");
                editor.apply();
                editor.putString("date_series", "");
                editor.apply();
                // apply updates the in-memory preferences immediately and writes to disk later, so
                // callback.resetAndRecreate() already reads the cleared values.
                callback.resetAndRecreate();
                return;
            }
        }
    }
}
