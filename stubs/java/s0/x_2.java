// Stand-in for a library internal (AndroidX core's OnApplyWindowInsetsListener, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package s0;

import android.view.View;

public interface x_2 {
    d2_2 m(View view, d2_2 insets);
}
