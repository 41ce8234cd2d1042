/*
 * Loads secondary dex files before anything else runs, then at startup sets up analytics, the
 * favorites database, push notifications, the shared image loader and, under set conditions, the
 * ad SDK, and finally queues a background task. Three static helpers manage the app's preview
 * channel rows in the TV channel provider. findChannelIdByProviderId scans for a matching row,
 * removeDuplicateChannels deletes every match but the one with the highest id, and
 * ensurePreviewChannel uses both to update or insert the row. Provider ids are trimmed and
 * lowercased with Locale.US, then compared exactly against the stored internal_provider_id. Query
 * and delete failures are logged rather than passed on.
 */
package selnetor.binge4k.activity;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.victortech.Application;
import androidx.victortech.optimized.PicassoOptimized;
import androidx.victortech.utils.DeviceUtils;

import app.listeners.ActivityActionTask;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.notification.NotificationServices;
import app.notification.PushService;

import config.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import m5.ChannelContract;

import app.util.Constants;

import r4.MultiDexSupport;

import app.channels.AdInitListener;
import app.channels.FavoritesDatabase;

import selnetor.binge4k.R;

import com.squareup.picasso.Picasso;

public class MyApplication extends Application {

    /**
     * Runs before onCreate, so every class loaded later can come from the secondary dex files;
     * super must come first so that getApplicationInfo has a base context to read from.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files on VMs without native multidex support.
        Log.i("MultiDex", "Installing application");
        // When the VM flag reports native multidex, there is nothing to install and the method
        // stops here.
        if (MultiDexSupport.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            // A RuntimeException from getApplicationInfo is handled the same way as a null result:
            // installation is skipped rather than failing startup.
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // sourceDir is the installed APK path and dataDir is the app's private data directory;
            // both are handed to the installer.
            MultiDexSupport.installDexes(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    /**
     * Fixed id handed to the base class; it matches this package name.
     */
    @Override
    public final String setApplicationID() {
        return "selnetor.binge4k";
    }

    @Override
    public final String setProductID() {
        return "YOUR_PRODUCT_ID";
    }

    private static final String TAG = "MyApplication";

    @Override
    public final void onCreate() {
        super.onCreate();
        // Creates the analytics instance for the app context; the returned instance is not kept.
        FirebaseAnalytics.getInstance(getApplicationContext());
        // A builder with no detections enabled, so the VM policy that is set checks nothing and
        // replaces any earlier policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        try {
            // The table setup is called directly on a writable database; any failure is logged and
            // startup carries on without it.
            FavoritesDatabase myDbHelper = new FavoritesDatabase(getApplicationContext());
            myDbHelper.onCreate(myDbHelper.getWritableDatabase());
        } catch (Exception e) {
            Log.e(TAG, "Favorites database initialization failed", e);
            Random random = Constants.random;
        }

        // The push app id comes from a string resource and is passed with this context to the push
        // service taken from the service locator.
        String appId = getString(R.string.onesignal_app_id);
        ((PushService) NotificationServices.serviceLocator.getValue()).initWithContext(this, appId);

        // Register the shared image loader instance; it may only be set once.
        // A second call in the same process throws IllegalStateException instead of replacing
        // the loader.
        Picasso.setSingletonInstance(PicassoOptimized.create(getApplicationContext()));
        // Initialize Google Mobile Ads SDK.
        if (!DeviceUtils.isTvBox(getApplicationContext())) {
            // Boolean.TRUE.equals treats a null flag as disabled, so ads start only when the flag
            // is exactly true, the network is "admob" and the device is not a TV box.
            if (Boolean.TRUE.equals(AppConfig.admobEnabled) && "admob".equals(AppConfig.adNetwork)) {
                MobileAds.initialize(getApplicationContext(), new AdInitListener());
            }
        }

