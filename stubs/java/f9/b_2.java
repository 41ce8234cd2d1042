// Stand-in for a library internal (Firebase A/B Testing's AbtExperimentInfo, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package f9;

import java.util.Date;

public final class b_2 {
    public b_2(String experimentId, String variantId, String triggerEventName, Date startTime, long triggerTimeoutMs,
            long timeToLiveMs) {
    }
}
