package extras;

import android.os.Bundle;

public final class AdExtras {
    /** A bundle with the one string extra, for an ad request's network extras. */
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
