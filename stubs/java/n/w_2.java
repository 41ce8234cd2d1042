// Stand-in for a library internal (AppCompat's MenuPresenter.Callback, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package n;

public interface w_2 {
    void a(l_2 menu, boolean allMenusAreClosing);

    boolean h(l_2 subMenu);
}
