package sidesheet;

import android.app.Activity;
import android.content.Context;

import theme.ThemeHelper;

/** The theme background and the HOME key, for the screens that name them here. */
public final class AppUtils {

    private AppUtils() {
    }

    public static int getThemeBackground(Context context) {
        return ThemeHelper.getBackgroundResource(context);
    }

    public static void goHome(Activity activity) {
        ThemeHelper.handleHomeKey(activity);
    }
}
