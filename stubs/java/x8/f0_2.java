// Stand-in for a library internal (Guava's ImmutableCollection.Builder capacity, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package x8;

public final class f0_2 {
    public static int f(int oldCapacity, int minCapacity) {
        return minCapacity;
    }
}
