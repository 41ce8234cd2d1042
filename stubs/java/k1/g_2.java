// Stand-in for a library internal (AndroidX emoji2's EditText helper, under the short name the first commit's
// app/snowflake/ForwardingListener.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package k1;

import android.widget.TextView;

public final class g_2 {
    public g_2(TextView textView) {
    }
}
