// Stand-in for a library internal (the Activity library's ReportFullyDrawnExecutor, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.activity;

public class m_2 {
    public Runnable v;
}
