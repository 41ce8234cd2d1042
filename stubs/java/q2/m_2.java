// Stand-in for a library internal (media3's RtspClient, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package q2;

import android.net.Uri;

public class m_2 {
    public Listener u;
    public Uri B;
    public int I;
    public boolean J;
    public boolean L;
    public long M;

    public void u(long positionUs) {
    }

    public static class Listener {
        public Object v;

        public void e(String message, Throwable cause) {
        }
    }
}
