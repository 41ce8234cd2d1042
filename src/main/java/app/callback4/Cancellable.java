/*
 * Interface for an operation that can be given a millisecond timeout or cancelled.
 */
package app.callback4;

public interface Cancellable {
    void setTimeout(long timeoutMillis);

    void cancel();
}
