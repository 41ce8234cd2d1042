// Stand-in for a library internal (Kotlin's Intrinsics, under the short name the first commit's
// app/listeners/ActivityActionTask.java, app/dispatch/MultiTaskRunnable.java, app/listeners/WebChromeHandler.java use; the library keeps it private or R8 merged it) so that the file compiles.
package bh;

public final class i_2 {
    public static void c(Object value) {
    }

    public static void e(Object value, String expression) {
    }

    public static void f(Object value, String name) {
    }
}
