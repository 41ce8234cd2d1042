package app.strings;

/** String joining for log messages. */
public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
