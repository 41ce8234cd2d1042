// Stand-in for a library internal (media3's video frame release helpers, whose members it keeps private) so that the
// first commit's app/dispatch/FrameReleaseController.java compiles.
package app.dispatch;

import android.os.Handler;

public final class i0_2 {
    public long u;
    public Handler v;
}
