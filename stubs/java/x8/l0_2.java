// Stand-in for a library internal (Guava's ImmutableList, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package x8;

public class l0_2 {
    public int x;

    public static l0_2 r(Object element) {
        return new l0_2();
    }

    public static l0_2 n(Object elements) {
        return new l0_2();
    }

    public static l0_2 k(int size, Object[] elements) {
        return new l0_2();
    }

    public Object get(int index) {
        return null;
    }

    public boolean isEmpty() {
        return x == 0;
    }
}
