// Stand-in for a library internal (the Activity library's R8-merged back-press runnable, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.activity;

public class s_2 {
    public static void a(s_2 owner) {
    }
}
