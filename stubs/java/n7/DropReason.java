// Stand-in for a library internal (datatransport's LogEventDropped.Reason, under the short name the first commit's
// app/ui/adapters/CallbackHub.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n7;

public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
