// Stand-in for a library internal (an R8-merged Glide interface, under the short name the first commit's
// app/ui/DelegateAdapter.kt, app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package f7;

public interface a_2 {
}
