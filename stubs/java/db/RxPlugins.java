// Stand-in for a library internal (datatransport's Logging, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package db;

public final class RxPlugins {
    public static void warn(String tag, String message, Object argument) {
    }

    public static String tag(String tag) {
        return tag;
    }
}
