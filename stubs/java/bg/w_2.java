// Stand-in for a library internal (an RxJava 3 internal under the short name the first commit's
// app/analytics/TaskRouter.java uses) so that the file compiles.
package bg;

import java.util.List;

public final class w_2 {
    public w_2(List source, int kind) {
    }
}
