// Stand-in for a library internal (an RxJava 3 internal under the short name the first commit's reactive/ copy
// uses; the library keeps it internal or R8 merged it) so that the first commit's file compiles.
package zf;

import io.reactivex.rxjava3.functions.Function;

import reactive.ReactiveBase;

public final class e_2 {
    public e_2(ReactiveBase source, Object onSubscribe, Function composed) {
    }
}
