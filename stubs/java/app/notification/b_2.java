// Stand-in for the OneSignal SDK's main object (the SDK is served by no registry here): init is accepted and
// nothing is sent.
package app.notification;

import android.content.Context;

import com.onesignal.common.services.IServiceProvider;

import permissions.PermissionManager;

public final class b_2 implements PushService, IServiceProvider {
    public final PermissionManager notifications = PermissionManager.getInstance();
    // The app id of the last init.
    public String appId;

    @Override
    public boolean initWithContext(Context context, String appId) {
        this.appId = appId;
        return true;
    }
}
