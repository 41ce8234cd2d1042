// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is ever loaded or shown.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
