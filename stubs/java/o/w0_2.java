// Stand-in for a library internal (an AppCompat page and scroll listener, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package o;

public interface w0_2 {
    void f(int state);

    void k(int position);

    void m(int position, float offset);
}
