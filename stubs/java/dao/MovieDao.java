// Stand-in for a library internal (Glide's FactoryPools pool, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package dao;

public class MovieDao {
    public Object acquire() {
        return null;
    }

    public void release(Object instance) {
    }
}
