// Stand-in for a library internal (media3's Util, under the short name the first commit's
// app/analytics/AnalyticsCollector.java, app/listeners/SwitchRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

public final class y_2 {
    public static String a;
}
