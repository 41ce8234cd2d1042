// Stand-in for a library internal (AndroidX emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader, under the short name the first commit's
// app/dispatch/DispatchRunnable.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

public class u_2 {
    public final Object x = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback B;
    public Context u;

    public FontResult c() {
        return null;
    }

    public void a() {
    }

    public static class FontResult {
        public int resultCode;
        public Uri source;
    }
}
