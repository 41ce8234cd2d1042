// Stand-in for WorkManager's ConstraintTrackingWorker, so that the first commit's library-copy kinds in
// app/listeners/ActivityActionTask.java (its private setupAndRunConstraintTrackingWork) and app/dispatch/MultiTaskRunnable.java
// compile: they read the worker's lock, flag, future, delegate and parameters, which the real class keeps private,
// so those two files import this class instead of androidx.work.impl.workers.ConstraintTrackingWorker.
package g6;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class ConstraintTrackingWorker {
    public Object u;
    public final Object v = new Object();
    public boolean w;
    public e6.j x;
    public androidx.work.s_2 y;

    public Data getInputData() {
        return null;
    }

    public Factory getWorkerFactory() {
        return null;
    }

    public Context getApplicationContext() {
        return null;
    }

    public UUID getId() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return null;
    }

    /** The input data, read by key. */
    public static final class Data {
        public String b(String key) {
            return null;
        }
    }

    /** The worker factory. */
    public static final class Factory {
        public androidx.work.s_2 a(Context context, String className, Object parameters) {
            return null;
        }
    }
}
