package reactive;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A Runnable that executes an action when run and offers cancellation.
 */
public final class ScheduledRunnable implements Disposable, Runnable {

   public final Runnable action;

   public final SchedulerWorker worker;

   public Thread runnerThread;

   public ScheduledRunnable(Runnable action, SchedulerWorker worker) {
      this.action = action;
      this.worker = worker;
   }

   @Override
   public final void run() {
      // The thread is recorded before the action runs, so dispose() can detect disposal from inside
      // the action.
      runnerThread = Thread.currentThread();
      try {
         action.run();
      } finally {
         this.dispose();
         runnerThread = null;
      }
   }

   @Override
   public final void dispose() {
      // Disposing from the running thread shuts the worker's executor down directly
      if (runnerThread == Thread.currentThread() && worker instanceof fg.j) {
         fg.j scheduler = (fg.j) worker;
         // The v flag makes the shutdown happen at most once.
         if (!scheduler.v) {
            scheduler.v = true;
            scheduler.u.shutdown();
         }
      } else {
         worker.dispose();
      }
   }

   @Override
   public final boolean isDisposed() {
      return worker.isDisposed();
   }

}
