/*
 * Builds a readable name for each track and falls back to the media3 default name only when
 * nothing could be built.
 */
package app.controls;

import android.content.res.Resources;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.ui.DefaultTrackNameProvider;

import java.util.Locale;

/**
 * Track names for the player's track menus: the label or language name, then the video height or
 * the audio channel count.
 */
public final class CustomTrackNameProvider extends DefaultTrackNameProvider {
    public CustomTrackNameProvider(Resources resources, int mode) {
        super(resources);
    }

    @Override
    public String getTrackName(Format format) {
        StringBuilder name = new StringBuilder();
        if (format.label != null) {
            name.append(format.label);
        } else if (format.language != null && !C.LANGUAGE_UNDETERMINED.equals(format.language)) {
            name.append(Locale.forLanguageTag(format.language).getDisplayLanguage());
        }
        if (format.height != Format.NO_VALUE) {
            // A track labelled English with height 1080 gives "English 1080p"; the channel count
            // shows only when there is no height.
            name.append(name.length() > 0 ? " " : "").append(format.height).append("p");
        } else if (format.channelCount != Format.NO_VALUE) {
            // With an English default locale, an audio track in "de" with 6 channels gives "German
            // (6ch)".
            name.append(name.length() > 0 ? " " : "").append("(").append(format.channelCount).append("ch)");
        }
        return name.length() > 0 ? name.toString() : super.getTrackName(format);
    }
}
