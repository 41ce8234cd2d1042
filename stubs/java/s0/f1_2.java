// Stand-in for a library internal (AndroidX core's ViewPropertyAnimatorCompat, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package s0;

public final class f1_2 {
    public void a(float value) {
    }

    public void b() {
    }

    public void d(Object listener) {
    }
}
