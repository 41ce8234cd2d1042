// Stand-in for a library internal (Guava's CollectPreconditions, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package x8;

public final class s_2 {
    public static int d(int value, String name) {
        return value;
    }
}
