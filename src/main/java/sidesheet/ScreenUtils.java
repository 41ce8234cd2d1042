package sidesheet;

import android.app.Activity;
import android.content.Context;

import theme.ThemeHelper;

/** The theme background and the HOME key, for the screens that name them here. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getBackgroundRes(Context context) {
        return ThemeHelper.getBackgroundResource(context);
    }

    public static void onHomePressed(Activity activity) {
        ThemeHelper.handleHomeKey(activity);
    }
}
