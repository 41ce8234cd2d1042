// Stand-in for a library internal (datatransport's SQLiteEventStore, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package r7;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Supplier;

public final class EventStore {
    public static h7.Encoding DEFAULT_ENCODING;

    public StoreConfig config;
    public Clock clock;
    public Supplier packageName;

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public void recordDropped(long count, n7.DropReason reason, String logSource) {
    }

    public Object inTransaction(DbFunction function) {
        return null;
    }

    public static Long findContextId(SQLiteDatabase database, k7.TransportContext context) {
        return null;
    }

    /** The store's wall clock. */
    public interface Clock {
        long getTime();
    }
}
