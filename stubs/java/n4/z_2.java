// Stand-in for a library internal (AndroidX emoji2's EditText helper, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package n4;

import android.widget.EditText;

public class z_2 {
    public Object v;

    public z_2(EditText editText) {
    }

    public Object g(Object collector, Object continuation) {
        return null;
    }
}
