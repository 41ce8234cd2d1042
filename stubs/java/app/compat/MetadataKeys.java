// Stand-in for a library internal (AndroidX media's MediaMetadataCompat key order, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.compat;

public final class MetadataKeys {
    public static final String[] PREFERRED_DESCRIPTION_ORDER = new String[0];
}
