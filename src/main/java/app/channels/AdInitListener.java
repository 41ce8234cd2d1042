/*
 * Receives the Mobile Ads SDK's initialization-complete callback and ignores the status it
 * reports.
 */
package app.channels;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {


    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
