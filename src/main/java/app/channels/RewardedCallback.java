/*
 * Finishes a rewarded ad shown by AdManager.showRewarded by clearing the shared cached ad and
 * starting the next load. A failure to show always calls the caller's onDone, but a dismissal
 * calls it only when the owner's reloadAfterDismiss flag is true.
 */
package app.channels;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.RewardedAdLoader;
import app.listeners.ActivityInsetsListener;

public final class RewardedCallback extends FullScreenContentCallback {
    public final AdManager owner;
    public final RewardedAdLoader loader;
    public final ActivityInsetsListener callback;

    public RewardedCallback(AdManager owner, RewardedAdLoader loader, ActivityInsetsListener callback, boolean condition) {
        this.owner = owner;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        RewardedAdLoader.rewardedAd = null;
        loader.load();
        if (owner.reloadAfterDismiss) callback.onDone();
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        RewardedAdLoader.rewardedAd = null;
        loader.load();
        // On failure the caller proceeds even though no ad was seen.
        callback.onDone();
        super.onAdFailedToShowFullScreenContent(adError);
    }
}
