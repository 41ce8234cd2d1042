package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * A background task: onPreExecute runs at once on the calling thread, doInBackground on a worker
 * thread, then onPostExecute on the main thread with its result, unless the task was cancelled.
 * Subclasses override either doInBackground/onPreExecute/onPostExecute or the other names
 * load/start/deliverResult; execute(Object) is also called start(Object).
 */
public abstract class AsyncTask2 {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean running;
    private volatile boolean cancelled;
    private Future<?> future;

    public Object doInBackground(Object param) {
        return load(param);
    }

    public Object load(Object param) {
        return null;
    }

    public void onPreExecute() {
        start();
    }

    public void start() {
    }

    public void onPostExecute(Object result) {
        deliverResult(result);
    }

    public void deliverResult(Object result) {
    }

    public final void execute(Object param) {
        running = true;
        onPreExecute();
        future = EXECUTOR.submit(() -> {
            try {
                Object result = cancelled ? null : doInBackground(param);
                MAIN.post(() -> {
                    running = false;
                    if (!cancelled) {
                        onPostExecute(result);
                    }
                });
            } catch (RuntimeException e) {
                MAIN.post(() -> running = false);
                throw e;
            }
        });
    }

    public final void start(Object param) {
        execute(param);
    }

    // The worker is interrupted and onPostExecute is not called.
    public final void cancel() {
        cancelled = true;
        running = false;
        if (future != null) {
            future.cancel(true);
        }
    }

    // The task is over: nothing more of it runs.
    public final void shutdown() {
        cancel();
    }

    public final boolean isRunning() {
        return running;
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
