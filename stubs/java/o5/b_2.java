// Stand-in for a library internal (an R8-merged copy of Kotlin's Intrinsics and collection helpers, under the short name the first commit's
// app/listeners/ActivityActionTask.java, app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package o5;

public final class b_2 {
    public static Object D(Object element) {
        return null;
    }

    public static void k(Object value, String name) {
    }
}
