// Stand-in for a library internal (an RxJava 3 internal under the short name the first commit's reactive/ copy
// uses; the library keeps it internal or R8 merged it) so that the first commit's file compiles.
package wf;

public final class a_2 {
    public static final Object d = new Object();
}
