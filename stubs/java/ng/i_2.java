// Stand-in for a library internal (Kotlin's Unit, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package ng;

public final class i_2 {
    public static final i_2 a = new i_2();
}
