// Stand-in for a library internal (OkHttp's HTTP/2 header list, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package ff;

public final class a1_2 {
}
