/*
 * Handles the clicks on the movie details screen with one listener class, where the action number
 * given at construction decides which button it serves. Each branch reads and writes fields of the
 * DetailsMovieActivity it holds: the loaded movie and movie info, the favorites store and the
 * repository's server credentials. The download and external-player branches build the same stream
 * URL from server, username, password, stream id and extension. Several branches do nothing until
 * the movie or its info has loaded.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.victortech.material.Toasty;
import androidx.victortech.utils.DeviceUtils;
import androidx.victortech.utils.YouTubeUtils;

import java.util.Random;

import app.channels.FavoritesDatabase;
import app.dispatch.DispatchRunnable;
import app.dialogs.FeedbackDialog;
import app.models.DownloadItem;
import app.model.MovieInfo;
import app.models.StreamItem;
import app.util.Constants;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.DownloadService;
import selnetor.binge4k.activity.GalleryActivity;
import selnetor.binge4k.activity.YouTubePlayerActivity;

public final class DetailsMovieClickListener implements View.OnClickListener {
    /**
     * 0 downloads, 1 closes, 2 toggles the favorite, 3 stops downloads, 4 plays, 5 opens an
     * external player, 6 shows the trailer and 7 opens the gallery. Any other value opens
     * feedback.
     */
    public final int action;
    public final DetailsMovieActivity activity;

    public DetailsMovieClickListener(DetailsMovieActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Boolean canPost;
        int i = this.action;
        DetailsMovieActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = DetailsMovieActivity.DEFAULT_VALUE;
                if (!activity.requestStoragePermission()) {
                    activity.requestStoragePermission();
                    return;
                }
                if (activity.movie != null) {
                    // On API 33 and later, devices that are not TV boxes need the notification
                    // permission, while a TV box or an older release skips the check. When the
                    // permission is missing, the request is launched and this tap ends, so the
                    // user must tap download again after granting it.
                    if (!DeviceUtils.isTvBox(activity) && Build.VERSION.SDK_INT >= 33) {
                        // A result other than 0 (PackageManager.PERMISSION_GRANTED) means the
                        // permission is not held.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                            activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                            canPost = Boolean.FALSE;
                        } else {
                            canPost = Boolean.TRUE;
                        }
                    } else {
                        canPost = Boolean.TRUE;
                    }
                    if (canPost) {
                        if (activity.movie.downloaded) {
                            Toasty.makeText(activity, activity.getResources().getString(R.string.already_download), 2);
                            return;
                        }
                        // A new download starts only when the store answers exactly FALSE. A TRUE
                        // or null answer falls through to the downloading toast.
                        if (Boolean.FALSE.equals(activity.resumeStore.hasDownload("download_movie", activity.streamId, Constants.formatExtension(activity.movie.extension)))) {
                            try {
                                // The flag is set before startDownload. If it throws, the flag is
                                // cleared again so a later tap can retry.
                                activity.movie.downloaded = Boolean.TRUE;
                                // For example, a server base S, user u, password p, stream 42 and
                                // extension mkv give S followed by movie/u/p/42.mkv.
                                String str2 = activity.repository.getServerUrl("") + "movie/" + activity.repository.getUsername() + "/" + activity.repository.getPassword() + "/" + activity.streamId + "." + activity.movie.extension;
                                DownloadItem downloadItem = new DownloadItem(activity.streamName, activity.streamId, activity.streamIcon, str2, Constants.formatExtension(activity.movie.extension));
                                activity.adLoader.startDownload(downloadItem, "download_movie");
                                // Even with a zero delay, DispatchRunnable case 14 is posted to
                                // the current thread's queue, so it runs after this click handler
                                // returns rather than inside it.
                                new Handler().postDelayed(new DispatchRunnable(activity, 14), 0L);
                            } catch (Exception e) {
                                activity.movie.downloaded = Boolean.FALSE;
                                Log.e("DetailsMovieActivity", "downloadButton", e);
                            }
                            return;
                        }
                        Toasty.makeText(activity, activity.getResources().getString(R.string.downloading), 2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i3 = DetailsMovieActivity.DEFAULT_VALUE;
                activity.finish();
                return;
            case 2:
                // Toggles the favorite: a stored one is removed, otherwise the movie is added, and
                // the icon and toast follow whichever branch is taken.
                if (activity.resumeStore.contains("fav_movie", activity.streamId)) {
                    FavoritesDatabase favoritesDatabase = activity.resumeStore;
                    String str3 = activity.streamId;
                    favoritesDatabase.getClass();
                    if (str3 != null) {
                        // The delete matches both the current user id and the stream id, so other
                        // users' favorites of the same stream stay. A null id or a database error
                        // skips the delete, but the icon and the removal toast still show.
                        try {
                            if (favoritesDatabase.contains("fav_movie", str3)) {
                                favoritesDatabase.database.delete("fav_movie", "user_id=? AND stream_id=?",
                                        new String[]{String.valueOf(favoritesDatabase.userPrefs.getUserId()), str3});
                            }
                        } catch (Exception unused) {
                            Random random = Constants.random;
                        }
                    }
                    activity.favView.setImageResource(R.drawable.ic_favorite_border);
                    Toasty.makeText(activity, activity.getResources().getString(R.string.fav_remove_success), 1);
                    return;
                }
                activity.resumeStore.addItem("fav_movie", new StreamItem(activity.streamName, activity.streamId, activity.streamIcon, activity.streamRating, "", ""), 0);
                activity.favView.setImageResource(R.drawable.ic_favorite);
                Toasty.makeText(activity, activity.getResources().getString(R.string.fav_success), 1);
                return;
            case 3:
                int i4 = DetailsMovieActivity.DEFAULT_VALUE;
                try {
                    // The stop intent is sent only when DownloadService has entries in its
                    // downloads list. Any exception is swallowed, so a failed stop shows nothing.
                    if (!DownloadService.downloads.isEmpty()) {
                        Intent intent = new Intent(activity, DownloadService.class);
                        intent.setAction("com.mydownload.action.STOP");
                        activity.startService(intent);
                        return;
                    }
                    return;
                } catch (Exception unused2) {
                    Random random2 = Constants.random;
                    return;
                }
            case 4:
                int i5 = DetailsMovieActivity.DEFAULT_VALUE;
                activity.playMovie();
                return;
            case 5:
                if (activity.movie != null) {
                    String str4 = activity.repository.getServerUrl("") + "movie/" + activity.repository.getUsername() + "/" + activity.repository.getPassword() + "/" + activity.streamId + "." + activity.movie.extension;
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(str4), "video/*");
                    try {
                        activity.startActivity(Intent.createChooser(intent2, "Open with"));
                        return;
                    } catch (ActivityNotFoundException unused3) {
                        Toast.makeText(activity, "No video player found.", 0).show();
                        return;
                    }
                }
                return;
            case 6:
                int i6 = DetailsMovieActivity.DEFAULT_VALUE;
                // 8 is View.GONE, so the trailer opens only after its progress bar is hidden, and
                // only when a non-empty trailer is known.
                if (activity.findViewById(R.id.pb_trailer).getVisibility() == 8) {
                    MovieInfo info = activity.movieInfo;
                    if (info == null || info.trailer.isEmpty()) {
                        return;
                    }
                    String videoId = activity.movieInfo.trailer;
                    if (videoId.contains("https://")) {
                        videoId = YouTubeUtils.getVideoId(activity.movieInfo.trailer);
                    }
                    if (videoId != null) {
                        Intent intent3 = new Intent(activity, YouTubePlayerActivity.class);
                        intent3.putExtra("stream_id", videoId);
                        activity.startActivity(intent3);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                MovieInfo info2 = activity.movieInfo;
                // The gallery needs tmdbId. With no info or an empty id, the tap is ignored.
                if (info2 == null || info2.tmdbId.isEmpty()) {
                    return;
                }
                Intent intent4 = new Intent(activity, GalleryActivity.class);
                intent4.putExtra("tmdb_id", activity.movieInfo.tmdbId);
                activity.startActivity(intent4);
                return;
            default:
                // Feedback is offered only once movie info exists, titled with the Movies - prefix
                // followed by its name.
                if (activity.movieInfo != null) {
                    new FeedbackDialog(activity).show("Movies - " + activity.movieInfo.name);
                    return;
                }
                return;
        }
    }
}
