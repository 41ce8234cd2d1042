/*
 * Callbacks for a Disposable handle, completion and errors, without values.
 */
package reactive;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Observer {

   void onSubscribe(Disposable disposable);

   void onComplete();

   void onError(Throwable th);
}
