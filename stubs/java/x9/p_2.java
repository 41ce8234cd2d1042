// Stand-in for a library internal (Firebase In-App Messaging's display holder, which no registry here serves, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x9;

import o.g3_2;
import sa.q_2;

public final class p_2 {
    public g3_2 a;
    public q_2 c;
}
