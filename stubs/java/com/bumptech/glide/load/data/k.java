// Stand-in for a library internal (Glide's AssetPathFetcher, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k implements e_2 {
    public k(AssetManager assetManager, String assetPath, int kind) {
    }
}
