package q8;

import android.app.Activity;
import android.content.Context;

import theme.ThemeHelper;

/** The theme background and the HOME key, under the short name the live TV screen uses. */
public final class a_2 {

    private a_2() {
    }

    public static int s(Context context) {
        return ThemeHelper.getBackgroundResource(context);
    }

    public static void D(Activity activity) {
        ThemeHelper.handleHomeKey(activity);
    }
}
