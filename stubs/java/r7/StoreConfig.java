// Stand-in for a library internal (datatransport's EventStoreConfig, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package r7;

public final class StoreConfig {
    public static StoreConfig DEFAULT;

    public long maxStorageSize;
    public int maxBlobSize;
}
