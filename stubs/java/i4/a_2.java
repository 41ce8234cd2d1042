// Stand-in for a library internal (media3's WebvttCssParser, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package i4;

import java.util.regex.Pattern;

public class a_2 {
    public static Pattern c;
    public static Pattern d;
    public y1.s_2 a;
    public StringBuilder b;

    public static String a(y1.s_2 input, StringBuilder builder) {
        return "";
    }

    public static String b(y1.s_2 input, StringBuilder builder) {
        return null;
    }

    public static void c(y1.s_2 input) {
    }
}
