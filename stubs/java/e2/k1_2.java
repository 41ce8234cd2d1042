// Stand-in for a library internal (media3's PlayerMessage.Target, under the short name the first commit's
// app/listeners/ActivityActionTask.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package e2;

public interface k1_2 {
    void handleMessage(int messageType, Object message) throws m_2;
}
