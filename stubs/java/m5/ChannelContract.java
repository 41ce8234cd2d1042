// Stand-in for androidx.tvprovider's channel contract (no registry here serves tvprovider) so that the first
// commit's MyApplication compiles: the platform's TV channels table.
package m5;

import android.media.tv.TvContract;
import android.net.Uri;

public final class ChannelContract {
    public static final Uri CHANNELS_URI = TvContract.Channels.CONTENT_URI;
}
