// Stand-in for a library internal (Guava's AsyncFunction, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package b9;

public interface AsyncTransform {
    FutureResult apply(Object input);
}
