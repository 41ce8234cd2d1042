// Stand-in for the OneSignal SDK's do-nothing continuation (the SDK is served by no registry here): the
// permission answer it is given is dropped.
package app.notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PermissionCallback implements Continuation<Boolean> {
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
