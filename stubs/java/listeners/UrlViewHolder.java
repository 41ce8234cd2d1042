// Stand-in for the holder that the first commit's app/dispatch/DispatchRunnable.kt kinds 26 to 29 cast their target
// to, so that the file compiles. Nothing in the first commit creates those kinds or this holder, and no first-commit
// screen has these members, so no job runs through it.
package listeners;

import android.app.Activity;

public class UrlViewHolder {
    public Host activity;

    public static class Host extends Activity {
        public String pendingUrl;
        public String pendingPath;
        public int pendingIndex;
        public Object pendingItem;

        public void loadUrl(String url) {
        }

        public void loadPath(String path) {
        }

        public void selectIndex(int index) {
        }

        public void deleteItem(Object item) {
        }
    }
}
