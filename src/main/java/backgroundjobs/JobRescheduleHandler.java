/*
 * Pairs a settable reschedule flag with a Continuation-taking run method and a boolean-returning
 * cancel.
 */
package backgroundjobs;

import kotlin.coroutines.Continuation;

public interface JobRescheduleHandler {
   boolean getNeedsJobReschedule();

   void setNeedsJobReschedule(boolean needsJobReschedule);

   Object runBackgroundServices(Continuation continuation);

   boolean cancelRunBackgroundServices();
}
