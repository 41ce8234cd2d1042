// Stand-in for a library internal (an R8-merged class of static helpers that the build parked in the ads SDK's
// package; no library has it) so that the first commit's files compile: string and exception helpers.
package com.google.android.gms.ads.internal.client;

import java.util.List;

public final class a_2 {
    /** The name of an unboxed frame-log direction (1 = INBOUND, 2 = OUTBOUND). */
    public static String A(int direction) {
        return direction == 1 ? "INBOUND" : direction == 2 ? "OUTBOUND" : "null";
    }

    public static String i(String prefix, Object value) {
        return prefix + value;
    }

    public static StringBuilder n(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** The failure at index, to be thrown by the caller. */
    public static RuntimeException f(int index, List failures) {
        Object failure = failures.get(index);
        return failure instanceof RuntimeException ? (RuntimeException) failure : new RuntimeException((Throwable) failure);
    }
}
