// Stand-in for a library internal (Kotlin's Ref.ObjectRef, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package bh;

public final class n_2 {
    public Object a;
}
