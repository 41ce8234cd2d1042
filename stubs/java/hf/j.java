// Stand-in for a library internal (OkHttp's HTTP/2 stream, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package hf;

public final class j {
    public Request D;
    public boolean K;
    public Writer H;

    /** The request, with its path. */
    public static final class Request {
        public String d;
    }

    /** The writer, with its lock. */
    public static final class Writer {
        public final Object w = new Object();
    }
}
