package sidesheet;

import android.app.Activity;
import android.content.Context;

import theme.ThemeHelper;

/** The theme background and the HOME key, for the screens that name them here. */
public final class SideSheetUtils {

    private SideSheetUtils() {
    }

    public static int getThemeBackground(Context context) {
        return ThemeHelper.getBackgroundResource(context);
    }

    public static void handleHomeKey(Activity activity) {
        ThemeHelper.handleHomeKey(activity);
    }
}
