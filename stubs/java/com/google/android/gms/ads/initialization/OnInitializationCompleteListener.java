// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is ever loaded or shown.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
