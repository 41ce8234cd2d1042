// Stand-in for a library internal (media3's Assertions, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.base;

public final class Checks {
    public static void notNull(Object reference) {
    }
}
