// Stand-in for the OneSignal SDK, which no registry here serves: it accepts calls and sends nothing.
package app.notification;

import android.content.Context;

public interface PushService {
    boolean initWithContext(Context context, String appId);
}
