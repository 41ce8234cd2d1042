/*
 * Runs one of many unrelated actions on a stored target, chosen by an integer kind, so a single
 * Runnable type can be posted for every case. The constructor fixes both values, and run() casts
 * target to the type that kind expects and performs that action. A mismatched pair fails with
 * ClassCastException only when run() executes, not at construction. Most branches call one static
 * helper or one method on an activity reached through a listener or holder, often after an
 * isFinishing guard. The longer branches load a font into emoji metadata, release a video surface,
 * and start an HTTP download through executeDownloadRequest.
 */
package app.dispatch

import app.dialogs.DialogHelper as AdDialogs
import android.app.Dialog
import android.os.Trace
import androidx.victortech.material.Switcher
import androidx.victortech.material.Toasty
import androidx.victortech.material.ToggleView
import androidx.work.CoroutineWorker
import app.callback2.ActivityCallback
import app.callback2.CategoryLoader
import materialbutton.MaterialButton
import app.util.Constants
import androidx.emoji2.text.MetadataRepo
import app.listeners.EndOfListScrollListener
import app.listeners.ExoPlayerEventListener
import app.listeners.ExoPlayerEventListener2
import app.listeners.PagingScrollListener
import listeners.UrlViewHolder
import media.MediaTypeFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import reporting.ErrorReporter
import tasks.DeferredAction
import tracing.TraceSupport
import typeface.TypefaceFactory
import selnetor.binge4k.R
import selnetor.binge4k.activity.AddPlaylistActivity
import selnetor.binge4k.activity.DetailsMovieActivity
import selnetor.binge4k.activity.DownloadService
import selnetor.binge4k.activity.ExoPlayerActivity
import selnetor.binge4k.activity.ExoPlayerLiveActivity
import selnetor.binge4k.activity.FilterActivity
import selnetor.binge4k.activity.FilterPlaylistActivity
import selnetor.binge4k.activity.LiveTvActivity
import selnetor.binge4k.activity.LiveTvActivityInBackground
import selnetor.binge4k.activity.LocalStorageActivity
import selnetor.binge4k.activity.MovieActivity
import selnetor.binge4k.activity.MultipleScreenActivity
import video.VideoSurfaceHolder

