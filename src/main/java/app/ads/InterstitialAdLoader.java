package app.ads;

import android.content.Context;

import config.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds the one loaded interstitial that AdManager shows. It is its own load callback: a loaded ad
 * is kept, a failed load leaves none.
 */
public class InterstitialAdLoader extends InterstitialAdLoadCallback {
    public static InterstitialAd interstitialAd;

    public final Context context;

    public InterstitialAdLoader() {
        this(null);
    }

    public InterstitialAdLoader(Context context) {
        this.context = context;
    }

    public void load() {
        InterstitialAd.load(context, AppConfig.interstitialAdUnitId, new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        interstitialAd = null;
    }
}
