// Stand-in for a library internal (media3 DefaultTrackSelector's track-info factory, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x2;

import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.common.collect.ImmutableList;

public interface n_2 {
    ImmutableList b(int rendererIndex, TrackGroupArray trackGroups, int[] formatSupport);
}
