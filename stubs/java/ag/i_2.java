// Stand-in for a library internal (an RxJava 3 internal under the short name the first commit's reactive/ copy
// uses; the library keeps it internal or R8 merged it) so that the first commit's file compiles.
package ag;

public interface i_2 {
}
