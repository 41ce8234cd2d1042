// Stand-in for a library internal (Firebase Cloud Messaging's pending topic operation, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package sa;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class c0_2 {
    public final TaskCompletionSource b = new TaskCompletionSource();
}
