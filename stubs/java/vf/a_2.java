// Stand-in for a library internal (RxJava's DisposableHelper, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package vf;

public final class a_2 {
    public static boolean e(Object field, sf.b_2 disposable) {
        return false;
    }
}
