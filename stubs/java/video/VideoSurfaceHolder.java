// Stand-in for a library internal (media3's SphericalGLSurfaceView surface state, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;

public class VideoSurfaceHolder {
    public Surface surface;
    public SurfaceTexture texture;
    public List<Listener> listeners;

    public static class Listener {
        public Player player;
    }

    public static class Player {
        public void setVideoOutput(Object output) {
        }
    }
}
