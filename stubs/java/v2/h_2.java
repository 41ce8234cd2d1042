// Stand-in for a library internal (an R8-merged or private class under the short name the first commit's
// app/analytics/TaskRouter.java uses) so that the file compiles.
package v2;

import java.util.List;

public final class h_2 {
    public List u;
}