        // Runs the action task with code 0 on AsyncTask's shared executor, off the main thread,
        // after every earlier setup step.
        AsyncTask.execute(new ActivityActionTask(0, this, this));
    }

    // Keeps only the newest preview channel row for the provider id and deletes the others.
    public static void removeDuplicateChannels(MyApplication context, String providerId) {
        // Normalised the same way as the other helpers so comparisons line up; an id that
        // ensurePreviewChannel has already normalised passes through unchanged.
        final String normalizedId = (providerId == null) ? "" : providerId.trim().toLowerCase(Locale.US);
        final Uri uri = ChannelContract.CHANNELS_URI;
        final String[] projection = {"_id", "internal_provider_id", "type"};
        final List<Long> ids = new ArrayList<Long>();

        // Every channel row is read with no selection and filtered in Java; try-with-resources
        // closes the cursor, and a null cursor ends the method with nothing deleted.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null) return;

            while (cursor.moveToNext()) {
                String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                String storedProviderId = cursor.getString(cursor.getColumnIndexOrThrow("internal_provider_id"));

                // The type must equal "TYPE_PREVIEW" and the stored id must match exactly, case
                // included.
                if ("TYPE_PREVIEW".equals(type) && normalizedId.equals(storedProviderId)) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    ids.add(id);
                }
            }
        } catch (Exception e) {
            // A failed query returns before any delete, so a partial id list is never acted on.
            Log.e(TAG, "dedupeChannels: query failed", e);
            return;
        }

        // With zero or one match there is no duplicate to remove.
        if (ids.size() > 1) {
            // The largest _id is kept as the newest row; for matches 4, 9 and 7, keepId becomes 9
            // and rows 4 and 7 are deleted.
            long keepId = -1;
            for (long id : ids) {
                if (id > keepId) keepId = id;
            }

            int removed = 0;
            for (long id : ids) {
                if (id == keepId) continue;
                // Each delete has its own try, so one failure does not stop the rest; removed
                // counts calls that did not throw and ignores the row count that delete returns.
                try {
                    Uri rowUri = android.content.ContentUris.withAppendedId(uri, id);
                    context.getContentResolver().delete(rowUri, null, null);
                    Log.d(TAG, "Deleted duplicate channel row id=" + id + " for providerId=" + normalizedId);
                    removed++;
                } catch (Exception e) {
                    Log.e(TAG, "Failed deleting duplicate id=" + id, e);
                }
            }
            
            if (removed > 0) {
                Log.d(TAG, "Dedupe complete for providerId=" + normalizedId +
                        ". Kept id=" + keepId + ", removed=" + removed);
            }
        }
    }

    // Updates the preview channel of the provider id, or inserts it and asks for it to be browsable.
    public static void ensurePreviewChannel(MyApplication context, String providerId, String displayName) {
        // providerId must not be null, because it is trimmed here, outside the try.
        String normalizedId = providerId.trim().toLowerCase(Locale.US);
        Uri channelsUri = ChannelContract.CHANNELS_URI;

        try {
            // Deduplicating first leaves at most one match, so the lookup below finds that row.
            removeDuplicateChannels(context, normalizedId);
            // -1 means no matching row was found or the lookup failed, which leads to an insert.
            long existingId = findChannelIdByProviderId(context, normalizedId);
            ContentValues values = new ContentValues();
            values.put("display_name", displayName);
            Intent launchIntent = new Intent(context, LauncherActivity.class);
            // The app link stores an intent that opens LauncherActivity, written in intent: URI
            // form.
            values.put("app_link_intent_uri", Uri.parse(launchIntent.toUri(Intent.URI_INTENT_SCHEME)).toString());
            values.put("type", "TYPE_PREVIEW");
            values.put("internal_provider_id", normalizedId);

            if (existingId != -1) {
                Uri channelUri = android.content.ContentUris.withAppendedId(channelsUri, existingId);
                // The update rewrites all four columns, so the name and app link follow the latest
                // arguments.
                int rowsUpdated = context.getContentResolver().update(channelUri, values, null, null);
                Log.d("MyApplication", "Channel UPDATED: '" + displayName + "' (id=" + existingId + "). Rows affected: " + rowsUpdated);
            } else {
                Uri uri = context.getContentResolver().insert(channelsUri, values);
                // insert can return null; the id then stays -1 and the browsable request is
                // skipped.
                long channelId = (uri != null) ? android.content.ContentUris.parseId(uri) : -1;
                Log.d("MyApplication", "Channel INSERTED: '" + displayName + "' (uri=" + uri + ")");

                // requestChannelBrowsable exists only from API 26, and it is called only with a
                // positive inserted id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelId > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        TvContract.requestChannelBrowsable(context, channelId);
                    }
                    Log.d("MyApplication", "Requested browsable for '" + displayName + "' (id=" + channelId + ")");
                }
            }

            // A second pass removes any extra match left after the insert or update, such as one
            // created between the lookup and the insert.
            removeDuplicateChannels(context, normalizedId);

        } catch (Exception e) {
            Log.e("MyApplication", "ensurePreviewChannel failed for ".concat(displayName), e);
        }
    }

    /**
     * Returns the _id of the first match in cursor order, or -1 for a null or empty id, a null
     * cursor, no match or a query error; after deduplication at most one row matches.
     */
    public static long findChannelIdByProviderId(MyApplication context, String providerId) {
        if (providerId == null || providerId.isEmpty()) return -1;

        String normalizedId = providerId.trim().toLowerCase(Locale.US);
        Uri uri = ChannelContract.CHANNELS_URI;
        String[] projection = {
                "_id",
                "internal_provider_id",
                "type"
        };

        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                    String storedProviderId = cursor.getString(cursor.getColumnIndexOrThrow("internal_provider_id"));

                    if ("TYPE_PREVIEW".equals(type) && normalizedId.equals(storedProviderId)) {
                        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error finding channel by provider ID: " + providerId, e);
        }

        return -1;
    }
}
