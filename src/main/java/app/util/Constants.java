/*
 * Static helpers with no per-call state except one shared OkHttpClient and one Random. The request
 * builders produce form bodies for player_api.php. postRequest and fetchJson send requests
 * synchronously and turn any failure into "". The rest covers form error text, adult-name checks,
 * category ids, player format text and status icons. Several methods are aliases that only
 * delegate to another helper and return the same result.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Rational;
import android.widget.ImageView;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.victortech.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import app.models.GroupEntry;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import selnetor.binge4k.R;

/**
 * Static helpers shared across the app: the request bodies and calls for the IPTV server's
 * player_api.php and the panel, TMDB GETs, form error text, adult-category checks, category id
 * mapping, player format summaries and status icons.
 */
public final class Constants {

    /**
     * All three names refer to the same Random instance.
     */
    public static final Random random = new Random();
    public static final Random RANDOM = random;
    public static final Random sharedRandom = random;

    /**
     * A single client, so every request shares its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Constants() {
    }

    // ----- requests

    // The form player_api.php takes for an action, for example action=get_live_streams.
    public static RequestBody buildParams(String action, String username, String password) {
        // Produces username, password and action fields in that order.
        return new FormBody.Builder()
                .add("username", username)
                .add("password", password)
                .add("action", action)
                .build();
    }

    // The same with one more field, for example get_short_epg with stream_id.
    public static RequestBody buildParams(String action, String key, String value, String username, String password) {
        // Delegates to buildRequest, so both overloads give the same body.
        return buildRequest(action, key, value, username, password);
    }

    public static RequestBody buildRequest(String action, String key, String value, String username, String password) {
        return new FormBody.Builder()
                .add("username", username)
                .add("password", password)
                .add("action", action)
                .add(key, value)
                .build();
    }

    // The login form: username and password with no action, answered with user_info and server_info.
    public static RequestBody buildLoginParams(String username, String password) {
        return new FormBody.Builder()
                .add("username", username)
                .add("password", password)
                .build();
    }

    /**
     * Like the next two methods, this delegates to buildLoginParams, so all give the same login
     * form.
     */
    public static RequestBody buildCredentials(String username, String password) {
        return buildLoginParams(username, password);
    }

    public static RequestBody createServerConfig(String username, String password) {
        return buildLoginParams(username, password);
    }

    public static RequestBody buildPlaylistUrl(String username, String password) {
        return buildLoginParams(username, password);
    }

