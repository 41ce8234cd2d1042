// Stand-in for a library internal (WorkManager's Logger, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.work;

public final class t_2 {
    public int a;

    public static t_2 d() {
        return null;
    }

    public void a(String tag, String message) {
    }

    public void b(String tag, String message) {
    }
}
