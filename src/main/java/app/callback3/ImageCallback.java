package app.callback3;

import com.squareup.picasso.Callback;

/**
 * Image load callback of an episode thumbnail: when the picture fails, the fallback runs (the
 * series image or the placeholder). kind 27 is the episodes list's.
 */
public final class ImageCallback implements Callback {
    public final Runnable fallback;
    public final int kind;

    public ImageCallback(Runnable fallback, int kind) {
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        this.fallback.run();
    }
}
