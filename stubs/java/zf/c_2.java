// Stand-in for a library internal (an RxJava 3 internal under the short name the first commit's
// app/analytics/TaskRouter.java uses) so that the file compiles.
package zf;

public final class c_2 {
    public static final c_2 a = new c_2();
}
