// Stand-in for a library internal (AndroidX emoji2's metadata reader, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package reporting;

public final class ErrorReporter {
}
