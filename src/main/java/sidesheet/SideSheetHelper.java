package sidesheet;

import android.app.Activity;
import android.content.Context;

import theme.ThemeHelper;

/** The theme background and the HOME key, for the screens that name them here. */
public final class SideSheetHelper {

    private SideSheetHelper() {
    }

    public static int getThemeBackground(Context context) {
        return ThemeHelper.getBackgroundResource(context);
    }

    public static int getBackgroundResource(Context context) {
        return ThemeHelper.getBackgroundResource(context);
    }

    public static void closeSideSheet(Activity activity) {
        ThemeHelper.handleHomeKey(activity);
    }

    public static void openMenu(Activity activity) {
        ThemeHelper.handleHomeKey(activity);
    }
}
