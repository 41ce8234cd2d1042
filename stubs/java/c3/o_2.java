// Stand-in for a library internal (media3's Extractor, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package c3;

public interface o_2 {
}
