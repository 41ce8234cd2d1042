// Stand-in for a library internal (AppCompat's MenuItemImpl, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n;

public class n_2 {
}
