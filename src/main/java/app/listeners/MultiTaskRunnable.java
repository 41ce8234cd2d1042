/*
 * Runs one of several jobs picked by an integer type, reading the four constructor arguments
 * differently for each job. The jobs are: downloading an OpenVPN config, releasing an audio track,
 * running a task under a registry lock, building a legacy media session queue once all artwork has
 * loaded, and answering a controller connection request. The rest complete a result after a
 * callback, apply a player command or forward a dispatch event. Each case casts target, payload,
 * callback and extra to the types it expects, so callers must pass matching objects in that order.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.victortech.material.Toasty;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.audio.AudioSinkListener;
import app.audio.AudioTrackSettings;
import app.audio.AudioTrackSink;
import app.base.Checks;
import logging.LogUtil;
import app.base.ResultCallback;
import app.collect.FixedList;
import app.common.IndexedRunnable;
import app.compat.MetadataKeys;
import app.compat.QueueEntry;
import app.compat.QueueItemDescription;
import app.compat.SessionCompatImpl;
import app.concurrent.FutureResult;
import app.concurrent.ResultBase;
import app.concurrent.SettableResult;
import app.controllers.ControllerRegistry;
import app.dispatch.DispatchEvent;
import app.dispatch.DispatchHandler;
import app.dispatch.DispatchSource;
import app.media.MediaDetails;
import app.media.MediaEntry;
import app.media.PlayerCommandSet;
import app.sequence.SequenceCounter;
import app.session.ConnectResult;
import app.session.ConnectionInfo;
import app.session.ControllerBinder;
import app.session.ControllerCallbackHolder;
import app.session.ControllerHandle;
import app.session.LegacyPlayerBridge;
import app.session.LegacySessionStub;
import app.session.PlayerAdapter;
import app.session.PlayerCommand;
import app.session.PlayerState;
import app.session.RemoteController;
import app.session.SessionBinderStub;
import app.session.SessionCommandSet;
import app.session.SessionConversions;
import app.session.SessionCore;
import app.session.SessionExtrasState;
import app.session.SessionTask;

import selnetor.binge4k.activity.OpenVPNActivity;

public final class MultiTaskRunnable implements Runnable
{
    /**
     * Picks the case in run. Values 0 to 7 each have their own job; any other value uses the
     * default, which, like 7, forwards to a DispatchHandler.
     */
    public final int type;
    /**
     * These four slots hold the job's arguments in constructor order. Their meaning and expected
     * type change with each type value.
     */
    public final Object target;
    public final Object payload;
    public final Object callback;
    public final Object extra;

    // ----------------------------------------------------------------
    //  Universal Constructor (Takes up to 4 arguments)
    // ----------------------------------------------------------------
    public MultiTaskRunnable(Object arg1, Object arg2, Object arg3, Object arg4, int type)
    {
        this.type = type;
        this.target = arg1;
        this.payload = arg2;
        this.callback = arg3;
        this.extra = arg4;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
            // ==========================================
            // CASE 0: OpenVPN Config Downloader
            // ==========================================
            case 0:
            {
                final OpenVPNActivity activity = (OpenVPNActivity) target;
                final String urlString = (String) payload;
                final String username = (String) callback;
                final String password = (String) extra;

                try
                {
                    // URL parsing, connecting and reading all sit inside one try, so any exception
                    // from them ends in the generic error toast.
                    URL url = new URL(urlString);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try
                    {
                    connection.setRequestMethod("GET");
                    connection.connect();

                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK)
                    {
                        // Only a 200 response is read. The body is stored on the activity before
                        // the UI-thread step is posted with the username and password, so
                        // configContent is already set when that step runs.
                        try (InputStream inputStream = connection.getInputStream())
                        {
                        activity.configContent = OpenVPNActivity.readStreamToString(inputStream);
                        }
                        
                        // Post back to the UI thread
                        activity.runOnUiThread(new androidx.emoji2.text.m_2(activity, username, password, 2));
                    }
                    else
                    {
                        Toasty.makeText(activity, true, "Failed to download file. Response code: " + responseCode, 0);
                    }
                    }
                    finally
                    {
                        // The connection is disconnected whether or not the body was read and
                        // whether or not an exception was thrown.
                        connection.disconnect();
                    }
                }
                catch (Exception e)
                {
                    Toasty.makeText(activity, true, "Error fetching OVPN file", 0);
                }
                break;
            }

            // ==========================================
            // CASE 1: Audio Release Task
            // ==========================================
            case 1:
            {
                AudioTrack audioTrack = (AudioTrack) target;
                AudioSinkListener releaseHelper = (AudioSinkListener) payload;
                Handler handler = (Handler) callback;
                AudioTrackSettings listener = (AudioTrackSettings) extra;

                try
                {
                    // The track is flushed and then released. The finally block still notifies and
                    // updates the shared counter even if release throws.
                    audioTrack.flush();
                    audioTrack.release();
                }
                finally
                {
                    // The listener notification is posted only when a helper was given and the
                    // handler's thread is still alive, because a handler on a finished thread
                    // would never run the posted job.
                    if (releaseHelper != null && handler.getLooper().getThread().isAlive())
                    {
                        handler.post(new IndexedRunnable(23, releaseHelper, listener));
                    }
                    synchronized (AudioTrackSink.releaseLock)
                    {
                        // Each release task decrements the shared pending count under releaseLock.
                        // The task that brings it to zero shuts down the shared executor and
                        // clears the field. With two tasks outstanding, only the second one shuts
                        // it down.
                        int releaseSupport = --AudioTrackSink.pendingReleaseCount;
                        if (releaseSupport == 0)
                        {
                            AudioTrackSink.releaseExecutor.shutdown();
                            AudioTrackSink.releaseExecutor = null;
                        }
                    }
                }
                break;
            }

            // ==========================================
            // CASE 2: Run queued task under the registry lock
            // ==========================================
            case 2:
            {
                ControllerRegistry service = (ControllerRegistry) target;
                AtomicBoolean stopFlag = (AtomicBoolean) payload;
                SessionTask task = (SessionTask) callback;
                AtomicBoolean isStopped = (AtomicBoolean) extra;

                // The stop flag is checked and the task run under the same lock, so no stop can
                // slip in between them. When the flag is already set, the task is dropped and
                // isStopped records that it never ran.
                synchronized (service.lock)
                {
                    if (!stopFlag.get())
                    {
                        service.runTask(task);
                    }
                    else
                    {
                        isStopped.set(true);
                    }
                }
                break;
            }

            // ==========================================
            // CASE 3: Bitmap Parsing & Conversion
            // ==========================================
            case 3:
            {
                LegacyPlayerBridge playerObj = (LegacyPlayerBridge) target;
                AtomicInteger bitmapDoneCountNumber = (AtomicInteger) payload;
                ArrayList queueIncludeMetaData = (ArrayList) callback;
                ArrayList queueIncludeBitmap = (ArrayList) extra;

                // Each call counts one finished artwork load. Only the call that brings the
                // counter up to the number of metadata entries builds the queue. With three items,
                // the third call does the work and the first two return at once.
                if (bitmapDoneCountNumber.incrementAndGet() == queueIncludeMetaData.size())
                {
                    ArrayList validQueue = new ArrayList<>();

                    // Artwork futures and metadata entries are matched by index, so both lists
                    // must be in the same order. A null future, or a load that failed or was
                    // cancelled, leaves that item without an icon.
                    for (int i = 0; i < queueIncludeBitmap.size(); i++)
                    {
                        FutureResult promise = (FutureResult) queueIncludeBitmap.get(i);
                        Bitmap bitmap = null;
                        try
                        {
                            if (promise != null)
                            {
                                bitmap = (Bitmap) com.bumptech.glide.d_2.u(promise);
                            }
                        }
                        catch (CancellationException | ExecutionException e)
                        {
                            synchronized (LogUtil.lock) { android.util.Log.d("MediaSessionLegacyStub", LogUtil.withThrowable("Failed to get bitmap", e)); }
                        }

                        // Converting the media entry into a queue entry
                        MediaEntry mediaItem = (MediaEntry) queueIncludeMetaData.get(i);
                        // An empty media id is sent as null rather than as an empty string.
                        String mediaItemId = mediaItem.mediaId.equals("")
                                ? null : mediaItem.mediaId;
                        MediaDetails metadata = mediaItem.metadata;
                        Bitmap iconBitmap = bitmap != null ? bitmap : null;
                        Bundle extras = metadata.extras;
                        CharSequence title = metadata.title;
                        CharSequence subtitle = metadata.subtitle;
                        AbstractCollection customActionIds = metadata.customActionIds;
                        Integer mediaType = metadata.mediaType;
                        Integer folderType = metadata.folderType;
                        if (extras != null)
                        {
                            // The extras are copied so the keys added below never change the
                            // metadata's own Bundle.
                            extras = new Bundle(extras);
                        }
                        // A folder type of -1 counts as absent. Folder and media types are written
                        // as long values, and extras are created only when at least one of them is
                        // present.
                        boolean hasFolderType = folderType != null && folderType.intValue() != -1;
                        boolean hasMediaType = mediaType != null;
                        if (hasFolderType || hasMediaType)
                        {
                            if (extras == null)
                            {
                                extras = new Bundle();
                            }
                            if (hasFolderType)
                            {
                                extras.putLong("android.media.extra.BT_FOLDER_TYPE", SessionConversions.toBtFolderType(folderType));
                            }
                            if (hasMediaType)
                            {
                                extras.putLong("androidx.media3.session.EXTRAS_KEY_MEDIA_TYPE_COMPAT", mediaType.intValue());
                            }
                        }
                        // Custom action ids are added only when there are some, again creating
                        // extras only if needed.
                        if (!customActionIds.isEmpty())
                        {
                            if (extras == null)
                            {
                                extras = new Bundle();
                            }
                            extras.putStringArrayList("androidx.media.utils.extras.CUSTOM_BROWSER_ACTION_ID_LIST",
                                    new ArrayList<>(customActionIds));
                        }
                        CharSequence displayTitle = metadata.displayTitle;
                        CharSequence description;
                        // Without a display title, the title, subtitle and description become the
                        // first three non-empty texts met while walking
                        // PREFERRED_DESCRIPTION_ORDER. Keys not listed in the switch give nothing.
                        // For example, if only the title and the album are set, those two fill the
                        // first two slots in key-list order, and the description stays null.
                        if (displayTitle == null)
                        {
                            // Take the first three non-empty texts in the preferred key order
                            CharSequence[] texts = new CharSequence[3];
                            int filled = 0;
                            int keyIndex = 0;
                            while (filled < 3)
                            {
                                String[] keys = MetadataKeys.PREFERRED_DESCRIPTION_ORDER;
                                if (keyIndex >= keys.length)
                                {
                                    break;
                                }
                                String key = keys[keyIndex];
                                keyIndex++;
                                CharSequence text;
                                switch (key)
                                {
                                    case "android.media.metadata.ARTIST":
                                        text = metadata.artist;
                                        break;
                                    case "android.media.metadata.WRITER":
                                        text = metadata.writer;
                                        break;
                                    case "android.media.metadata.DISPLAY_SUBTITLE":
                                        text = subtitle;
                                        break;
                                    case "android.media.metadata.COMPOSER":
                                        text = metadata.composer;
                                        break;
                                    case "android.media.metadata.ALBUM":
                                        text = metadata.albumTitle;
                                        break;
                                    case "android.media.metadata.TITLE":
                                        text = title;
                                        break;
                                    case "android.media.metadata.ALBUM_ARTIST":
                                        text = metadata.albumArtist;
                                        break;
                                    default:
                                        text = null;
                                        break;
                                }
                                if (!TextUtils.isEmpty(text))
                                {
                                    texts[filled] = text;
                                    filled++;
                                }
                            }
                            displayTitle = texts[0];
                            subtitle = texts[1];
                            description = texts[2];
                        }
                        else
                        {
                            // With an explicit display title, the metadata description is used as
                            // it is, and the plain title is kept in extras under its own key so it
                            // is still carried.
                            description = metadata.description;
                            if (extras == null)
                            {
                                extras = new Bundle();
                            }
                            extras.putCharSequence("androidx.media3.mediadescriptioncompat.title", title);
                        }
                        Uri artworkUri = metadata.artworkUri;
                        Uri mediaUri = mediaItem.request.mediaUri;
                        QueueItemDescription itemDescription = new QueueItemDescription(
                                mediaItemId, displayTitle, subtitle, description, iconBitmap, artworkUri, extras, mediaUri);
                        // The queue id is the item's position in the list.
                        long queueId = i == -1 ? -1L : i;

                        // Entries are appended in list order, so the queue published below keeps
                        // the order of the metadata list.
                        validQueue.add(new QueueEntry(itemDescription, queueId));
                    }

                    // Publish the built queue to the legacy session
                    LegacySessionStub.setQueue(((LegacySessionStub) playerObj.legacyStub).sessionCompat, validQueue);
                }
                break;
            }

            // ==========================================
            // CASE 4: Controller Connection Request
            // ==========================================
            case 4:
            {
                SessionBinderStub stubInstance = (SessionBinderStub) target;
                RemoteController controller = (RemoteController) payload;
                SessionCore sessionImpl = (SessionCore) callback;
                ControllerHandle callback2 = (ControllerHandle) extra;

                boolean shouldAccept = false;
                try
                {
                    // The controller leaves the pending set first, so it is removed even when the
                    // session is already released or the connection fails later.
                    stubInstance.pendingControllers.remove(controller);

                    if (sessionImpl.isReleased())
                    {
                        return;
                    }

                    ControllerCallbackHolder remoteUserTyped = (ControllerCallbackHolder) controller.callbackHolder;
                    Checks.notNull(remoteUserTyped);
                    IBinder iBinder = ((ControllerBinder) remoteUserTyped.iController).asBinder();

                    ConnectResult connectionResult = sessionImpl.onConnect(controller);
                    ControllerRegistry connectedControllers = stubInstance.controllers;

                    // A repeated request is only logged; the controller is still added again with
                    // the new command sets.
                    if (connectedControllers.isConnected(controller))
                    {
                        LogUtil.warn("MediaSessionStub", "Controller " + controller + " has sent connection request multiple times");
                    }
                    connectedControllers.addController(
                            iBinder, controller, connectionResult.sessionCommands, connectionResult.playerCommands);
                    SequenceCounter controllerInfo = connectedControllers.getSequenceCounter(controller);

                    // Without a sequence counter for the controller, no reply is sent and the
                    // finally block treats the request as not accepted.
                    if (controllerInfo == null)
                    {
                        LogUtil.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }

                    PlayerAdapter stateStore = sessionImpl.playerAdapter;
                    PlayerState stateFromServer = sessionImpl.playerState;
                    PlayerState state = stubInstance.normalizeState(stateFromServer);

                    PlayerCommandSet customCommand1 = connectionResult.playerCommands;
                    MediaSession.Token token = ((SessionCompatImpl) sessionImpl.legacyStub.sessionCompat.impl).tokenHolder.token;

                    // The connect result's layout and button preferences take priority; when
                    // either is null, the session's default is used instead.
                    FixedList sessionActivity = connectionResult.customLayout == null ? sessionImpl.defaultLayout : connectionResult.customLayout;
                    FixedList mediaButtonPreferences = connectionResult.buttonPreferences == null
                            ? sessionImpl.defaultButtonPreferences : connectionResult.buttonPreferences;

                    FixedList customLayout = sessionImpl.commandButtons;
                    SessionCommandSet sessionCustomCommand = connectionResult.sessionCommands;
                    PlayerCommandSet customCommand = stateStore.getAvailableCommands();
                    SessionExtrasState value = sessionImpl.extrasHolder.current;
                    Bundle sessionExtras = value.extras;
                    // The session extras are copied into a new Bundle, so the reply does not share
                    // the stored one.
                    Bundle sessionToolbarPreferences = new Bundle(sessionExtras);
                    Bundle connectionHints = sessionImpl.connectionExtras;
                    ConnectionInfo connectionResult2 = new ConnectionInfo(
                            stubInstance,
                            sessionActivity,
                            mediaButtonPreferences,
                            customLayout,
                            sessionCustomCommand,
                            customCommand1,
                            customCommand,
                            sessionToolbarPreferences,
                            connectionHints,
                            state,
                            token);

                    // The session is checked again just before replying, so a session released
                    // while the reply was being built sends nothing. Returning here also counts as
                    // not accepted.
                    if (sessionImpl.isReleased())
                    {
                        return;
                    }
                    try
                    {
                        // The next sequence number comes from the controller's counter, and the
                        // connection info is serialized for the controller's interface version.
                        int controllerInterfaceVersion = controllerInfo.nextSequence();
                        Bundle callback3 = connectionResult2.toBundle(controller.interfaceVersion);
                        ((ControllerBinder) callback2).onConnected(controllerInterfaceVersion, callback3);
                        shouldAccept = true;
                    }
                    catch (RemoteException e)
                    {
                    }
                    // If onConnected threw RemoteException, shouldAccept is still false here, so
                    // this step is skipped and the finally block runs its rejection path.
                    if (shouldAccept && (!sessionImpl.checkSystemController || !SessionCore.isSystemController(controller)))
                    {
                        sessionImpl.callback.getClass();
                    }
                }
                finally
                {
                    // Every path that did not finish the reply passes the controller handle to
                    // d_2.m, including the early returns and any exception.
                    if (!shouldAccept)
                    {
                        com.bumptech.glide.d_2.m(callback2);
                    }
                }
                break;
            }

            // ==========================================
            // CASE 5: Complete Future After Callback
            // ==========================================
            case 5:
            {
                SessionCore instance5 = (SessionCore) target;
                ResultBase iFuture = (SettableResult) payload;
                ResultCallback doneCallback = (ResultCallback) callback;
                FutureResult listenableFuture = (FutureResult) extra;

                // A released session still completes the result with null, so the result always
                // finishes; only the callback is skipped.
                if (instance5.isReleased())
                {
                    iFuture.complete(null);
                }
                else
                {
                    try
                    {
                        // Any throwable from the callback fails the result instead of escaping
                        // from run.
                        doneCallback.accept(listenableFuture);
                        iFuture.complete(null);
                    }
                    catch (Throwable e)
                    {
                        iFuture.fail(e);
                    }
                }
                break;
            }

            // ==========================================
            // CASE 6: Apply Player Command While Session Is Alive
            // ==========================================
            case 6:
            {
                SessionCore service2 = (SessionCore) target;
                PlayerCommand callbackM3 = (PlayerCommand) payload;
                RemoteController controller6t = (RemoteController) callback;
                List mediaItems = (List) extra;

                // The command is applied only while the session is alive; otherwise it is dropped
                // without notice.
                if (!service2.isReleased())
                {
                    callbackM3.apply(service2.playerAdapter, controller6t, mediaItems);
                }
                break;
            }

            // ==========================================
            // CASE 7: Dispatch To Handler
            // ==========================================
            case 7:
            {
                // Type 7 casts the extra to ArrayList, while the default case only casts it to
                // Collection before handing it to the handler.
                DispatchSource sessionStub = (DispatchSource) target;
                ((DispatchHandler) payload).handle(sessionStub, (DispatchEvent) callback, (ArrayList) extra);
                break;
            }

            default:
            {
                DispatchSource sessionStub = (DispatchSource) target;
                DispatchHandler volumer = (DispatchHandler) payload;
                DispatchEvent volP = (DispatchEvent) callback;
                Collection allControllers = (Collection) extra;

                volumer.handle(sessionStub, volP, allControllers);
                break;
            }
        }
    }
}
