// Stand-in for a library internal (Kotlin's CoroutineSingletons, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package tg;

public enum a_2 {
    COROUTINE_SUSPENDED
}
