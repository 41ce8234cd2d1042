// Stand-in for a library internal (Firebase analytics connector, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package i9;

import java.util.concurrent.ConcurrentHashMap;

public final class d_2 {
    public ConcurrentHashMap b;
}
