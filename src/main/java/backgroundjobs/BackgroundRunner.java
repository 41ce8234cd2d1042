/*
 * Declares a Continuation-taking run method and a nullable scheduling value.
 */
package backgroundjobs;

import kotlin.coroutines.Continuation;

public interface BackgroundRunner {
   Object backgroundRun(Continuation continuation);

   Long getScheduleBackgroundRunIn();
}
