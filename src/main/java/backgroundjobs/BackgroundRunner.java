package backgroundjobs;

import sg.c_2;

public interface BackgroundRunner {
   Object backgroundRun(c_2 continuation);

   /**
    * Boxed Long, so null is a possible answer distinct from zero.
    */
   Long getScheduleBackgroundRunIn();
}
