// Stand-in for a library internal (an R8-merged AppCompat holder, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package o;

public class u2_2 {
    public Object v;

    public u2_2() {
    }

    public u2_2(android.content.Context context) {
    }
}
