// Stand-in for a library internal (AndroidX Activity's back callback, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.activity;

public final class k0_2 {
}
