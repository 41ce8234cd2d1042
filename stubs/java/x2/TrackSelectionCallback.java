// Stand-in for a library internal (media3's DefaultTrackSelector.TrackInfo.Factory, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x2;

public interface TrackSelectionCallback {
    x8.TrackList createTracks(int rendererIndex, v1.TrackGroupData trackGroup, int[] formatSupport);
}
