// Stand-in for a library internal (Kotlin's Intrinsics null checks, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package o5;

public final class b_2 {
    public static void k(Object value, String name) {
    }
}
