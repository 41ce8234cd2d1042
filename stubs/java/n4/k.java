// Stand-in for a library internal (AndroidX emoji2's pre-API 29 key listener, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package n4;

import android.content.Context;

public class k {
    public k(Context context, Object options) {
    }
}
