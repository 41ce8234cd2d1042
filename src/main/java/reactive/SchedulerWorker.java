package reactive;

import ag.i0_2;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerWorker implements sf.b_2 {

   /**
    * Passes only a unit and no delay amount.
    */
   public void scheduleDirect(i0_2 task) {
      schedule(task, TimeUnit.NANOSECONDS);
   }

   public abstract sf.b_2 schedule(Runnable run, TimeUnit unit);
}
