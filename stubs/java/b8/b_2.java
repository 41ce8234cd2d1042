// Stand-in for a library internal (an unidentified R8-merged library interface, under the short name the first commit's
// app/callback2/ActivityCallback.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package b8;

public interface b_2 {
}
