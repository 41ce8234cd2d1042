// Stand-in for a library internal (media3's stream volume manager, under the short name the first commit's
// app/listeners/SwitchRunnable.java, ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package b5;

public final class b_2 {
    public int a;
    public Object c;
    public Object e;
    public Object f;

    public void n(Runnable runnable) {
    }

    public void q(int value) {
    }
}
