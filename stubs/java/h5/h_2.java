// Stand-in for a library internal (AndroidX SQLite's framework open helper, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package h5;

import android.content.Context;

public final class h_2 extends g5.c_2 {
    public h_2(Context context, String name, b5.d_2 callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
