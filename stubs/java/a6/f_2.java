// Stand-in for a library internal (an R8-merged library value holder, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package a6;

public final class f_2 {
    public Object e;
}
