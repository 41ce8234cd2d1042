// Stand-in for a library internal (Google Play services' Task, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package l9;

public interface p_2 {
    void a(Object listener);
}
