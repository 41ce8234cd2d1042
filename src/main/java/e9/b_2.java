package e9;

import android.app.Activity;

import screen.MediaTypeFactory;

/** The window set-up steps, under the short name the live TV screen uses (see MediaTypeFactory). */
public final class b_2 {

    private b_2() {
    }

    public static void T(Activity activity) {
        MediaTypeFactory.setFullScreen(activity);
    }

    public static void D(Activity activity) {
        MediaTypeFactory.hideNavigation(activity);
    }

    public static void F(Activity activity) {
        MediaTypeFactory.keepScreenOn(activity);
    }
}
