package app.snowflake;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Background thread on which snowflake computations are run.
 */
public final class SnowflakesThread extends HandlerThread {
    public final Handler handler;

    public SnowflakesThread() {
        super("SnowflakesComputations");
        // Started before getLooper, which returns null for a thread that has not started.
        start();
        handler = new Handler(getLooper());
    }
}
