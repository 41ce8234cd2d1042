/*
 * Base for value-less sources: subclasses implement subscribeActual, and the helpers wrap or
 * subscribe through subscribeSafely.
 */
package reactive;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class ReactiveBase {

   public abstract void subscribeActual(Observer observer);

   /**
    * Wraps this source with wf.a_2.d and the given Function in a zf.e_2.
    */
   public final zf.e_2 mapWith(Function composed) {
      return new zf.e_2(this, wf.a_2.d, composed);
   }

   public final sf.c_2 toTestObserver() {
      // Subscribes immediately through subscribeSafely and returns the observer so the caller can
      // inspect what it received.
      sf.c_2 observer = new sf.c_2(2);
      subscribeSafely(observer);
      return observer;
   }

   public final void subscribeSafely(Observer observer) {
      try {
         subscribeActual(observer);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         // Errors are handled as in the other bases: fatal ones are rethrown, others are reported
         // and wrapped in a NullPointerException.
         Exceptions.throwIfFatal(e);
         RxJavaPlugins.onError(e);
         NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
         npe.initCause(e);
         throw npe;
      }
   }

   public final qf.g_2 toSource() {
      return new bg.d_2(this, 1);
   }
}
