package app.core;

import android.net.TrafficStats;

/**
 * Run on a worker thread before it opens a connection of its own.
 */
public final class NetworkSetup {

    // Tags the thread's sockets, so the system's traffic stats count them and StrictMode does
    // not report them as untagged.
    public static void prepare() {
        TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId());
    }
}
