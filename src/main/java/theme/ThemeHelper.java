package theme;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.victortech.theme.ThemeEngine;

import prefs.ActivityDialog;
import selnetor.binge4k.R;
import sidesheet.ScreenOpener;

/**
 * The screen background of the theme in use, as the launcher sets it: the glossy or dark panther
 * art for themes 2 and 3, else the colour page chosen in the theme engine.
 */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    public static int getBackgroundResource(Context context) {
        int themeId = ((SharedPreferences) new ActivityDialog(context, 12).preferences).getInt("is_theme", 3);
        if (themeId == 2) {
            return R.drawable.bg_ui_glossy;
        } else if (themeId == 3) {
            return R.drawable.bg_dark_panther;
        }
        switch (new ThemeEngine(context).getThemePage()) {
            case 1:
                return R.drawable.bg_classic;
            case 2:
                return R.drawable.bg_grey;
            case 3:
                return R.drawable.bg_blue;
            default:
                return R.drawable.bg_dark;
        }
    }

    // The HOME key goes back to the home screen.
    public static void handleHomeKey(Activity activity) {
        ScreenOpener.open(activity);
    }
}
