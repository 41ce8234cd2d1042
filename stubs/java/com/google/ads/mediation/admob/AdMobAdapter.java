// Stand-in for the Google Mobile Ads SDK's AdMob adapter, which no registry here serves; only its class is named.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
