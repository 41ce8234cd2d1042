package common;

import android.os.Bundle;

/** Small helpers the build moved out of the screens: one-entry bundles and messages ending in a number. */
public final class CommonHelpers {

    private CommonHelpers() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String appendNumber(int number, String text) {
        return text + number;
    }
}
