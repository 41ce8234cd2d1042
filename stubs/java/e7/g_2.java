// Stand-in for a library internal (an unidentified R8-merged library class, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e7;

public final class g_2 {
}
