// Stand-in for a library internal (media3's video frame release helpers, whose members it keeps private) so that the
// first commit's app/dispatch/FrameReleaseController.java compiles.
package app.dispatch;

import android.hardware.display.DisplayManager;

public final class h0_2 implements DisplayManager.DisplayListener {
    public DisplayManager a;
    public j0_2 b;

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
    }
}
