// Stand-in for a library internal (a success listener, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package s5;

public interface f_2 {
    void onSuccess(h_2 result);
}
