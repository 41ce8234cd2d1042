// Stand-in for a library internal (WorkManager's WorkManagerImpl, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package u5;

import android.content.Context;

public final class n_2 {
    public Database c;
    public c6.i_2 j;

    public static n_2 b(Context context) {
        return null;
    }

    /** The work database. */
    public static final class Database {
        public c6.q_2 v() {
            return null;
        }
    }
}
