/*
 * CallbackHub is a single callback object that can act as any of the callback interfaces it
 * implements. The constructor stores a target, two arguments and a kind number, and each interface
 * method casts those fields to the types it needs. Where one interface method has several jobs,
 * kind picks the branch. One chain runs through this class: execute() logs an event, wraps it in a
 * kind-8 hub run by the event store's inTransaction, and then schedules work. The other methods
 * cover reading stored events back, building drop metrics, deleting a downloaded movie, saving a
 * messaging token and posting session commands.
 */
package app.ui.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import selnetor.binge4k.activity.DownloadActivity;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.models.DownloadItem;
import app.util.Constants;
import s7.AppInitializer;
import app.channels.FavoritesDatabase;
import x2.TrackSelectionCallback;
import db.RxPlugins;
import app.analytics.EventSource;

/**
 * The object is only valid for the interface method that matches how it was built. If a method
 * runs against fields built for a different kind, its casts throw ClassCastException.
 */
public final class CallbackHub implements app.dialogs.ConfirmListener, OnSuccessListener, m4.ControllerTask, b9.AsyncTransform,
      AppInitializer, r7.DbFunction, SuccessContinuation, y1.ListenerEvent, TrackSelectionCallback {

   /**
    * In applyTo, 8 stores an event, 9 reads events, and any other value builds metrics. In
    * onSuccess, 1 logs a dismiss and any other value logs a render error. In apply, 5 handles a
    * controller result and any other value handles a list. The other methods ignore kind.
    */
   public final int kind;
   /**
    * Holds the object the callback acts on, and arg1 and arg2 hold its two inputs; each method
    * decides how all three are cast.
    */
   public final Object target;
   public final Object arg1;
   public final Object arg2;


   /**
    * The parameter order is target, arg1, arg2, kind. For example, execute() builds new
    * CallbackHub(store, event, context, 8), which gives target=store, arg1=event and arg2=context.
    */
   public CallbackHub(Object target, Object arg1, Object arg2, int kind) {
      this.kind = kind;
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public void run(m4.SessionController controller) {
      m4.SessionStub stub = (m4.SessionStub) this.target;
      Bundle extras = (Bundle) this.arg1;
      ResultReceiver receiver = (ResultReceiver) this.arg2;
      m4.SessionImpl session = stub.session;
      if (extras == null) {
         Bundle empty = Bundle.EMPTY;
      }
      b9.PendingFuture future = session.handleRequest(controller);
      if (receiver != null) {
         future.addListener(new k2.TaskRunnable(7, future, receiver), b9.InlineExecutor.INSTANCE);
      }
   }

   @Override
   public void accept(Object listener) {
      EventSource source = (EventSource) this.target;
      u2.LoadEventData loadData = (u2.LoadEventData) this.arg1;
      r2.LoadedMedia media = (r2.LoadedMedia) this.arg2;
      ((u2.MediaEventListener) listener).onLoadEvent(source.index, loadData, media);
   }

   @Override
   public Object applyTo(Object input) {
      r7.EventStore store = (r7.EventStore) this.target;
      switch(this.kind) {
         // Inserts one event and returns its new row id, or -1 when storage is full.
         case 8: {
            k7.EventRecord event = (k7.EventRecord) this.arg1;
            k7.TransportContext context = (k7.TransportContext) this.arg2;
            SQLiteDatabase database = (SQLiteDatabase) input;
            k7.EncodedPayload payload = event.payload;
            String transportName = event.transportName;
            // Used bytes are page_count times page_size; for example 1000 pages of 4096 bytes give
            // 4,096,000. Reaching maxStorageSize counts one CACHE_FULL drop for this transport and
            // inserts nothing.
            long usedBytes = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
            r7.StoreConfig config = store.config;
            if(usedBytes >= config.maxStorageSize) {
               store.recordDropped(1L, n7.DropReason.CACHE_FULL, transportName);
               return Long.valueOf(-1L);
            } else {
               // Reuses the row of an existing transport context. Otherwise it inserts a new one
               // with next_request_ms 0 and the extras Base64-encoded (flag 0 is DEFAULT), and
               // leaves the extras column unset when there are no extras.
               Long existingContextId = r7.EventStore.findContextId(database, context);
               long contextId;
               if(existingContextId != null) {
                  contextId = existingContextId.longValue();
               } else {
                  ContentValues contextValues = new ContentValues();
                  contextValues.put("backend_name", context.backendName);
                  contextValues.put("priority", Integer.valueOf(u7.PriorityMapping.toValue(context.priority)));
                  contextValues.put("next_request_ms", Integer.valueOf(0));
                  if(context.extras != null) {
                     contextValues.put("extras", Base64.encodeToString(context.extras, 0));
                  }

                  contextId = database.insert("transport_contexts", (String)null, contextValues);
               }

               int maxBlobSize = config.maxBlobSize;
               byte[] bytes = payload.bytes;
               boolean inline;
               // A payload exactly maxBlobSize long still counts as inline.
               if(bytes.length <= maxBlobSize) {
                  inline = true;
               } else {
                  inline = false;
               }

               ContentValues eventValues = new ContentValues();
               eventValues.put("context_id", Long.valueOf(contextId));
               eventValues.put("transport_name", transportName);
               eventValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
               eventValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
               eventValues.put("payload_encoding", payload.encoding.name);
               eventValues.put("code", event.code);
               eventValues.put("num_attempts", Integer.valueOf(0));
               eventValues.put("inline", Boolean.valueOf(inline));
               byte[] inlinePayload;
               if(inline) {
                  inlinePayload = bytes;
               } else {
                  // A non-inline event keeps an empty payload in its events row; its bytes go to
                  // event_payloads, keyed by the new event id.
                  inlinePayload = new byte[0];
               }

               eventValues.put("payload", inlinePayload);
               long eventId = database.insert("events", (String)null, eventValues);
               if(!inline) {
                  // Payloads larger than the blob limit are stored as numbered chunks
                  int chunkCount = (int)Math.ceil((double)bytes.length / (double)maxBlobSize);

                  for(int sequence = 1; sequence <= chunkCount; ++sequence) {
                     // Math.min clamps the end of the range, so only the last chunk can be shorter
                     // than maxBlobSize.
                     byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bytes.length));
                     ContentValues chunkValues = new ContentValues();
                     chunkValues.put("event_id", Long.valueOf(eventId));
                     chunkValues.put("sequence_num", Integer.valueOf(sequence));
                     chunkValues.put("bytes", chunk);
                     database.insert("event_payloads", (String)null, chunkValues);
                  }
               }

               // Each metadata pair becomes its own event_metadata row under the event id; an
               // empty map adds no rows.
               Iterator metadataEntries = Collections.unmodifiableMap(event.metadata).entrySet().iterator();

               while(metadataEntries.hasNext()) {
                  Map.Entry entry = (Map.Entry)metadataEntries.next();
                  ContentValues metadataValues = new ContentValues();
                  metadataValues.put("event_id", Long.valueOf(eventId));
                  metadataValues.put("name", (String)entry.getKey());
                  metadataValues.put("value", (String)entry.getValue());
                  database.insert("event_metadata", (String)null, metadataValues);
               }

               return Long.valueOf(eventId);
            }
         }
         // Column layout: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding, 5 inline
         // payload, 6 code, 7 inline flag. Each row becomes a StoredEvent added to the arg1 list
         // with the arg2 context, and the method returns null.
         case 9: {
            ArrayList events = (ArrayList)this.arg1;
            k7.TransportContext context = (k7.TransportContext)this.arg2;
            Cursor cursor = (Cursor)input;

            while(cursor.moveToNext()) {
               long eventId = cursor.getLong(0);
               boolean inline;
               if(cursor.getInt(7) != 0) {
                  inline = true;
               } else {
                  inline = false;
               }

               // Each row gets a fresh builder with an empty metadata map; this branch reads no
               // event_metadata rows.
               app.listeners.EventBuilder builder = new app.listeners.EventBuilder(3);
               builder.metadata = new HashMap();
               String transportName = cursor.getString(1);
               // A null transport name throws partway through the loop, and any events already
               // added stay in the list.
               if(transportName != null) {
                  builder.transportName = transportName;
                  builder.eventMillis = cursor.getLong(2);
                  builder.uptimeMillis = cursor.getLong(3);
                  if(inline) {
                     String encodingName = cursor.getString(4);
                     h7.Encoding encoding;
                     // A null encoding column falls back to DEFAULT_ENCODING.
                     if(encodingName == null) {
                        encoding = r7.EventStore.DEFAULT_ENCODING;
                     } else {
                        encoding = new h7.Encoding(encodingName);
                     }

                     builder.payload = new k7.EncodedPayload(encoding, cursor.getBlob(5));
                  } else {
                     String encodingName = cursor.getString(4);
                     h7.Encoding encoding;
                     if(encodingName == null) {
                        encoding = r7.EventStore.DEFAULT_ENCODING;
                     } else {
                        encoding = new h7.Encoding(encodingName);
                     }

                     // Reassemble the payload from its stored chunks in sequence order
                     Cursor chunkCursor = store.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, (String)null, (String)null, "sequence_num");

                     byte[] bytes;
                     try {
                        // Two passes: the first gathers the chunks and totals their lengths, and
                        // the second copies them into one array of that size. For example, chunks
                        // of 100, 100 and 50 give a 250-byte array filled at offsets 0, 100 and
                        // 200. With no chunks the result is an empty array.
                        ArrayList chunks = new ArrayList();
                        int totalLength = 0;
                        while(chunkCursor.moveToNext()) {
                           byte[] chunk = chunkCursor.getBlob(0);
                           chunks.add(chunk);
                           totalLength += chunk.length;
                        }

                        bytes = new byte[totalLength];
                        int offset = 0;
                        for(int index = 0; index < chunks.size(); ++index) {
                           byte[] chunk = (byte[])chunks.get(index);
                           System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                           offset += chunk.length;
                        }
                     } finally {
                        // The chunk cursor is closed even when reading or copying throws.
                        chunkCursor.close();
                     }

                     builder.payload = new k7.EncodedPayload(encoding, bytes);
                  }

                  // The code column may be null, and then the builder's code is left unset.
                  if(!cursor.isNull(6)) {
                     builder.code = Integer.valueOf(cursor.getInt(6));
                  }

                  k7.EventRecord event = builder.build();
                  events.add(new r7.StoredEvent(eventId, context, event));
               } else {
                  throw new NullPointerException("Null transportName");
               }
            }

            return null;
         }
         // Each cursor row holds a source, a reason code and a count. The rows are grouped per
         // source into the arg1 map and turned into per-source metrics in the holder. The holder
         // then gets a time window, storage metrics and a namespace, and all four go into the
         // returned ClientMetrics.
         default: {
            HashMap droppedBySource = (HashMap)this.arg1;
            sa.MetricsHolder holder = (sa.MetricsHolder)this.arg2;
            Cursor cursor = (Cursor)input;
            ArrayList sourceMetrics = (ArrayList)holder.sourceMetrics;

            while(cursor.moveToNext()) {
               String source = cursor.getString(0);
               int reasonCode = cursor.getInt(1);
               n7.DropReason reason = n7.DropReason.REASON_UNKNOWN;
               // Codes 0 to 6 map to unknown, too old, cache full, too big, max retries, invalid
               // payload and server error. Any other value logs a warning and stays
               // REASON_UNKNOWN.
               if(reasonCode != 0) {
                  if(reasonCode != 1) {
                     if(reasonCode != 2) {
                        if(reasonCode != 3) {
                           if(reasonCode != 4) {
                              if(reasonCode != 5) {
                                 if(reasonCode != 6) {
                                    RxPlugins.warn("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                                 } else {
                                    reason = n7.DropReason.SERVER_ERROR;
                                 }
                              } else {
                                 reason = n7.DropReason.INVALID_PAYLOD;
                              }
                           } else {
                              reason = n7.DropReason.MAX_RETRIES_REACHED;
                           }
                        } else {
                           reason = n7.DropReason.PAYLOAD_TOO_BIG;
                        }
                     } else {
                        reason = n7.DropReason.CACHE_FULL;
                     }
                  } else {
                     reason = n7.DropReason.MESSAGE_TOO_OLD;
                  }
               }

               long count = cursor.getLong(2);
               // The first row for a source creates its list, and later rows for the same source
               // add separate DroppedEvent entries instead of summing counts.
               if(!droppedBySource.containsKey(source)) {
                  droppedBySource.put(source, new ArrayList());
               }

               ((List)droppedBySource.get(source)).add(new n7.DroppedEvent(count, reason));
            }

            Iterator sourceEntries = droppedBySource.entrySet().iterator();

            while(sourceEntries.hasNext()) {
               Map.Entry entry = (Map.Entry)sourceEntries.next();
               String key = (String)entry.getKey();
               // Each source's list is wrapped unmodifiable before it goes into SourceMetrics.
               List dropped = Collections.unmodifiableList((List)entry.getValue());
               sourceMetrics.add(new n7.SourceMetrics(key, dropped));
            }

            long now = store.clock.getTime();
            SQLiteDatabase database = store.getDatabase();
            // The last metrics upload time is read inside a transaction and paired with the
            // clock's current time to form the window; the result of moveToNext is not checked
            // before getLong(0).
            database.beginTransaction();

            try {
               Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);

               try {
                  stateCursor.moveToNext();
                  n7.TimeWindow window = new n7.TimeWindow(stateCursor.getLong(0), now);
                  holder.window = window;
               } finally {
                  stateCursor.close();
               }

               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            long usedBytes = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
            // The storage limit reported here comes from StoreConfig.DEFAULT, not from the store's
            // own config.
            holder.globalMetrics = new n7.GlobalMetrics(new n7.StorageMetrics(usedBytes, r7.StoreConfig.DEFAULT.maxStorageSize));
            holder.appNamespace = (String)store.packageName.get();
            return new n7.ClientMetrics((n7.TimeWindow)holder.window, Collections.unmodifiableList(sourceMetrics), (n7.GlobalMetrics)holder.globalMetrics, (String)holder.appNamespace);
         }
      }
   }


   @Override
   public x8.TrackList createTracks(int index, v1.TrackGroupData group, int[] formatSupport) {
      x2.SelectionParameters parameters = (x2.SelectionParameters)this.target;
      String primary = (String)this.arg1;
      String secondary = (String)this.arg2;
      x8.ListBuilder builder = x8.Lists.builder();

      for(int trackIndex = 0; trackIndex < group.length; ++trackIndex) {
         builder.add(new x2.TrackCandidate(index, group, trackIndex, parameters, formatSupport[trackIndex], primary, secondary));
      }

      return builder.build();
   }

   @Override
   public void onConfirm() {
      MovieCardAdapter adapter = (MovieCardAdapter)this.target;
      ViewHolder holder = (MovieCardHolder)this.arg1;
      DownloadItem item = (DownloadItem)this.arg2;
      Context context = adapter.context;
      List items = adapter.items;

      try {
         FavoritesDatabase database = adapter.favoritesDatabase;
         String streamId = ((DownloadItem)items.get(holder.getPosition())).streamId;
         // Without a stream id the database step is skipped, but the files and the list entry are
         // still removed.
         if(streamId != null) {
            try {
               database.db.delete("download_movie", "stream_id=?", new String[]{streamId});
            } catch (Exception e) {
               // a failed delete still removes the item from the list
            }
         }

         Constants.deleteFile(context, item.path);
         Constants.deleteFile(context, item.poster);
         // The list removal has to come before notifyItemRemoved so the adapter's count matches
         // its data when it is told.
         items.remove(holder.getPosition());
         adapter.notifyItemRemoved(holder.getPosition());
         Boolean changed = Boolean.TRUE;
         ((DownloadActivity)adapter.callbackDispatcher.owner).onItemsChanged(changed);
      } catch (Exception e) {
         // ignored
      }

   }

   @Override
   public Object execute() {
      p7.DefaultScheduler scheduler = (p7.DefaultScheduler)this.target;
      k7.TransportContext context = (k7.TransportContext)this.arg1;
      k7.EventRecord event = (k7.EventRecord)this.arg2;
      r7.EventStore store = (r7.EventStore)scheduler.eventStore;
      h7.Priority priority = context.priority;
      String name = event.transportName;
      String destination = context.backendName;
      String tag = RxPlugins.tag("SQLiteEventStore");
      if(Log.isLoggable(tag, 3)) {
         Object[] args = new Object[]{priority, name, destination};
         Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", args));
      }

      ((Long)store.inTransaction(new CallbackHub(store, event, context, 8))).longValue();
      // Runs only after the insert call has returned, so the stored row exists before work is
      // scheduled for the context.
      scheduler.workScheduler.schedule(context, 1, false);
      return null;
   }

   @Override
   public void onSuccess(Object result) {
      switch(this.kind) {
         case 1: {
            ha.AnalyticsLogger logger = (ha.AnalyticsLogger)this.target;
            la.InAppMessage message = (la.InAppMessage)this.arg1;
            x9.DismissSource source = (x9.DismissSource)this.arg2;
            String id = (String)result;
            e2.EngagementLogger engagementLogger = logger.engagementLogger;
            x9.DismissKind dismissKind = (x9.DismissKind)ha.AnalyticsLogger.DISMISS_TYPES.get(source);
            com.google.protobuf.t_2 builder = logger.newEventBuilder(message, id);
            builder.c();
            x9.AnalyticsEvent.setDismissType((x9.AnalyticsEvent)builder.v, dismissKind);
            engagementLogger.logEvent(((x9.AnalyticsEvent)builder.a()).b());
            break;
         }
         default: {
            ha.AnalyticsLogger logger = (ha.AnalyticsLogger)this.target;
            la.InAppMessage message = (la.InAppMessage)this.arg1;
            x9.RenderError error = (x9.RenderError)this.arg2;
            String id = (String)result;
            e2.EngagementLogger engagementLogger = logger.engagementLogger;
            x9.RenderErrorReason reason = (x9.RenderErrorReason)ha.AnalyticsLogger.RENDER_ERRORS.get(error);
            com.google.protobuf.t_2 builder = logger.newEventBuilder(message, id);
            builder.c();
            x9.AnalyticsEvent.setRenderError((x9.AnalyticsEvent)builder.v, reason);
            engagementLogger.logEvent(((x9.AnalyticsEvent)builder.a()).b());
         }
      }
   }

   @Override
   public Task then(Object next) {
      FirebaseMessaging messaging = (FirebaseMessaging)this.target;
      String scope = (String)this.arg1;
      sa.StoredToken cached = (sa.StoredToken)this.arg2;
      String token = (String)next;
      q4.PrefsHolder store = FirebaseMessaging.c(messaging.b);
      e9.AppInstance app = messaging.a;
      app.ensureActive();
      String prefix;
      if("[DEFAULT]".equals(app.name)) {
         prefix = "";
      } else {
         prefix = app.persistenceKey();
      }

      String appVersion = messaging.h.a();
      // Writes are serialized on the prefs holder, and commit() writes before the lock is
      // released. When encode returns null, nothing is stored.
      synchronized(store) {
         String encoded = sa.StoredToken.encode(token, System.currentTimeMillis(), appVersion);
         if(encoded != null) {
            SharedPreferences.Editor editor = ((SharedPreferences)store.prefs).edit();
            StringBuilder key = new StringBuilder();
            key.append(prefix);
            key.append("|T|");
            key.append(scope);
            key.append("|*");
            editor.putString(key.toString(), encoded);
            editor.commit();
         }
      }

      // A missing cached token counts as a change. Only the default app dispatches the NEW_TOKEN
      // intent; other apps just save the token.
      if(cached == null || !token.equals(cached.token)) {
         app = messaging.a;
         app.ensureActive();
         if("[DEFAULT]".equals(app.name)) {
            if(Log.isLoggable("FirebaseMessaging", 3)) {
               app.ensureActive();
               Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + app.name);
            }

            Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
            intent.putExtra("token", token);
            (new sa.NewTokenDispatcher(messaging.b)).dispatch(intent);
         }
      }

      return Tasks.forResult(token);
   }

   /**
    * Used by run(); kind is fixed at 4, arg1 is the extras, arg2 is the receiver, and the command
    * argument is not kept.
    */
   public CallbackHub(m4.SessionStub stub, m4.SessionCommand command, Bundle extras, ResultReceiver receiver) {
      this.kind = 4;
      this.target = stub;
      this.arg1 = extras;
      this.arg2 = receiver;
   }

   @Override
   public b9.FutureResult apply(Object input) {
      switch(this.kind) {
         case 5: {
            m4.SessionImpl session = (m4.SessionImpl)this.target;
            m4.SessionController controller = (m4.SessionController)this.arg1;
            m4.PendingCommand command = (m4.PendingCommand)this.arg2;
            m4.ControllerResult state = (m4.ControllerResult)input;
            Handler handler = session.handler;
            androidx.emoji2.text.m_2 task = new androidx.emoji2.text.m_2(session, command, state, 11);
            k2.TaskRunnable runnable = new k2.TaskRunnable(session, controller, task);
            m4.CommandResult result = new m4.CommandResult(0);
            b9.SettableResult future = new b9.SettableResult();
            // Runs on the session's handler and completes the returned future
            y1.HandlerUtils.postOrRun(handler, new androidx.emoji2.text.m_2(future, runnable, result, 22));
            return future;
         }
         default: {
            // Same as kind 5, but the task wraps the callback, the controller and the list instead
            // of a pending command.
            m4.SessionImpl session = (m4.SessionImpl)this.target;
            m4.SessionController controller = (m4.SessionController)this.arg1;
            m4.ItemsCallback callback = (m4.ItemsCallback)this.arg2;
            List list = (List)input;
            Handler handler = session.handler;
            app.listeners.ItemsRunnable task = new app.listeners.ItemsRunnable(session, callback, controller, list, 6);
            k2.TaskRunnable runnable = new k2.TaskRunnable(session, controller, task);
            m4.CommandResult result = new m4.CommandResult(0);
            b9.SettableResult future = new b9.SettableResult();
            y1.HandlerUtils.postOrRun(handler, new androidx.emoji2.text.m_2(future, runnable, result, 22));
            return future;
         }
      }
   }
}
