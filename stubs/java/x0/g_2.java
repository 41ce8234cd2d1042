// Stand-in for a library internal (AndroidX core's InputContentInfoCompat implementation, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x0;

import android.content.ClipDescription;
import android.net.Uri;

public interface g_2 {
    Uri a();

    void b();

    Uri c();

    Object d();

    ClipDescription getDescription();
}
