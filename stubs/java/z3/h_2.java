// Stand-in for a library internal (media3's cues-with-timing subtitle, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package z3;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final List c = new ArrayList();
    public long j;

    public void c(g_2 sample) {
    }
}
