// Stand-in for a library internal (RxJava's CompositeException, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package tf;

public class b_2 extends RuntimeException {
    public b_2(Throwable... errors) {
    }
}
