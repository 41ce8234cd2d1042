// Stand-in for a library internal (AppCompat's ToolbarActionBar menu item listener, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package i;

public class i0_2 {
    public j0_2 a;
}
