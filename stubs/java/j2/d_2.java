// Stand-in for a library internal (media3's DefaultDrmSessionManager.PreacquiredSessionReference, under the short name the first commit's
// app/dispatch/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package j2;

public final class d_2 {
    public e_2 x;
    public boolean w;
    public Object v;
    public Object u;
}
