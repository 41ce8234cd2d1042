/*
 * Finishes an interstitial shown by AdManager.showInterstitial. Whether the ad is dismissed or
 * fails to show, it clears the shared cached ad, starts loading the next one, and reports the
 * saved row position to the owner's adListener.
 */
package app.channels;

import app.ads.InterstitialAdLoader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdManager owner;
    public final InterstitialAdLoader loader;
    public final int position;

    public InterstitialCallback(AdManager owner, InterstitialAdLoader loader, int position) {
        this.owner = owner;
        this.loader = loader;
        this.position = position;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing the static field keeps showInterstitial from reusing the spent ad.
        InterstitialAdLoader.interstitialAd = null;
        loader.load();
        owner.adListener.onAdDone(position);
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialAdLoader.interstitialAd = null;
        loader.load();
        owner.adListener.onAdDone(position);
        super.onAdFailedToShowFullScreenContent(adError);
    }
}
