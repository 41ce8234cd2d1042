// Stand-in for a library internal (AppCompat's ActionMode, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package m;

public class b_2 {
}
