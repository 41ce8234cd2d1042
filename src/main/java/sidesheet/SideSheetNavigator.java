package sidesheet;

import android.app.Activity;

/** Opens the home screen after a sign-in. */
public final class SideSheetNavigator {

    private SideSheetNavigator() {
    }

    public static void openHome(Activity activity) {
        ScreenOpener.open(activity);
    }
}
