// Stand-in for a library internal (an R8-merged StringBuilder helper, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y;

public final class e_2 {
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder c(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }
}
