// Stand-in for a library internal (AppCompat's AppCompatDelegateImpl, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package i;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class b0_2 {
    public Object Q;
    public Window F;
    public Runnable R;
    public View P;
    public s0.f1_2 S;
    public Object H;
    public m.b_2 O;
    public ViewGroup U;

    public void K() {
    }
}
