// Stand-in for a library internal (media3's video frame release helpers, whose members it keeps private) so that the
// first commit's app/dispatch/FrameReleaseController.java compiles.
package app.dispatch;

import android.content.Context;
import android.view.Display;
import android.view.Surface;

public final class j0_2 {
    public final i_2 a = new i_2();
    public h0_2 b;
    public i0_2 c;
    public boolean d;
    public Surface e;
    public float f;
    public float i = 1.0f;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    public long p;
    public long q;

    public j0_2(Context context) {
    }

    public static void a(j0_2 helper, Display display) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d(boolean force) {
    }
}
