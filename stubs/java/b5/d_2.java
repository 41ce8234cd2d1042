// Stand-in for a library internal (AndroidX SQLite's open-helper callback, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package b5;

public class d_2 {
}
