package navigation;

import android.app.Activity;

import sidesheet.ScreenOpener;

/** Opens the home screen after a device login. */
public final class Navigator {

    private Navigator() {
    }

    public static void openMain(Activity activity) {
        ScreenOpener.open(activity);
    }
}
