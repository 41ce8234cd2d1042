// Stand-in for a library internal (an R8-merged lambda parked in lifecycle's package: the custom view's exit
// callback that the first commit's app/listeners/WebChromeHandler.java hands to the full-screen listener) so that
// the file's library kind compiles.
package androidx.lifecycle;

public final class m0_2 {
    public m0_2(Object callback, int kind) {
    }
}
