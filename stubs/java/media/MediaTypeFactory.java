// Stand-in for a library internal (AndroidX core's TypefaceCompatUtil file mapping, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package media;

import android.content.Context;
import android.net.Uri;

import java.nio.ByteBuffer;

public final class MediaTypeFactory {
    public static ByteBuffer mapFile(Context context, Uri uri) {
        return null;
    }
}
