// Stand-in for a library internal (media3's SessionDescription, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package q2;

import java.util.Map;

public class d0_2 {
    public Map a;
    public x8.l0_2 b;
}