    // POSTs the body and returns the answer, or "" when the call fails.
    public static String postRequest(String url, RequestBody body) {
        // execute blocks the calling thread. try-with-resources closes the response on both paths.
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        } catch (Exception e) {
            return "";
        }
    }

    // GETs a TMDB URL with the api key added, or "" when the call fails.
    public static String fetchJson(String url, String apiKey) {
        // A URL with no query gets "?api_key=K", while one already holding "?language=en" gets
        // "&api_key=K".
        String full = url + (url.contains("?") ? "&" : "?") + "api_key=" + apiKey;
        Request request = new Request.Builder().url(full).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getRequest(String url, String apiKey) {
        return fetchJson(url, apiKey);
    }

    // ----- text

    // Error text for EditText.setError, shown white on the dark error popup.
    public static CharSequence formatError(String message) {
        SpannableString text = new SpannableString(message);
        // The span covers the whole message. An empty message gets a zero-length span.
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static CharSequence toErrorText(String message) {
        return formatError(message);
    }

    /**
     * Appends to the caller's builder, so sb keeps the suffix afterwards.
     */
    public static String toText(StringBuilder sb, String suffix) {
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Whitespace-only text counts as empty and returns def.
     */
    public static String textOrDefault(StringBuilder sb, String def) {
        String text = sb.toString().trim();
        return text.isEmpty() ? def : text;
    }

    // A container name as a file extension: "mkv" gives ".mkv", an empty one ".mp4".
    public static String toContainer(String container) {
        if (container == null || container.isEmpty()) {
            return ".mp4";
        }
        // ".mkv" is returned unchanged, and "mkv" becomes ".mkv".
        return container.startsWith(".") ? container : "." + container;
    }

    public static String formatExtension(String container) {
        return toContainer(container);
    }

    // ----- categories

    // Adult categories ask for the parental password before they open.
    public static Boolean isLocked(String name) {
        if (name == null) {
            return Boolean.FALSE;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language. Matching is by
        // substring: "XXX Movies" and "Adults" are locked, "Kids" is not.
        String lower = name.toLowerCase(Locale.ROOT);
        return Boolean.valueOf(lower.contains("adult") || lower.contains("xxx") || lower.contains("+18")
                || lower.contains("18+") || lower.contains("porn"));
    }

    /**
     * isRestricted and isValid both return isLocked's answer.
     */
    public static Boolean isRestricted(String name) {
        return isLocked(name);
    }

    public static Boolean isValid(String name) {
        return isLocked(name);
    }

    /**
     * Reads the id of the GroupEntry at index.
     */
    private static String idAt(int index, ArrayList list) {
        Object item = list.get(index);
        if (item instanceof GroupEntry) {
            return ((GroupEntry) item).id;
        }
        return ((GroupEntry) item).id;
    }

    // The list kind of the selected category: "01" favourites 1, "02" recently watched 2,
    // "03" all 3, a server category 0.
    public static int getCategoryId(int index, ArrayList categories) {
        // A null list or out-of-range index returns 0, the same as a server category.
        if (categories == null || index < 0 || index >= categories.size()) {
            return 0;
        }
        switch (idAt(index, categories)) {
            case "01":
                return 1;
            case "02":
                return 2;
            case "03":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Delegates to getCategoryId, so it returns the list kind, not an index.
     */
    public static int findCategoryIndex(int index, ArrayList categories) {
        return getCategoryId(index, categories);
    }

    // ----- files

    public static void deleteFile(Context context, String path) {
        // A null or empty path does nothing. The result of delete is not checked.
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
    }

    // ----- player

    public static Rational getAspectRatio(Format format) {
        // With no format or no known size, 16:9 is used.
        if (format == null || format.width <= 0 || format.height <= 0) {
            return new Rational(16, 9);
        }
        return new Rational(format.width, format.height);
    }

    // For example "video/avc 1920x1080 25fps 4500kbps"; the frame rate only when withFrameRate.
    public static String getVideoInfo(ExoPlayer player, boolean withFrameRate) {
        Format format = player.getVideoFormat();
        if (format == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (format.sampleMimeType != null) {
            sb.append(format.sampleMimeType).append(' ');
        }
        // The size is always written. An unknown dimension is Format.NO_VALUE, which prints as -1.
        sb.append(format.width).append('x').append(format.height);
        if (withFrameRate && format.frameRate > 0) {
            sb.append(' ').append(Math.round(format.frameRate)).append("fps");
        }
        if (format.bitrate > 0) {
            // The bitrate is in bits per second, so 4500000 prints as 4500kbps.
            sb.append(' ').append(format.bitrate / 1000).append("kbps");
        }
        return sb.toString();
    }

    // For example "audio/mp4a-latm 2ch 48kHz".
    public static String getAudioInfo(ExoPlayer player) {
        Format format = player.getAudioFormat();
        if (format == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (format.sampleMimeType != null) {
            sb.append(format.sampleMimeType);
        }
        if (format.channelCount > 0) {
            sb.append(' ').append(format.channelCount).append("ch");
        }
        if (format.sampleRate > 0) {
            // Integer division: 48000 gives 48kHz and 44100 gives 44kHz.
            sb.append(' ').append(format.sampleRate / 1000).append("kHz");
        }
        // trim drops the leading space left when there is no MIME type.
        return sb.toString().trim();
    }

    // ----- status icons

    // Battery extras may be missing (-1): that shows the empty battery.
    public static int getBatteryIcon(int status, int level, int scale) {
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            return R.drawable.ic_battery_charging;
        }
        // level 160 of scale 200 gives 80, the full icon. 59 of 200 gives 29, the low icon. A
        // scale of 0 gives 0.
        int percent = scale > 0 ? level * 100 / scale : 0;
        if (percent >= 80) {
            return R.drawable.ic_battery_full;
        } else if (percent >= 30) {
            return R.drawable.ic_battery_half;
        }
        return R.drawable.ic_battery_low;
    }

    public static void setWifiIcon(ImageView icon, Context context) {
        if (!NetworkUtils.isConnected(context)) {
            icon.setImageResource(R.drawable.ic_wifi_off);
        }
        // Mobile data is tested first and shows selector_none. Wi-Fi and Ethernet follow with
        // their own icons.
        if (NetworkUtils.isConnectedMobile(context)) {
            icon.setImageResource(R.drawable.selector_none);
        } else if (NetworkUtils.isConnectedWifi(context)) {
            icon.setImageResource(R.drawable.ic_wifi);
        } else if (NetworkUtils.isConnectedEthernet(context)) {
            icon.setImageResource(R.drawable.ic_ethernet);
        }
    }
}
