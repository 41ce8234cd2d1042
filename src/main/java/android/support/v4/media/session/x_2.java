package android.support.v4.media.session;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * The update download's start in the foreground from Android Q on, where a foreground service names its
 * type: the same notification id (3001) the older path uses, as a data sync.
 */
public final class x_2 {
    public static void v(Service service, Notification notification) {
        service.startForeground(3001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
