/*
 * Starts downloads through DownloadService, builds the Base64-encoded multipart body for server
 * requests, and shows AdMob banner, interstitial and rewarded ads. Every ad path is gated on
 * device type, connectivity, AppConfig flags and the consent status. Interstitial and rewarded ads
 * are cached in static fields of their loaders. A cached ad is shown with InterstitialCallback or
 * RewardedCallback, which clear the field, reload and notify the caller. With no cached ad, the
 * loader starts a load and the caller is notified at once. Showing an ad needs the context to be
 * an Activity.
 */
package app.channels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.EncrypterUtils;
import androidx.victortech.utils.NetworkUtils;

import app.ads.InterstitialAdLoader;
import app.ads.RewardedAdLoader;
import app.callbacks.AdDoneListener;
import config.AppConfig;
import app.listeners.ActivityInsetsListener;
import app.models.DownloadItem;
import app.util.Constants;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import messaging.MultiDispatcher;

import okhttp3.MultipartBody;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.DownloadService;

public final class AdManager  {
    /**
     * Used for storage paths, resources, service starts and ads; interstitial and rewarded ads can
     * only be shown when it is an Activity, because show casts it.
     */
    public final Context context;
    /**
     * Read by RewardedCallback when a rewarded ad is dismissed: the caller's onDone runs only when
     * this is true. Both constructors start it as false.
     */
    public boolean reloadAfterDismiss;
    /**
     * Must be set through the two-argument constructor before showInterstitial is called, since
     * every path there ends in onAdDone, either directly or through InterstitialCallback.
     */
    public AdDoneListener adListener;


    public AdManager(Context context) {
        this.reloadAfterDismiss = false;
        this.context = context;
    }

    public AdManager(Context context, AdDoneListener adListener) {
        this.reloadAfterDismiss = false;
        this.context = context;
        this.adListener = adListener;
    }

    /**
     * Saves into a temp folder under the app's external files directory. The file is named from a
     * random number, five timestamp digits and the container's extension. The work is handed to
     * DownloadService unless the favorites database already lists the download.
     */
    public void startDownload(DownloadItem item, String path) {
        File externalFilesDir = context.getExternalFilesDir("");
        Objects.requireNonNull(externalFilesDir);
        String folder = externalFilesDir.getAbsolutePath() + File.separator + "/temp";
        File downloadFolder = new File(folder);
        // If the folder is missing and cannot be created, nothing is started and no message is
        // shown.
        if (!downloadFolder.exists() && !downloadFolder.mkdirs()) {
            Random random = Constants.random;
            return;
        }
        String fid = String.valueOf(System.currentTimeMillis());
        // The name is a random number below 999999 followed by five timestamp digits, dropping the
        // last one. For example, fid 1234567890123 and a random 42 give 4289012, to which the
        // container extension is added.
        String fn = Constants.random.nextInt(999999) + fid.substring(fid.length() - 6, fid.length() - 1);
        File file = new File(downloadFolder, fn + Constants.toContainer(item.container));
        // Only an explicit FALSE from containsDownload starts the download; TRUE or null shows the
        // already-downloaded toast instead.
        if (Boolean.FALSE.equals(new FavoritesDatabase(context).containsDownload(path, item.title, Constants.toContainer(item.container)))) {
            if (DownloadService.instance == null) {
                DownloadService.instance = new DownloadService();
            }
            if (DownloadService.instance != null) {
                Intent intent = new Intent( context,  DownloadService.class);
                // The negation makes this true only for an empty queue. In that case the service
                // is sent START; otherwise it is sent ADD, so the item joins the running queue.
                if (Boolean.FALSE.equals(!DownloadService.queue.isEmpty())) {
                    intent.setAction("com.mydownload.action.START");
                } else intent.setAction("com.mydownload.action.ADD");

                intent.putExtra("downloadUrl", item.downloadUrl);
                intent.putExtra("file_path", downloadFolder.toString());
                intent.putExtra("file_name", file.getName());
                intent.putExtra("file_container", Constants.toContainer(item.container));
                intent.putExtra("item", item);

                context.startService(intent);
            }
        } else Toast.makeText(context, context.getResources().getString(R.string.already_download), Toast.LENGTH_SHORT).show();
    }


    /**
     * Every payload carries helper_name, application_id and envato_api_key. The action decides
     * which of the generic arguments fill which fields, and an unknown action adds nothing more.
     */
    public MultipartBody buildRequest(
            String action,
            String title,
            String message,
            String status,
            String name
    ) {
        JsonObject payload = new JsonObject();
        payload.addProperty("helper_name", action);
        payload.addProperty("application_id", context.getPackageName());
        payload.addProperty("envato_api_key", "YOUR_ENVATO_API_KEY");

        // For post_report, status becomes user_name and name becomes user_pass, so callers must
        // pass credentials in those argument slots.
        if ("post_report".equals(action)) {
            payload.addProperty("user_name", status);
            payload.addProperty("user_pass", name);
            payload.addProperty("report_title", title);
            payload.addProperty("report_msg", message);
        } else if ("get_device_user".equals(action)) {
            payload.addProperty("device_id", name);
        } else if ("get_activation_code".equals(action)) {
            payload.addProperty("activation_code", name);
        } else if ("get_poster".equals(action)) {
            payload.addProperty("poster_type", title);
        } else if ("get_trial".equals(action) || "add_trial".equals(action)) {
            // Both trial actions read the device id from title, unlike get_device_user, which
            // reads it from name.
            payload.addProperty("device_id", title);
        }

        // The JSON text is Base64-encoded and sent as the single form field named data.
        String encodedData = EncrypterUtils.toBase64(payload.toString());

        MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
        requestBuilder.setType(MultipartBody.FORM);
        requestBuilder.addFormDataPart("data", encodedData);
        return requestBuilder.build();
    }


