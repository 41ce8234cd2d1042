// Stand-in for a library internal (an unidentified R8-merged library class, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package c6;

public final class s_2 {
    public Object v;

    public void j() {
    }
}
