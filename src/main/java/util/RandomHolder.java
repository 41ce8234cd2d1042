package util;

import java.util.Random;

/** A shared random source. */
public final class RandomHolder {

    public static final Random random = new Random();

    private RandomHolder() {
    }
}
