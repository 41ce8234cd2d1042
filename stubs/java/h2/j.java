// Stand-in for a library internal (an unidentified R8-merged media3 index of seek positions, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package h2;

public interface j {
    boolean z();

    long d(long timeUs);

    long h(long positionUs, long periodDurationUs);

    long n(long timeUs, long periodDurationUs);

    long u(long timeUs, long periodDurationUs);

    long B();

    long F(long segmentNum);

    long l(long segmentNum, long periodDurationUs);

    long G(long timeUs, long periodDurationUs);

    i2.j o(long timeUs);
}
