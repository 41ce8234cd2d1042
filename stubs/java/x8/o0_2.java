// Stand-in for a library internal (Guava's ImmutableMap, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x8;

public class o0_2 {
    public Object get(Object key) {
        return null;
    }
}
