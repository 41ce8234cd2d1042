// Stand-in for androidx.tvprovider's base program builder (tvprovider is served by no registry here): it holds
// the program's column values, which MyApplication's trending-channel job fills in directly.
package gf;

import android.content.ContentValues;

public class h1_2 {
    public Object u = new ContentValues();
}
