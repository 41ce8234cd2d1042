// Stand-in for an internal of the OneSignal SDK (its notification-open processor; the SDK is served by no
// registry here) so that the first commit's file compiles: no notification is ever opened.
package rd;

import android.app.Activity;
import android.content.Intent;

public final class b_2 {
    public void handleHMSNotificationOpenIntent(Activity activity, Intent intent) {
    }
}
