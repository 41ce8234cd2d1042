// Stand-in for a library internal (media3's RtspMediaTrack, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package q2;

import android.net.Uri;

public class v_2 {
    public v_2(n_2 headers, c_2 media, Uri uri) {
    }
}
