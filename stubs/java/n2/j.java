// Stand-in for a library internal (media3's MediaCodecAdapter.Factory, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n2;

import java.io.IOException;

public interface j {
    c_2 h(app.listeners.r0_2 configuration) throws IOException;
}
