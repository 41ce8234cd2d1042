// Stand-in for a library internal (RxJava's SingleObserver, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package qf;

public interface o_2 {
    void b(sf.b_2 disposable);

    void onError(Throwable e);

    void onSuccess(Object value);
}
