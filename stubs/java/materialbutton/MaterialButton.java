// Stand-in for a library internal (Material's MaterialButton and its R8-merged runnable, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package materialbutton;

public class MaterialButton {
    public static void a(MaterialButton button) {
    }
}
