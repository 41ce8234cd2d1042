// Stand-in for a library internal (media3's WebvttCueParser, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package i4;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class h_2 {
    public static Pattern a;

    public static c_2 d(String id, Matcher matcher, y1.s_2 input, List styles) {
        return null;
    }
}
