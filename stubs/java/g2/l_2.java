// Stand-in for a library internal (media3's audio DecoderCounters, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java, app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package g2;

public final class l_2 {
}
