package ads;

import android.app.Activity;

import app.channels.AdInitListener;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK for a screen that loads its own ads.
 */
public final class AdsController {
    public final Activity activity;

    public AdsController(Activity activity) {
        this.activity = activity;
    }

    public void load() {
        MobileAds.initialize(activity.getApplicationContext(), new AdInitListener());
    }
}
