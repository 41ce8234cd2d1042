// Stand-in for a library internal (an RxJava 3 internal under the short name the first commit's reactive/ copy
// uses; the library keeps it internal or R8 merged it) so that the first commit's file compiles.
package sf;

import io.reactivex.rxjava3.disposables.Disposable;

import reactive.Observer;

public final class c_2 implements Observer {
    public c_2(int kind) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }
}
