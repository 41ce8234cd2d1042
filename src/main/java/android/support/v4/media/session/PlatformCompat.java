package android.support.v4.media.session;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.view.Window;

/**
 * The app's own calls of platform methods newer than its lowest Android version, which the build
 * moved out of the screens into this one class; each caller checks the version first.
 */
public final class PlatformCompat {

    private PlatformCompat() {
    }

    // Android 10: whether the app may enter picture-in-picture.
    public static int checkPictureInPictureOp(AppOpsManager appOps, int uid, String packageName) {
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, uid, packageName);
    }

    /**
     * The update download's start in the foreground from Android Q on, where a foreground service names its
     * type: the same notification id (3001) the older path uses, as a data sync.
     */
    public static void startForegroundDataSync(Service service, Notification notification) {
        service.startForeground(3001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    // Android 15 draws the player edge to edge: no contrast scrim over the video behind the navigation bar.
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
