// Stand-in for a library internal (media3's AudioRendererEventListener, under the short name the first commit's
// app/listeners/SwitchRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package g2;

public interface k {
}
