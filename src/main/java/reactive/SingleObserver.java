/*
 * Callbacks for a Disposable handle, completion, one value or errors.
 */
package reactive;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SingleObserver {
   void onSubscribe(Disposable disposable);

   void onComplete();

   void onSuccess(Object v);

   void onError(Throwable th);
}
