package helpers;

import android.app.Activity;

import java.util.Objects;

/** Made before a search result opens: the screen it opens from must exist. */
public final class LaunchFlags {

    public LaunchFlags(Activity activity) {
        Objects.requireNonNull(activity);
    }
}
