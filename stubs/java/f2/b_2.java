// Stand-in for a library internal (an R8-merged media3 analytics event, under the short name the first commit's
// app/listeners/SwitchRunnable.java, ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package f2;

public final class b_2 {
    public b_2(int kind) {
    }
}
