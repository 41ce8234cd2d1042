/*
 * Worker base whose subclasses implement schedule; scheduleDirect forwards a task with a
 * nanosecond unit.
 */
package reactive;

import io.reactivex.rxjava3.disposables.Disposable;

import ag.i0_2;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerWorker implements Disposable {

   public void scheduleDirect(i0_2 task) {
      // No delay value is passed, only the unit.
      schedule(task, TimeUnit.NANOSECONDS);
   }

   public abstract Disposable schedule(Runnable run, TimeUnit unit);
}
