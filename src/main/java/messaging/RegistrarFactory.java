/*
 * Supplies WorkInitializer instances to dependency injection. It pulls an Executor, an EventStore,
 * a WorkScheduler and a SynchronizationGuard from four providers and passes them to
 * WorkInitializer_Factory.newInstance.
 */
package messaging;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Each get() builds a fresh WorkInitializer, reading each provider once: the event store is queried
 * for contexts, and the work scheduler receives them.
 */
public final class RegistrarFactory implements Factory {
   public final Provider executorProvider;
   /**
    * Field names differ from what the casts in get() expect: dispatcherProvider yields the
    * EventStore, registry the WorkScheduler and taskRunnerProvider the SynchronizationGuard.
    */
   public final Provider dispatcherProvider;
   public final Provider registry;
   public final Provider taskRunnerProvider;

   public RegistrarFactory(Provider executorProvider, Provider dispatcherProvider, Provider registry, Provider taskRunnerProvider) {
      this.executorProvider = executorProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.registry = registry;
      this.taskRunnerProvider = taskRunnerProvider;
   }

   @Override
   public final Object get() {
      // A provider that returns another type fails here with ClassCastException; the values are
      // passed to newInstance in the order fetched.
      Executor executor = (Executor) this.executorProvider.get();
      EventStore dispatcher = (EventStore) this.dispatcherProvider.get();
      WorkScheduler eventBus = (WorkScheduler) this.registry.get();
      SynchronizationGuard taskRunner = (SynchronizationGuard) this.taskRunnerProvider.get();
      return WorkInitializer_Factory.newInstance(executor, dispatcher, eventBus, taskRunner);
   }
}
