/*
 * Passes each item to the delegate and records any IOException as a formatted entry in a shared
 * list instead of stopping, so a batch can run to the end and report its failures. The shared
 * counter numbers the items from 0, so a failure on the third item is labelled #2.
 */
package app.io;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import o9.c_2;

public final class ErrorCollectingConsumer implements Consumer {
    public final c_2 delegate;
    public final AtomicReference<List<IOException>> errors;
    public final ExceptionFormatter errorFormatter;
    public final AtomicInteger attemptCount;


    public ErrorCollectingConsumer(
            c_2 delegate,
            AtomicReference<List<IOException>> errors,
            ExceptionFormatter errorFormatter,
            AtomicInteger attemptCount
    ) {
        this.delegate = delegate;
        this.errors = errors;
        this.errorFormatter = errorFormatter;
        this.attemptCount = attemptCount;
    }

    @Override
    public void accept(Object o) {
        try {
            delegate.accept(o);
        } catch (IOException e) {
            // The list is created only on the first failure; if nothing fails, the reference stays
            // null.
            if (errors.get() == null) {
                    errors.set(new ArrayList<>());
            }
            errors.get().add(errorFormatter.apply(attemptCount.get(), e));
        }
        // The count advances after both success and IOException, but any other exception escapes
        // and leaves the count unchanged.
        attemptCount.incrementAndGet();
    }
}
