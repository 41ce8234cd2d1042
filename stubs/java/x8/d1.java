// Stand-in for a library internal (Guava's RegularImmutableList, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package x8;

public class d1 extends l0_2 {
}
