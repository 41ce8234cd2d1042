// Stand-in for a library internal (AndroidX core's WindowInsetsCompat.Impl and its Insets, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package s0;

public class a2_2 {
    public boolean m() {
        return false;
    }

    public Insets f(int typeMask) {
        return new Insets();
    }

    public static final class Insets {
        public int a;
        public int b;
        public int c;
        public int d;
    }
}
