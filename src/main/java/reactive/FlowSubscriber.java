/*
 * Callbacks for a Disposable handle, each value, completion and errors.
 */
package reactive;

import io.reactivex.rxjava3.disposables.Disposable;

public interface FlowSubscriber {

   void onSubscribe(Disposable disposable);

   void onNext(Object value);

   void onComplete();

   void onError(Throwable throwable);
}
