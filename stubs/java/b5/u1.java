// Stand-in for a library internal (RecyclerView's ViewInfoStore.InfoRecord, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package b5;

public class u1 {
    public static final Pool d = new Pool();
    public int a;
    public af.b_2 b;
    public af.b_2 c;

    public static u1 a() {
        return new u1();
    }

    public static final class Pool {
        public boolean a(u1 record) {
            return false;
        }
    }
}
