/*
 * Builds a new one-entry Bundle holding a single string key and value.
 */
package util;

import android.os.Bundle;

/** Bundles for ad request extras. */
public final class BundleUtils {

    private BundleUtils() {
    }

    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
