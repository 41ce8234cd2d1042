// Stand-in for a library internal (Firebase A/B Testing's AbtException, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package f9;

public final class a_2 extends Exception {
}
