// Stand-in for a library internal (RxJava's Maybe observer wrapper, under the short name the first commit's
// app/callback2/ActivityCallback.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package bg;

public final class b_2 {
    public Object v;
}
