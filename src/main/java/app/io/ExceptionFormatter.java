/*
 * Turns an attempt number and an IOException into a message such as FileNotFoundException #1,234:
 * missing, using the default locale's grouping separator. The message and the exception are passed
 * to l_2's constructor. A null exception prints Null for both the name and the message.
 */
package app.io;

import androidx.datastore.preferences.protobuf.l_2;

import java.io.IOException;
import java.util.function.BiFunction;

public final class ExceptionFormatter implements BiFunction<Integer, IOException, l_2> {



    @Override
    public l_2 apply(Integer integer, IOException exception) {
        String message = String.format(
                "%s #%,d: %s",
                exception == null ? "Null" : exception.getClass().getSimpleName(),
                integer,
                exception == null ? "Null" : exception.getMessage()
        );
        return new l_2(message, exception);
    }
}
