/*
 * Reactive Streams style callbacks for a Subscription, values, errors, completion.
 */
package reactive;

import org.reactivestreams.Subscription;

public interface ValueObserver {

   void onSubscribe(Subscription subscription);

   void onNext(Object value);

   void onError(Throwable t);

   void onComplete();
}
