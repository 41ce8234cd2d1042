package reactive;

/**
 * No onNext here; only completion or error follows subscription.
 */
public interface Observer {

   void onSubscribe(sf.b_2 disposable);

   void onComplete();

   void onError(Throwable th);
}
