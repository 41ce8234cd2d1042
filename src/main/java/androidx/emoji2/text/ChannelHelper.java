package androidx.emoji2.text;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import app.channels.FavoritesDatabase;
import app.model.Movie;
import app.models.StreamItem;

import selnetor.binge4k.activity.DetailsMovieActivity;
import selnetor.binge4k.activity.LauncherActivity;
import selnetor.binge4k.activity.MyApplication;

/**
 * Kind 6: the Android TV home preview channels of the app (the channel rows MyApplication creates
 * at start); v is the context they are written through. ChannelRefreshTask fills the trending
 * movies channel with it, and refreshFavoriteChannels() refills the favourite live channels row after the favourites or
 * the live player change.
 */
public final class ChannelHelper {
    public final Context v;
    public final int kind;
    public final boolean flag;

    public ChannelHelper(Context context, int kind) {
        this(context, kind, false);
    }

    public ChannelHelper(Context context, int kind, boolean flag) {
        this.v = context;
        this.kind = kind;
        this.flag = flag;
    }

    // The intent a movie's programme opens: its details screen.
    public Uri e(Movie movie) {
        Intent intent = new Intent(v, DetailsMovieActivity.class);
        intent.putExtra("stream_id", movie.id);
        intent.putExtra("stream_name", movie.title);
        intent.putExtra("stream_icon", movie.posterUrl);
        return Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME));
    }

    // Removes every programme of the channel.
    public void g(long channelId) {
        v.getContentResolver().delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null);
    }

    public void h() {
        Log.d("ChannelHelper", "Preview channel refresh done.");
    }

    // The channel row id of the provider id, -1 when there is none.
    public long i(String providerId) {
        return MyApplication.findChannelIdByProviderId((MyApplication) v.getApplicationContext(), providerId);
    }

    public void refreshFavoriteChannels() {
        AsyncTask.execute(() -> {
            long channelId = i("favorite_live_channels");
            if (channelId == -1L) {
                return;
            }
            try {
                g(channelId);
                FavoritesDatabase database = new FavoritesDatabase(v);
                ArrayList<StreamItem> favorites = database.getLiveItems("fav_live", false);
                database.close();
                Uri launch = Uri.parse(new Intent(v, LauncherActivity.class).toUri(Intent.URI_INTENT_SCHEME));
                for (StreamItem item : favorites) {
                    ContentValues values = new ContentValues();
                    values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
                    values.put(TvContract.PreviewPrograms.COLUMN_TYPE, TvContract.PreviewPrograms.TYPE_CHANNEL);
                    values.put(TvContract.PreviewPrograms.COLUMN_TITLE, item.name);
                    values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, item.icon);
                    values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, launch.toString());
                    v.getContentResolver().insert(TvContract.PreviewPrograms.CONTENT_URI, values);
                }
            } catch (Exception e) {
                Log.e("ChannelHelper", "Failed to refresh the favourite live channels.", e);
            }
        });
    }
}
