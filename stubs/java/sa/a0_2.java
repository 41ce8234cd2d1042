// Stand-in for a library internal (Firebase Cloud Messaging's wake-lock holder, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package sa;

import android.content.Intent;

public final class a0_2 {
    public static void a(Intent intent) {
    }
}
