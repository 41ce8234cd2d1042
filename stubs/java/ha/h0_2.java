// Stand-in for a library internal (Firebase In-App Messaging's task holder, under the short name the first commit's
// app/media/Dispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package ha;

public final class h0_2 {
    public Object a;
}
