// Stand-in for a library internal (a media3 extractor entry keyed by its names, under the short name the first commit's
// app/callback2/ActivityCallback.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package c3;

public final class k {
    public Object[] e;
}
