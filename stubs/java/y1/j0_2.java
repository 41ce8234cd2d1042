// Stand-in for a library internal (media3's ListenerSet, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

public final class j0_2 {
    public void d() {
    }

    public void f(int eventFlag, Object event) {
    }
}
