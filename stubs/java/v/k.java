// Stand-in for a library internal (AndroidX collection's SimpleArrayMap, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package v;

public class k {
    public k(int capacity) {
    }

    public int d(Object key) {
        return -1;
    }

    public Object j(int index) {
        return null;
    }

    public Object h(int index) {
        return null;
    }

    public Object get(Object key) {
        return null;
    }

    public Object put(Object key, Object value) {
        return null;
    }

    public Object remove(Object key) {
        return null;
    }
}
