// Stand-in for a library internal (media3's Assertions, under the short name the first commit's
// app/listeners/SwitchRunnable.java, app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

public final class c_2 {
    public static void g(boolean expression) {
    }

    public static void b(boolean expression) {
    }
}
