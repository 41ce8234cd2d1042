// Stand-in for a library internal (RxJava's MaybeObserver, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package qf;

public interface h_2 {
    void b(sf.b_2 disposable);

    void onComplete();

    void onError(Throwable e);

    void onSuccess(Object value);
}
