// Stand-in for a library internal (Glide's FactoryPools, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package f7;

public final class d_2 {
    public static Object a(int size, p8.f_2 factory) {
        return null;
    }
}
