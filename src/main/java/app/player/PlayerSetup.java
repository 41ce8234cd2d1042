package app.player;

import android.app.Activity;
import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

/**
 * The parts both player screens build their player from.
 */
public final class PlayerSetup {

    public static DefaultExtractorsFactory createExtractorsFactory() {
        return new DefaultExtractorsFactory();
    }

    /** With hardware decoding off, the software decoders are preferred where the build has them. */
    public static DefaultRenderersFactory createRenderersFactory(Context context, boolean hardwareDecoding) {
        return new DefaultRenderersFactory(context)
                .setExtensionRendererMode(hardwareDecoding
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                .setEnableDecoderFallback(true);
    }

    public static DefaultTrackSelector createTrackSelector(Context context) {
        return new DefaultTrackSelector(context);
    }

    /** Subtitles follow the system's caption style and size. */
    public static void setupPlayerView(Activity activity, PlayerView playerView) {
        SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            subtitleView.setUserDefaultStyle();
            subtitleView.setUserDefaultTextSize();
        }
    }
}
