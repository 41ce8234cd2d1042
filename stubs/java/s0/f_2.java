// Stand-in for a library internal (AndroidX core's ContentInfoCompat builder for older platforms, under the short name the first commit's
// messaging/MultiDispatcher.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package s0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class f_2 implements e_2 {
    public ClipData v;
    public int w;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void b(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(v, w).setLinkUri(linkUri).setExtras(extras).build();
    }
}
