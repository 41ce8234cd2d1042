// Stand-in for a library internal (media3's PlayerMessage, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class l1_2 {
    public k1_2 a;
    public int c;
    public Object d;

    public synchronized void a(boolean processed) {
    }
}
