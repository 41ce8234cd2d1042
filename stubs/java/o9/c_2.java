// Stand-in for a library internal (an R8-merged class that the build parked under a short name; no library has it)
// so that the first commit's app/io and messaging files compile: it accepts what it is given.
package o9;

import java.io.IOException;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    public void accept(Object o) throws IOException {
    }
}
