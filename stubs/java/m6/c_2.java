// Stand-in for a library internal (Glide's GroupedLinkedMap.LinkedEntry, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package m6;

import java.util.List;

public class c_2 {
    public Object a;
    public List b;
    public c_2 c;
    public c_2 d;

    public c_2(Object key) {
        a = key;
        c = this;
        d = this;
    }
}
