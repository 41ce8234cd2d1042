// Stand-in for a library internal (datatransport's event store, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package r7;

public interface d_2 {
}
