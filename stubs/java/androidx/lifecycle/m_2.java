// Stand-in for a library internal (the Lifecycle library's Lifecycle.Event, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
