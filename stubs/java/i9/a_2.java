// Stand-in for a library internal (Firebase In-App Messaging's analytics event listener, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package i9;

import java.util.Set;

public interface a_2 {
    void D(Set events);
}
