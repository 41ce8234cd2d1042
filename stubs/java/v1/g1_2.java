// Stand-in for a library internal (media3's TrackSelectionOverride, under the short name the first commit's
// app/listeners/SettingsClickListener.java uses in its library kind) so that the file compiles.
package v1;

public class g1_2 {
    public g1_2(f1_2 trackGroup, Object trackIndices) {
    }
}
