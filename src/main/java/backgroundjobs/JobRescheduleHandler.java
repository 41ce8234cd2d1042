package backgroundjobs;

import sg.c_2;

/**
 * Holds a reschedule flag alongside the run and cancel entry points.
 */
public interface JobRescheduleHandler {
   boolean getNeedsJobReschedule();

   void setNeedsJobReschedule(boolean needsJobReschedule);

   Object runBackgroundServices(c_2 continuation);

   boolean cancelRunBackgroundServices();
}
