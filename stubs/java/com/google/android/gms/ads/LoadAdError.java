// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is ever loaded or shown.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
