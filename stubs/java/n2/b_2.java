// Stand-in for a library internal (media3's codec callback thread supplier, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n2;

public interface b_2 {
    Object get();
}
