// Stand-in for a library internal (Glide's AssetUriLoader.AssetFetcherFactory, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package p6;

import android.content.res.AssetManager;

public interface a_2 {
    com.bumptech.glide.load.data.e_2 l(AssetManager assetManager, String assetPath);
}
