package androidx.victortech.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** The IPTV (Xtream) server's URLs. */
public final class PlayerAPI {

    private PlayerAPI() {
    }

    /** The API call for an action: apiUrl is the server's ".../player_api.php". */
    public static String getData(String apiUrl, String username, String password, String action) {
        return apiUrl + "?username=" + encode(username) + "&password=" + encode(password) + "&action=" + action;
    }

    /** A value made safe for a URL's query string. */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A live stream: server/live/user/pass/id plus extension (".ts" or ".m3u8"). The port is put in
     * when given and the server URL names none.
     */
    public static String getLiveURL(String server, String port, String username, String password, String streamId, String extension) {
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        int hostStart = base.indexOf("://") + 3;
        if (port != null && !port.isEmpty() && base.indexOf(':', hostStart) < 0) {
            base = base + ":" + port;
        }
        return base + "/live/" + username + "/" + password + "/" + streamId + extension;
    }

    /** A film: serverUrl (ending in "/") then movie/user/pass/id.extension. */
    public static String getMovieURL(String serverUrl, String username, String password, String streamId, String extension) {
        return serverUrl + "movie/" + username + "/" + password + "/" + streamId + "." + extension;
    }

    /** An episode: serverUrl (ending in "/") then series/user/pass/id.extension. */
    public static String getEpisodeURL(String serverUrl, String username, String password, String episodeId, String extension) {
        return serverUrl + "series/" + username + "/" + password + "/" + episodeId + "." + extension;
    }
}
