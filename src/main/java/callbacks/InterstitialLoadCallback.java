package callbacks;

import app.ads.InterstitialAdLoader;

/**
 * The load callback that the home screens pass to InterstitialAd.load: it keeps the loaded ad for
 * AdManager.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoader {
}
