// Stand-in for a library internal (OkHttp's task-queue helper under the short name the first commit's bi/z_2.java
// uses) so that the file compiles.
package xh;

public final class b_2 {
    public static void b(Object queue, String name, Runnable task) {
    }
}
