// Stand-in for a library internal (AppCompat's AppCompatCallback, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package i;

public interface l_2 {
    void onSupportActionModeFinished(m.b_2 mode);
}
