// Stand-in for androidx.tvprovider's Watch Next contract (no registry here serves tvprovider) so that the first
// commit's ExoPlayerActivity compiles: the platform's Watch Next programs table.
package m5;

import android.media.tv.TvContract;
import android.net.Uri;

public final class g_2 {
    public static final Uri a = TvContract.WatchNextPrograms.CONTENT_URI;
}
