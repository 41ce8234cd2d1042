// Stand-in for a library internal (media3 session's controller event handler, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.dispatch;

import java.util.Collection;

public interface DispatchHandler {
    void handle(DispatchSource source, DispatchEvent event, Collection controllers);
}
