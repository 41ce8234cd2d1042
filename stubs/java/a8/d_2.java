// Stand-in for a library internal (Material's bottom sheet insets callback, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package a8;

public class d_2 {
    public boolean u;
    public Object v;
}