/**
 * kind is matched only against 0 through 28; every other value, including negatives, takes the
 * final else branch, which expects a UrlViewHolder.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Starts an asynchronous GET of the first URL in DownloadService.urls and stores both the
     * client and the call on the service; the response is handled by an ActivityCallback built
     * with code 10.
     */
    private fun executeDownloadRequest() {
        val downloadService = target as DownloadService
        // Cleared before a new request so a flag left set by an earlier download does not carry
        // over.
        downloadService.stopped = false
        // A new OkHttpClient is created on every run, replacing any client the service already
        // held.
        downloadService.client = OkHttpClient()
        val builder = Request.Builder()
        // Indexing with 0 throws IndexOutOfBoundsException when urls is empty, before any call is
        // made.
        builder.url(DownloadService.urls[0])
        // With Accept-Encoding set to identity, OkHttp does not add gzip, so the body arrives
        // uncompressed.
        builder.header("Accept-Encoding", "identity")
        builder.get()
        // Tag the request so it can be identified later
        builder.tag("c_tag")
        val client = downloadService.client
        val request = builder.build()
        val realCall = client.newCall(request)
        // The call is stored on the service before enqueue, so it is already set when the callback
        // could first run.
        downloadService.call = realCall
        val callback = ActivityCallback(downloadService, 10)
        // A call can be enqueued only once; a second attempt throws IllegalStateException.
        realCall.enqueue(callback)
    }

    override fun run() {
        when (kind) {
            0 -> {
                (target as PendingTaskHolder).task.execute()
            }
            // Each run lowers count by one; nothing here stops it from going below zero.
            1 -> {
                (target as ReferenceCounter).count--
            }
            2 -> {
                val executor = target as androidx.activity.m_2
                // The pending Runnable is run and then cleared, so a second run does nothing; if
                // run() throws, v stays set.
                val pending = executor.v
                if (pending != null) {
                    pending.run()
                    executor.v = null
                }
            }
            3 -> {
                androidx.activity.s_2.a(target as androidx.activity.s_2)
            }
            4 -> {
                val loader = target as androidx.emoji2.text.u_2
                // The null check on B is made under the x lock; when B is null the font is never
                // fetched.
                synchronized(loader.x) {
                    if (loader.B == null) {
                        return
                    }
                }
                try {
                    val result = loader.c()
                    if (result.resultCode == 2) {
                        synchronized(loader.x) {
                        }
                    }
                    // Any non-zero result code becomes an exception, caught below, so the callback
                    // receives onFailed with this message.
                    if (result.resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (${result.resultCode})")
                    }
                    var metadataRepo: MetadataRepo
                    try {
                        TraceSupport.sectionMethod
                        // Two trace sections nest here. On success the inner one ends after create
                        // and the outer one after the try. If create throws, the inner catch ends
                        // one section and the outer catch ends the other.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createFromFonts(
                            loader.u,
                            arrayOf(result),
                            0,
                        )
                        val byteBuffer = MediaTypeFactory.mapFile(loader.u, result.source)
                        // Both the mapped font file and the typeface must exist before metadata
                        // can be built from them.
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metadataRepo = MetadataRepo.create(typeface, byteBuffer)
                        } catch (th: Throwable) {
                            TraceSupport.sectionMethod
                            Trace.endSection()
                            throw th
                        }
                        Trace.endSection()
                    } catch (th: Throwable) {
                        TraceSupport.sectionMethod
                        Trace.endSection()
                        throw th
                    }
                    Trace.endSection()
                    // B is read again under the lock, so a callback set to null meanwhile is
                    // skipped.
                    synchronized(loader.x) {
                        val callback = loader.B
                        callback?.onLoaded(metadataRepo)
                    }
                    // a() is called on both the success and the failure path, after the callback
                    // has been notified.
                    loader.a()
                } catch (th: Throwable) {
                    synchronized(loader.x) {
                        val callback = loader.B
                        callback?.onFailed(th)
                    }
                    loader.a()
                }
            }
            5 -> {
                val owner = target as androidx.lifecycle.g0_2
                val registry = owner.z
                // Example: with v and u both 0, ON_PAUSE is passed and w set, then ON_STOP is
                // passed and x set; with v 0 and u 1, only ON_PAUSE; with v 1, u 0 and w already
                // true, only ON_STOP.
                if (owner.v == 0) {
                    owner.w = true
                    registry.e(androidx.lifecycle.m_2.ON_PAUSE)
                }
                if (owner.u == 0 && owner.w) {
                    registry.e(androidx.lifecycle.m_2.ON_STOP)
                    owner.x = true
                }
            }
            6 -> {
                (target as Dialog).show()
            }
            7 -> {
                Switcher.applyState(target as Switcher)
            }
            8 -> {
                ToggleView.applyState(target as ToggleView)
            }
            9 -> {
                CoroutineWorker.a(target as CoroutineWorker)
            }
            10 -> {
                val player = target as VideoSurfaceHolder
                val surface = player.surface
                if (surface != null) {
                    // Listener players have their video output cleared only when a surface exists,
                    // before that surface is released.
                    for (listener in player.listeners) {
                        listener.player.setVideoOutput(null)
                    }
                }
                // The texture is released before the surface, and both fields are then nulled, so
                // a repeated run skips both releases.
                player.texture?.release()
                surface?.release()
                player.texture = null
                player.surface = null
            }
            11 -> {
                MaterialButton.a(target as MaterialButton)
            }
            12 -> {
                DeferredAction.perform(target as DeferredAction)
            }
            13 -> {
                val v1 = target as AddPlaylistActivity
                AddPlaylistActivity.fileTypes
                Toasty.makeText(v1, v1.getString(R.string.err_file_invalid), 0)
            }
            14 -> {
                (target as selnetor.binge4k.activity.DetailsMovieActivity).refreshDownloadState()
            }
            15 -> {
                executeDownloadRequest()
            }
            16 -> {
                val v1 = target as ExoPlayerEventListener
                // Playback starts only while the activity is not finishing.
                if (!v1.player.isFinishing) {
                    ExoPlayerActivity.cookieManager
                    v1.player.startPlayback()
                }
            }
            17 -> {
                val v1 = target as ExoPlayerLiveActivity
                ExoPlayerLiveActivity.cookieManager
                v1.playCurrentChannel()
            }
            18 -> {
                val v1 = target as ExoPlayerEventListener2
                // As in kind 16, the channel plays only when the activity is not finishing.
                if (!v1.activity.isFinishing) {
                    ExoPlayerLiveActivity.cookieManager
                    v1.activity.playCurrentChannel()
                }
            }
            19 -> {
                val v1 = target as FilterActivity
                FilterActivity.requestCode
                // The loader runs with a null argument, and its result goes to an ActivityCallback
                // on the same activity with code 13.
                CategoryLoader(v1, 1, ActivityCallback(v1, 13)).execute(null)
            }
            20 -> {
                // The listener's own target is cast to the activity; kinds 20 to 23 each set one
                // flag and then call one load method.
                val v1 = (target as EndOfListScrollListener).target as FilterActivity
                v1.needsRefresh = true
                v1.refresh()
            }
            21 -> {
                val v1 = (target as EndOfListScrollListener).target as FilterPlaylistActivity
                v1.needsRefresh = true
                v1.refresh()
            }
            22 -> {
                val v1 = (target as EndOfListScrollListener).target as LiveTvActivity
                v1.isAdp = true
                v1.loadChannels()
            }
            23 -> {
                val v1 = (target as EndOfListScrollListener).target as LiveTvActivityInBackground
                v1.firstPage = true
                v1.loadCategories()
            }
            24 -> {
                val v1 = target as LocalStorageActivity
                LocalStorageActivity.videoPickerMode
                // The popup dialog is shown only while the activity is still alive.
                if (!v1.isFinishing) {
                    AdDialogs.showPopupAdsDialog(v1)
                }
            }
            25 -> {
                val v1 = (target as PagingScrollListener).owner as MovieActivity
                try {
                    // While loadingInitial is true nothing loads and only the loading flag is
                    // reset.
                    if (!v1.loadingInitial) {
                        v1.loadMovies()
                    } else {
                        v1.loading = false
                    }
                } catch (e: Exception) {
                    e.message
                    Constants.random
                    v1.loading = false
                }
            }
            26 -> {
                val v1 = (target as UrlViewHolder).activity
                // Kinds 26 to 28 and the else branch share this form: they act on the holder's
                // activity with its pending value, only while it is not finishing.
                if (!v1.isFinishing) {
                    v1.loadUrl(v1.pendingUrl)
                }
            }
            27 -> {
                val v1 = (target as UrlViewHolder).activity
                if (!v1.isFinishing) {
                    v1.loadPath(v1.pendingPath)
                }
            }
            28 -> {
                val v1 = (target as UrlViewHolder).activity
                if (!v1.isFinishing) {
                    v1.selectIndex(v1.pendingIndex)
                }
            }
            else -> {
                // Reached for every kind outside 0 to 28, so a bad kind with a non-UrlViewHolder
                // target throws ClassCastException.
                val v1 = (target as UrlViewHolder).activity
                if (!v1.isFinishing) {
                    v1.deleteItem(v1.pendingItem)
                }
            }
        }
    }
}
