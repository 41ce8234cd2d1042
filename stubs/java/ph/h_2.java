// Stand-in for a library internal (kotlinx.coroutines' SafeCollector, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package ph;

import kotlin.coroutines.CoroutineContext;

public class h_2 implements oh.c_2 {
    public h_2(oh.c_2 collector, CoroutineContext context) {
    }

    public void releaseIntercepted() {
    }
}
