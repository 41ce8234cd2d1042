// Stand-in for a library internal (an R8-merged class of static helpers parked in Glide's package: Guava's Ascii case
// mapping and Futures.getDone, and a media3 session controller release helper, under the short name the first commit's
// app/media/AppDataHelper.kt and app/listeners/MultiTaskRunnable.java use; the library keeps it private or R8 merged it)
// so that the files compile.
package com.bumptech.glide;

import java.util.concurrent.ExecutionException;

public final class d_2 {
    public static String G(String text) {
        return text;
    }

    public static String H(String text) {
        return text;
    }

    public static Object u(Object future) throws ExecutionException {
        return null;
    }

    public static void m(Object controller) {
    }
}
