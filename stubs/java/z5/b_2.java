// Stand-in for a library internal (an R8-merged library observer, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package z5;

public final class b_2 {
    public Object d;
    public Object e;

    public void d(Object key, Object value) {
    }
}
