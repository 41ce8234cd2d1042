// Stand-in for a library internal (media3's package-private SubtitleTranscodingTrackOutput: its delegate output,
// scratch buffer and current format) so that the first commit's app/analytics/SampleWriter.java compiles.
package z3;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

public final class n_2 {
    public TrackOutput a;
    public ParsableByteArray c;
    public Format h;
}
