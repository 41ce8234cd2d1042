// Stand-in for a library internal (Firebase analytics connector's event handler, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package j9;

import java.util.Set;

public interface a_2 {
    void a(Set events);
}
