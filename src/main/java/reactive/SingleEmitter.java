/*
 * Callbacks for a Disposable handle, one value or an error.
 */
package reactive;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SingleEmitter {

   void onSubscribe(Disposable disposable);

   void onSuccess(Object v);

   void onError(Throwable th);
}
