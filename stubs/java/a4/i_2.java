// Stand-in for a library internal (an R8-merged callback, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package a4;

public interface i_2 {
    void e();
}
