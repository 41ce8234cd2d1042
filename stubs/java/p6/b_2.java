// Stand-in for a library internal (Glide's AssetUriLoader, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package p6;

import android.content.res.AssetManager;

public class b_2 extends r {
    public b_2(int kind, AssetManager assetManager, a_2 factory) {
    }
}
