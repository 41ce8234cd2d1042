// Stand-in for a library internal (media3's Log, under the short name the first commit's
// app/listeners/ActivityActionTask.java, app/snowflake/ForwardingListener.java, app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package y1;

public final class a_2 {
    public static void h(String tag, String message, Throwable throwable) {
    }

    public static void g(String tag, String message) {
    }

    public static void p(String tag, String message) {
    }
}
