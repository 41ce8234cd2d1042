// Stand-in for a library internal (media3's RTSP response, under the short name the first commit's
// app/media/AppDataHelper.kt uses, and a flow source the copied collector in app/callback2/ActivityCallback.java calls; the library keeps it private or R8 merged it) so that the file compiles.
package app.media;

public class s_2 {
    public Object v;
    public Object w;

    public Object g(Object collector, Object continuation) {
        return null;
    }
}
