/*
 * Serves a DetailsMovieActivity in two roles. As the callback for a permission request, it shows a
 * toast saying whether the permission was granted. As an item click listener, it opens a new
 * details screen for the clicked stream.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.models.StreamItem;
import app.ui.adapters.OnItemClickListener;

import androidx.activity.result.ActivityResultCallback;

import androidx.appcompat.app.AppCompatActivity;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.DetailsMovieActivity;

public final class DetailsMovieCallback implements ActivityResultCallback, OnItemClickListener {
    public final DetailsMovieActivity activity;

    public DetailsMovieCallback(DetailsMovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        Boolean isGranted = (Boolean) obj;
        int i = DetailsMovieActivity.DEFAULT_VALUE;
        AppCompatActivity context = this.activity;
        // getClass() throws NullPointerException when the activity is null, before any toast is
        // built. onItemClick uses the same check.
        context.getClass();
        // Boolean.TRUE.equals treats a null result as a denial, so only an explicit true shows the
        // granted message.
        Toast.makeText(context,
                Boolean.TRUE.equals(isGranted) ? "Permission granted"
                        : context.getResources().getString(R.string.err_cannot_use_features),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(StreamItem item, int position) {
        int i2 = DetailsMovieActivity.DEFAULT_VALUE;
        Context context = this.activity;
        context.getClass();
        // Opens a fresh DetailsMovieActivity instead of reloading the current one, carrying the
        // four extras that identify the clicked stream.
        Intent intent = new Intent(context, DetailsMovieActivity.class);
        intent.putExtra("stream_id", item.streamId);
        intent.putExtra("stream_name", item.streamName);
        intent.putExtra("stream_icon", item.streamIcon);
        intent.putExtra("stream_rating", item.streamRating);
        context.startActivity(intent);
    }
}
