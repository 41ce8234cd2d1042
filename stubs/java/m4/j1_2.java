// Stand-in for a library internal (media3 session's package-private members under the short name the first
// commit's app/analytics/SampleWriter.java uses) so that the file compiles.
package m4;

public final class j1_2 {
    public void p(Object result, long elapsedRealtimeMs) {
    }
}
