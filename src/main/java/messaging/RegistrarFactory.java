package messaging;

import java.util.concurrent.Executor;

import k7.r;

/**
 * Each get() builds a fresh sa.r, reading each provider once. Field order a to d must match the
 * readers of sa.r: b is queried for entries, and c receives them.
 */
public final class RegistrarFactory implements m7.b_2 {
   public final mg.a_2 executorProvider;
   public final mg.a_2 dispatcherProvider;
   public final r registry;
   public final mg.a_2 taskRunnerProvider;

   public RegistrarFactory(mg.a_2 executorProvider, mg.a_2 dispatcherProvider, r registry, mg.a_2 taskRunnerProvider) {
      this.executorProvider = executorProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.registry = registry;
      this.taskRunnerProvider = taskRunnerProvider;
   }

   @Override
   public final Object get() {
      Executor executor = (Executor) this.executorProvider.get();
      r7.d_2 dispatcher = (r7.d_2) this.dispatcherProvider.get();
      hj.c_2 eventBus = (hj.c_2) this.registry.get();
      s7.c_2 taskRunner = (s7.c_2) this.taskRunnerProvider.get();
      sa.r dependencies = new sa.r();
      dependencies.a = executor;
      dependencies.b = dispatcher;
      dependencies.c = eventBus;
      dependencies.d = taskRunner;
      return dependencies;
   }
}
