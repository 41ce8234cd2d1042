// Stand-in for a library internal (media3's DefaultDrmSessionManager, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package j2;

import android.os.Looper;

import java.util.Set;

public final class e_2 {
    public int p;
    public Looper t;
    public Set n;

    public Object f(Looper looper, Object eventDispatcher, v1.p_2 format, boolean shouldReportAcquire) {
        return null;
    }
}
