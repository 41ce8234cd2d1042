// Stand-in for a library internal (RxJava's SingleDoOnError, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package dg;

public class a_2 {
    public Object c;
}
