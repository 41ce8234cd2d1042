package reactive;

/**
 * Has both onComplete and onSuccess, so completion can arrive without a value.
 */
public interface SingleObserver {
   void onSubscribe(sf.b_2 disposable);

   void onComplete();

   void onSuccess(Object v);

   void onError(Throwable th);
}
