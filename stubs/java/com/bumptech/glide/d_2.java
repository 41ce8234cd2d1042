// Stand-in for a library internal (an R8-merged class of static helpers (Guava's Ascii case mapping) parked in Glide's package, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package com.bumptech.glide;

public final class d_2 {
    public static String G(String text) {
        return text;
    }

    public static String H(String text) {
        return text;
    }
}
