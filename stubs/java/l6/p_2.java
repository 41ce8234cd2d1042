// Stand-in for a library internal (Glide's EngineJobFactory, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package l6;

public class p_2 {
    public p_2(o6.d_2 diskCacheExecutor, o6.d_2 sourceExecutor, o6.d_2 sourceUnlimitedExecutor, o6.d_2 animationExecutor,
            l_2 engineJobListener, l_2 resourceListener, hj.c_2 pool) {
    }
}
