// Stand-in for a library internal (AndroidX core's ContentInfoCompat builder interface, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package s0;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface e_2 {
    void b(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
