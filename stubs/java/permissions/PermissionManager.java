// Stand-in for the OneSignal SDK's notifications manager (the SDK is served by no registry here): the permission
// prompt always answers "not granted".
package permissions;

import kotlin.coroutines.Continuation;

public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> callback) {
        callback.resumeWith(Boolean.FALSE);
    }
}
