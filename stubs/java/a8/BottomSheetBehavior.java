// Stand-in for a library internal (Material's BottomSheetBehavior, its private inset fields and update, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package a8;

public class BottomSheetBehavior<V> {
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int v;
    public int w;

    public void I() {
    }
}
