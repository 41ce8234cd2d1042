// Stand-in for a library internal (media3's SphericalGLSurfaceView, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package b3;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class m_2 {
    public SurfaceTexture A;
    public Surface B;
    public CopyOnWriteArrayList u;
}
