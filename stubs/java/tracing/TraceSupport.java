// Stand-in for a library internal (AndroidX core's TraceCompat, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package tracing;

public final class TraceSupport {
    public static Object sectionMethod;
}
