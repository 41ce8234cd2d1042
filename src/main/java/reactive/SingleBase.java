/*
 * Subscribe wrapper like the other bases, except that non-fatal errors are wrapped in a
 * NullPointerException without being reported to RxJavaPlugins.
 */
package reactive;

import io.reactivex.rxjava3.exceptions.Exceptions;

public abstract class SingleBase {

   public abstract void subscribeActual(SingleEmitter se);

   public final void subscribeSafely(SingleEmitter se) {
      try {
         subscribeActual(se);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         Exceptions.throwIfFatal(e);
         NullPointerException npe = new NullPointerException("subscribeActual failed");
         npe.initCause(e);
         throw npe;
      }
   }

}
