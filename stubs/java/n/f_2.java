// Stand-in for a library internal (AppCompat's CascadingMenuPopup, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package n;

import android.os.Handler;

import java.util.ArrayList;

public final class f_2 {
    public Handler z;
    public ArrayList B;
}
