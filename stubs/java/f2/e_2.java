// Stand-in for a library internal (RxJava's Consumer, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package f2;

public interface e_2 {
    void accept(Throwable error);
}
