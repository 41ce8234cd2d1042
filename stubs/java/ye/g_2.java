// Stand-in for a library internal (Picasso's Callback, under the short name the first commit's
// app/ui/DelegateAdapter.kt, app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package ye;

public interface g_2 {
    void onSuccess();

    void j();
}
