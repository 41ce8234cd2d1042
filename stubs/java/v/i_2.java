// Stand-in for a library internal (AndroidX collection's deleted-slot marker, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package v;

public final class i_2 {
    public static final Object a = new Object();
}
