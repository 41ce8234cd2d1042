// Stand-in for a library internal (media3's Player.Commands, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.media;

public final class PlayerCommandSet {
}
