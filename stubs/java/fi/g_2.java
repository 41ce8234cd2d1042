// Stand-in for a library internal (Firebase In-App Messaging, which no registry here serves, under the short name
// the first commit's app/analytics/TaskRouter.java uses) so that the file compiles.
// Its three calls log at debug, info and warning level under the SDK's tag.
package fi;

import android.util.Log;

public final class g_2 {
    public static void C(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void D(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static void E(String message) {
        Log.w("FIAM.Headless", message);
    }
}
