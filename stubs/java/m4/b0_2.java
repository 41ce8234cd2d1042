// Stand-in for a library internal (media3 session's package-private members under the short name the first
// commit's app/analytics/SampleWriter.java uses) so that the file compiles.
package m4;

import androidx.media3.common.Player;

import java.util.List;

public final class b0_2 {
    public Player t;

    public Object q(s_2 controller, List mediaItems, int startIndex, long startPositionMs) {
        return null;
    }
}
