/*
 * Base for sources whose subclasses implement subscribeActual and are entered through
 * subscribeSafely.
 */
package reactive;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class FlowableBase {

   public abstract void subscribeActual(FlowSubscriber subscriber);

   public final void subscribeSafely(FlowSubscriber subscriber) {
      try {
         subscribeActual(subscriber);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         Exceptions.throwIfFatal(e);
         RxJavaPlugins.onError(e);
         NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
         npe.initCause(e);
         throw npe;
      }
   }

}
