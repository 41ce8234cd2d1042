package reactive;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerBase {

    // Reads the drift tolerance setting; the value is not kept
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
    }

    /**
     * Returns the worker that runs the scheduled tasks.
     */
    public abstract SchedulerWorker createWorker();

    public Disposable schedule(Runnable run) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        return scheduleDirect(run);
    }

    /**
     * Each call creates its own worker. The returned handle disposes that worker, or shuts its
     * executor down when disposed from the running thread.
     */
    public Disposable scheduleDirect(Runnable run) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        SchedulerWorker w = createWorker();
        ScheduledRunnable r = new ScheduledRunnable(run, w);

        w.schedule(r, unit);
        return r;
    }
}
