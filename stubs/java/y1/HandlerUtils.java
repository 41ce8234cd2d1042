// Stand-in for a library internal (media3's Util handler helper, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

import android.os.Handler;

public final class HandlerUtils {
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        return false;
    }
}
