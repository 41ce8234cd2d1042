// Stand-in for a library internal (Room's SharedSQLiteStatement in WorkManager's WorkTagDao_Impl, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.media;

public final class DatabaseStatement {
    public DatabaseStatement(Object database, int kind) {
    }
}
