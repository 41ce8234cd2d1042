// Stand-in for a library internal (android-youtube-player's web view player and its full-screen listener,
// under the name the first commit's app/listeners/WebChromeHandler.java uses) so that the file's library kind
// compiles.
package xe;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class g_2 extends WebView {
    public final FullscreenListener u = new FullscreenListener();

    public g_2(Context context) {
        super(context);
    }

    public static class FullscreenListener {
        public void a(View view, Object exitFullscreen) {
        }

        public void b() {
        }
    }
}
