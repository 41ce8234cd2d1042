// Stand-in for androidx.tvprovider's contract (tvprovider is served by no registry here): the platform's
// preview-programs table.
package m5;

import android.media.tv.TvContract;
import android.net.Uri;

public final class f_2 {
    public static final Uri a = TvContract.PreviewPrograms.CONTENT_URI;
}
