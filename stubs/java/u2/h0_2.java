// Stand-in for a library internal (media3's MediaSourceEventListener, with the callbacks under the short names the copy overrides, under the short name the first commit's
// app/analytics/AnalyticsCollector.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package u2;

import java.io.IOException;

public interface h0_2 {
    void u(int windowIndex, b0_2 mediaPeriodId, t_2 loadEventInfo, r2.g_2 mediaLoadData, int retryCount);

    void v(int windowIndex, b0_2 mediaPeriodId, t_2 loadEventInfo, r2.g_2 mediaLoadData);

    void P(int windowIndex, b0_2 mediaPeriodId, t_2 loadEventInfo, r2.g_2 mediaLoadData);

    void g(int windowIndex, b0_2 mediaPeriodId, t_2 loadEventInfo, r2.g_2 mediaLoadData, IOException error,
            boolean wasCanceled);

    void y(int windowIndex, b0_2 mediaPeriodId, r2.g_2 mediaLoadData);

    void O(int windowIndex, b0_2 mediaPeriodId, r2.g_2 mediaLoadData);
}
