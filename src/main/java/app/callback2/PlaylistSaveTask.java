package app.callback2;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tasks.AsyncTask2;

import selnetor.binge4k.R;
import selnetor.binge4k.activity.AddPlaylistActivity;

/**
 * Adds an M3U playlist, from a file the user picked (a content Uri) or from a URL: reads it and
 * hands the callback "1" with its entries, or "0" with the error to show. Each entry holds
 * playlistName, url, logo and group, the keys the saved playlist is read back with.
 */
public final class PlaylistSaveTask extends AsyncTask2 {
    private static final Pattern ATTRIBUTE = Pattern.compile("([a-zA-Z-]+)=\"([^\"]*)\"");

    public final AddPlaylistActivity activity;
    public final Boolean fromFile;
    public final String source;
    public final ActivityCallback callback;
    public final ArrayList items = new ArrayList();
    public String message = "";

    public PlaylistSaveTask(AddPlaylistActivity activity, Boolean fromFile, String source, ActivityCallback callback) {
        this.activity = activity;
        this.fromFile = fromFile;
        this.source = source;
        this.callback = callback;
    }

    // The playlist's text from a content Uri (fromFile) or a URL; null when it can't be read.
    static String read(Context context, boolean fromFile, String source) {
        try {
            if (fromFile) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                    StringBuilder sb = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    for (String line; (line = reader.readLine()) != null; ) {
                        sb.append(line).append('\n');
                    }
                    return sb.toString();
                }
            }
            Request request = new Request.Builder().url(source).get().build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                return response.isSuccessful() && body != null ? body.string() : null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    // #EXTINF lines give the name (after the last comma), tvg-logo and group-title of the URL below.
    static ArrayList parse(String text) {
        ArrayList entries = new ArrayList();
        Map<String, String> pending = null;
        for (String raw : text.split("\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF")) {
                pending = new LinkedHashMap<>();
                int comma = line.lastIndexOf(',');
                pending.put("playlistName", comma >= 0 ? line.substring(comma + 1).trim() : "");
                Matcher m = ATTRIBUTE.matcher(comma >= 0 ? line.substring(0, comma) : line);
                while (m.find()) {
                    if (m.group(1).equals("tvg-logo")) {
                        pending.put("logo", m.group(2));
                    } else if (m.group(1).equals("group-title")) {
                        pending.put("group", m.group(2));
                    }
                }
            } else if (!line.isEmpty() && !line.startsWith("#") && pending != null) {
                pending.put("url", line);
                entries.add(pending);
                pending = null;
            }
        }
        return entries;
    }

    @Override
    public final void onPreExecute() {
        callback.onStart();
    }

    @Override
    public final Object doInBackground(Object param) {
        String text = read(activity, Boolean.TRUE.equals(fromFile), source);
        if (text == null) {
            message = activity.getString(Boolean.TRUE.equals(fromFile) ? R.string.err_file_invalid : R.string.err_server_not_connected);
            return "0";
        }
        items.addAll(parse(text));
        return "1";
    }

    @Override
    public final void onPostExecute(Object result) {
        callback.onLoginResult((String) result, message, items);
    }
}
