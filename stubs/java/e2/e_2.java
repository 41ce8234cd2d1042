// Stand-in for a library internal (media3's renderer holder, under the short name the first commit's
// app/listeners/SwitchRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public final class e_2 {
    public Object e;

    public int getTrackType() {
        return 0;
    }
}
