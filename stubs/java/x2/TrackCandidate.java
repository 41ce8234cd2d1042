// Stand-in for a library internal (media3's DefaultTrackSelector text track info, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package x2;

public final class TrackCandidate {
    public TrackCandidate(int rendererIndex, v1.TrackGroupData trackGroup, int trackIndex, SelectionParameters parameters,
            int trackFormatSupport, String selectedAudioLanguage, String selectedTextLanguage) {
    }
}
