// Stand-in for a library internal (an unidentified R8-merged media3 seek result, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package i2;

public interface j {
}
