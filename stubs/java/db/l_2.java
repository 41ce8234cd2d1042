// Stand-in for a library internal (RxJava's Exceptions, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package db;

public final class l_2 {
    public static void P(Throwable error) {
    }
}
