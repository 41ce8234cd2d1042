/*
 * WebChromeClient whose behaviour depends on kind and on what the view field holds. Kind 0 treats
 * the view as a ProgressBar, mirrors page-load progress into it and hides it once loading reaches
 * 100. Kind 1 passes custom view show and hide events to the u member of the held view after the
 * default handling. It also returns a 1x1 bitmap when there is no default video poster. All other
 * kind and callback pairs use the default WebChromeClient behaviour.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class WebChromeHandler extends WebChromeClient {
    public final int kind;
    /**
     * Its type must fit kind: it is cast to ProgressBar for kind 0 and to xe.g_2 for kind 1, so a
     * mismatched view throws ClassCastException.
     */
    public final View view;

    public WebChromeHandler(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        switch (kind) {
            case 1: {
                Bitmap defaultVideoPoster = super.getDefaultVideoPoster();
                // A 1x1 RGB_565 bitmap replaces a null poster, so kind 1 never returns null here.
                return defaultVideoPoster == null ? Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565) : defaultVideoPoster;
            }
            default:
                return super.getDefaultVideoPoster();
        }
    }

    @Override
    public void onHideCustomView() {
        switch (kind) {
            case 1:
                super.onHideCustomView();
                ((xe.g_2) view).u.b();
                break;
            default:
                super.onHideCustomView();
                break;
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        switch (kind) {
            case 0:
                ProgressBar progressBar = (ProgressBar) view;
                progressBar.setProgress(i);
                // Progress runs 0 to 100. For example, 45 sets the bar to 45 and keeps it visible;
                // only exactly 100 hides it.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            default:
                super.onProgressChanged(webView, i);
                break;
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        switch (kind) {
            case 1:
                bh.i_2.f(view, "view");
                bh.i_2.f(customViewCallback, "callback");
                // The default handling runs first. Then the shown view and its callback, wrapped,
                // go to the held view's u member.
                super.onShowCustomView(view, customViewCallback);
                ((xe.g_2) this.view).u.a(view, new androidx.lifecycle.m0_2(customViewCallback, 5));
                break;
            default:
                super.onShowCustomView(view, customViewCallback);
                break;
        }
    }
}
