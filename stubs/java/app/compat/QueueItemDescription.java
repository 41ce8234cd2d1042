// Stand-in for a library internal (AndroidX media's MediaDescriptionCompat, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.compat;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public final class QueueItemDescription {
    public QueueItemDescription(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description,
            Bitmap icon, Uri iconUri, Bundle extras, Uri mediaUri) {
    }
}
