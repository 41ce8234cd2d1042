package androidx.victortech.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** A TV box runs in television UI mode or offers the leanback (Android TV) feature. */
    public static boolean isTvBox(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** The width in px of one of columns equal columns across the screen, less margin px. */
    public static int getColumnWidth(Context context, int columns, int margin) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidth / columns - margin;
    }

    /** A poster wider than it is tall is a landscape one. */
    public static boolean isLandscapeView(int width, int height) {
        return width > height;
    }

    /** The device's Android ID. */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
