// Stand-in for a library internal (Guava's FutureCallback, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.base;

import app.concurrent.FutureResult;

public interface ResultCallback {
    void accept(FutureResult future);
}
