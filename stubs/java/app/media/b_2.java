// Stand-in for a library internal (WorkManager's generated DAO insertion adapter, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.media;

public class b_2 {
    public b_2(Object database, int kind) {
    }
}
