// Stand-in for a library internal (AndroidX SQLite's open-helper configuration, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package g5;

public final class a_2 {
    public String b;
    public b5.d_2 c;
}
