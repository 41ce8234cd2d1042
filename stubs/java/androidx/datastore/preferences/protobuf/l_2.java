// Stand-in for a library internal (an R8-merged IOException of DataStore's protobuf copy; no served library has it)
// so that the first commit's app/io/ExceptionFormatter.java compiles.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public final class l_2 extends IOException {
    public l_2(String message, Throwable cause) {
        super(message, cause);
    }
}
