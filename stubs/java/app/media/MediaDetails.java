// Stand-in for a library internal (media3's MediaMetadata, under the short name the first commit's
// app/listeners/MultiTaskRunnable.java uses; the library keeps it private or R8 merged it) so that the file compiles.
package app.media;

import android.net.Uri;
import android.os.Bundle;

import java.util.AbstractCollection;

public final class MediaDetails {
    public Bundle extras;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence displayTitle;
    public CharSequence description;
    public CharSequence artist;
    public CharSequence writer;
    public CharSequence composer;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public AbstractCollection customActionIds;
    public Integer mediaType;
    public Integer folderType;
    public Uri artworkUri;
}
