package reactive;

public abstract class SingleBase {

   public abstract void subscribeActual(SingleEmitter se);

   /**
    * Unlike the other bases, only one handler is told before wrapping.
    */
   public final void subscribeSafely(SingleEmitter se) {
      try {
         subscribeActual(se);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         db.l_2.P(e);
         NullPointerException npe = new NullPointerException("subscribeActual failed");
         npe.initCause(e);
         throw npe;
      }
   }

}
