// Stand-in for a library internal (Guava's BaseEncoding, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package y8;

public final class e_2 {
    public static e_2 d;

    public String c(byte[] bytes) {
        return null;
    }
}
