// Stand-in for a library internal (RxJava's FlowableOnSubscribe, under the short name the first commit's
// app/ui/DelegateAdapter.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package qf;

public interface e_2 {
    void d(ag.i_2 emitter);
}
