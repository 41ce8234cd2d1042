// Stand-in for a library internal (RxJava's Consumer, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package uf;

public interface b_2 {
    void accept(Object value) throws Throwable;
}
