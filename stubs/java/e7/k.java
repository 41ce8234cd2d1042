// Stand-in for a library internal (Glide's LruCache, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package e7;

public class k {
    public k(long size) {
    }

    public Object a(Object key) {
        return null;
    }

    public Object d(Object key, Object value) {
        return null;
    }
}
