// Stand-in for a library internal (AndroidX core's WindowInsetsCompat, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package s0;

public class d2_2 {
    public a2_2 a;

    public int a() {
        return 0;
    }

    public int b() {
        return 0;
    }

    public int c() {
        return 0;
    }

    public int d() {
        return 0;
    }

    public d2_2 f(int left, int top, int right, int bottom) {
        return this;
    }
}
