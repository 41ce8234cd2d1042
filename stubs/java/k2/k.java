// Stand-in for a library internal (media3's MergingMediaPeriod, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package k2;

public class k {
    public Callback K;
    public int L;
    public u2.k1_2 M;
    public Child[] N;

    public static class Callback {
        public void i(Object source) {
        }

        public void b(Object mediaPeriod) {
        }
    }

    public static class Child {
        public Groups c0;

        public void b() {
        }
    }

    public static class Groups {
        public int a;

        public v1.f1_2 a(int index) {
            return null;
        }
    }
}