    /**
     * Shows nothing unless all of these hold: the device is not a TV box, it is online, ads are
     * enabled, the consent status is 0, 1 or 3, isBanner is TRUE (null counts as false), and the
     * network is admob.
     */
    public void showBanner(LinearLayout adContainerView, Boolean isBanner) {

        if (!DeviceUtils.isTvBox(context) && NetworkUtils.isConnected(context)) {
            if (Boolean.TRUE.equals(AppConfig.adsEnabled)) {
                int status = zza.zza(context).zzb().getConsentStatus();
                if ((status == 3 || status == 1 || status == 0) && Boolean.TRUE.equals(isBanner)
                        && "admob".equals(AppConfig.adNetwork)) {
                    Bundle extras = new Bundle();
                    // A new AdView is built and appended on each qualifying call, so calling twice
                    // on the same container adds two banners.
                    AdView adView = new AdView(context);
                    AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                    adView.setAdUnitId(AppConfig.bannerAdUnitId);
                    adView.setAdSize(AdSize.BANNER);
                    adContainerView.addView(adView);
                    adView.loadAd(adRequest);
                }
            }
        }
    }

    // The catch-up screens' row clicks call the interstitial check under these names.
    public void select(int position) {
        showInterstitial(position);
    }

    public void selectItem(int position) {
        showInterstitial(position);
    }

    public void showInterstitial(int position) {
        boolean tvBox = DeviceUtils.isTvBox(context);
        AdDoneListener listener = this.adListener;

        if (!tvBox && NetworkUtils.isConnected(context)) {
            if (Boolean.TRUE.equals(AppConfig.interstitialEnabled) && Boolean.TRUE.equals(AppConfig.adsEnabled)) {
                // The click count is incremented only after the consent check passes, because of
                // short-circuiting. With an interval of 3, the first and second counted clicks
                // skip the ad and the third shows it. An interval of 0 throws ArithmeticException.
                int status = zza.zza(context).zzb().getConsentStatus();
                // interstitials are spaced by the click count and the configured interval
                if ((status == 3 || status == 1 || status == 0)
                        && ++AppConfig.clickCount % AppConfig.interstitialInterval == 0) {
                    // Clicks on other networks still advance the count, but nothing is shown here.
                    if (!"admob".equals(AppConfig.adNetwork)) {
                        listener.onAdDone(position);
                        return;
                    }
                    InterstitialAdLoader ad = new InterstitialAdLoader(context);
                    InterstitialAd interstitialAd = InterstitialAdLoader.interstitialAd;
                    // A cached ad is shown and the method returns at once; InterstitialCallback
                    // later reloads and calls onAdDone when the ad closes or fails to show.
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this, ad, position));
                        InterstitialAdLoader.interstitialAd.show((Activity) this.context);
                        return;
                    }
                    // With no cached ad, the click continues without an ad while a new one is
                    // loaded for a later turn.
                    InterstitialAdLoader.interstitialAd = null;
                    ad.load();
                    listener.onAdDone(position);
                    return;
                }
            }
        }
        listener.onAdDone(position);
    }

    /**
     * Follows the same gating as showInterstitial but without the click interval. Both Booleans
     * are unboxed: a null isRewarded throws once the TV and network checks pass, and a null
     * reloadPage throws once consent passes.
     */
    public void showRewarded(Boolean isRewarded, Boolean reloadPage, ActivityInsetsListener callback) {
        if (!DeviceUtils.isTvBox(context) && NetworkUtils.isConnected(context) && isRewarded
                && Boolean.TRUE.equals(AppConfig.adsEnabled)) {
            int status = zza.zza(context).zzb().getConsentStatus();
            if (status == 3 || status == 1 || status == 0) {
                boolean reload = reloadPage;
                if (!"admob".equals(AppConfig.adNetwork)) {
                    callback.onDone();
                    return;
                }
                RewardedAdLoader ad = new RewardedAdLoader(context);
                RewardedAd rewardedAd = RewardedAdLoader.rewardedAd;
                // When an ad is cached, it is shown and RewardedCallback decides when
                // callback.onDone runs. Otherwise a load starts and onDone runs straight away.
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(new RewardedCallback(this, ad, callback, reload));
                    RewardedAdLoader.rewardedAd.show((Activity) context, new MultiDispatcher(this, 7));
                    return;
                }
                RewardedAdLoader.rewardedAd = null;
                ad.load();
                callback.onDone();
                return;
            }
        }
        callback.onDone();
    }
}
