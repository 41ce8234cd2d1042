// Stand-in for a library internal (AndroidX collection's LongSparseArray, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package v;

public class h_2 {
    public Object[] w_3 = new Object[0];
    public boolean u;

    public int e() {
        return 0;
    }

    public Object f(int index) {
        return null;
    }
}
