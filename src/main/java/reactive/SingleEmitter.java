package reactive;

/**
 * Like SingleObserver without onComplete: the outcome is onSuccess or onError.
 */
public interface SingleEmitter {

   void onSubscribe(sf.b_2 disposable);

   void onSuccess(Object v);

   void onError(Throwable th);
}
