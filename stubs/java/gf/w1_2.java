// Stand-in for a library internal (an unidentified R8-merged library callback pair, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package gf;

public interface w1_2 {
    void q();

    void j();
}
