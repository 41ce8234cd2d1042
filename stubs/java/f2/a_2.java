// Stand-in for a library internal (media3's AnalyticsListener.EventTime, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package f2;

public final class a_2 {
}
