// Stand-in for a library internal (AppCompat's ActionMenuPresenter menu callbacks, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package o;

public class j {
    public n.l_2 w;
    public n.w_2 y;
}
