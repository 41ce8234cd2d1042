// Stand-in for a library internal (AndroidX Activity's OnBackPressedDispatcher access helper, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.activity;

public final class q_2 {
    public static void _access$addObserverForBackInvoker(androidx.fragment.app.f0_2 owner, k0_2 callback) {
    }
}
