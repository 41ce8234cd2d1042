// Stand-in for androidx.tvprovider's preview program (tvprovider is served by no registry here): its column
// values, handed to the TV provider as they are.
package m5;

import android.content.ContentValues;

public class d_2 {
    public ContentValues a;

    public ContentValues a() {
        return new ContentValues(a);
    }
}
