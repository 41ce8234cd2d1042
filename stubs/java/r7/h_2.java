// Stand-in for a library internal (datatransport's SQLite event store, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package r7;

import java.util.Collections;

public final class h_2 implements d_2 {
    public Object e(Object function) {
        return Collections.emptyList();
    }
}
