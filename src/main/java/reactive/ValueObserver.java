package reactive;

/**
 * Unlike Observer, subscribes with a zi.b_2 and receives values via onNext.
 */
public interface ValueObserver {

   void onSubscribe(zi.b_2 subscription);

   void onNext(Object value);

   void onError(Throwable t);

   void onComplete();
}
