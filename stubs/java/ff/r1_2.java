// Stand-in for a library internal (an unidentified R8-merged library class, under the short name the first commit's
// app/listeners/ActivityActionTask.java, app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package ff;

public final class r1_2 {
    public boolean v;
    public boolean w;
}
