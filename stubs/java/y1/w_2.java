// Stand-in for a library internal (media3's SystemHandlerWrapper, package-private, under the short name the first commit's
// app/listeners/SwitchRunnable.java, ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

import android.os.Handler;

public final class w_2 {
    public Handler a;

    public boolean c(Runnable runnable) {
        return false;
    }
}
