// Stand-in for a library internal (ViewPager, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class n_2 extends ViewGroup {
    public n_2(Context context) {
        super(context);
    }
}
