package callbacks;

import app.ads.RewardedAdLoader;

/**
 * The load callback that the home screens pass to RewardedAd.load: it keeps the loaded ad for
 * AdManager.
 */
public final class RewardedLoadCallback extends RewardedAdLoader {
}
