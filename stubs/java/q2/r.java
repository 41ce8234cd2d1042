// Stand-in for a library internal (media3's RtspMediaPeriod, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package q2;

import java.util.List;

public class r {
    public Object B;
    public Object w;
    public List y;
    public Holder A;

    public static class Holder {
        public Object v;
    }
}
