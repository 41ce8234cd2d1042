// Stand-in for a library internal (AppCompat's ActionMenuView.OnMenuItemClickListener, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package o;

public interface m_2 {
}
