// Stand-in for a library internal (AndroidX Fragment's back-press owner, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.fragment.app;

public final class f0_2 {
}
