package app.ads;

import android.content.Context;

import config.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Holds the one loaded rewarded ad that AdManager shows. It is its own load callback: a loaded ad
 * is kept, a failed load leaves none.
 */
public class RewardedAdLoader extends RewardedAdLoadCallback {
    public static RewardedAd rewardedAd;

    public final Context context;

    public RewardedAdLoader() {
        this(null);
    }

    public RewardedAdLoader(Context context) {
        this.context = context;
    }

    public void load() {
        RewardedAd.load(context, AppConfig.rewardedAdUnitId, new AdRequest.Builder().build(), this);
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        rewardedAd = null;
    }
}
