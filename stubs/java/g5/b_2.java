// Stand-in for a library internal (AndroidX SQLite's open-helper factory, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package g5;

public interface b_2 {
    c_2 d(a_2 configuration);
}
