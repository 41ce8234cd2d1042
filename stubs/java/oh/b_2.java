// Stand-in for a library internal (kotlinx.coroutines' Flow, its collect as a suspend call, under the short name the first commit's
// app/media/AppDataHelper.kt, app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package oh;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface b_2 {
    Object g(c_2 collector, Continuation<? super Unit> continuation);
}
