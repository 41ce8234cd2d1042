// Stand-in for AndroidX CoordinatorLayout, so that the first commit's library-copy insets listener in
// app/snowflake/ForwardingListener.java compiles: it sets the layout's last insets and draw flag, which the real class
// keeps private, so that file imports this class instead of androidx.coordinatorlayout.widget.CoordinatorLayout.
package f0;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public s0.d2_2 H;
    public boolean I;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
