// Stand-in for a library internal (AppCompat's CascadingMenuPopup.CascadingMenuInfo, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n;

public final class e_2 {
    public l_2 b;
}
