// Stand-in for a library internal (media3 DefaultTrackSelector's track info, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x2;

import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class h_2 {
    public h_2(int rendererIndex, TrackGroupArray trackGroups, int trackIndex, DefaultTrackSelector.Parameters parameters,
            int formatSupport) {
    }
}
