/*
 * Answers player_api.php actions (api), the get.php playlist (m3u), and /live, /movie, /series and
 * catch-up URLs (stream) from the data files. Each one first checks the name and password through
 * user, where a trial made by the panel overrides a users.tsv row of the same name, and then
 * checks expiry.
 */
package stubserver;

import static stubserver.StubServer.b64;
import static stubserver.StubServer.date;
import static stubserver.StubServer.map;
import static stubserver.StubServer.now;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Data;
import stubserver.StubServer.Reply;

/** The IPTV provider: player_api.php, the M3U playlist, stream and catch-up URLs, built from the data files. */
final class Xtream {
    private Xtream() {
    }

    /** The user row when the name and password match, else null. */
    static Map<String, String> user(Data data, String name, String pass) {
        Map<String, String> u = data.first("users.tsv", "username", name);
        synchronized (data.trials) {
            for (Map<String, String> t : data.trials) if (t.get("username").equals(name)) u = t;
        }
        return u != null && u.get("password").equals(pass) ? u : null;
    }

    /** Expiry: now plus the row's days_valid; a trial made by the panel carries its own expiry. */
    static long expiry(Map<String, String> u) {
        String at = u.get("exp_date");
        if (at != null && !at.isEmpty()) return Long.parseLong(at);
        return now() + Long.parseLong(u.get("days_valid")) * 86400L;
    }

    static Reply api(Data data, Map<String, String> q, String host) {
        Map<String, String> u = user(data, q.get("username"), q.get("password"));
        if (u == null) return Reply.json(map("user_info", map("auth", 0)));
        long exp = expiry(u);
        boolean active = exp > now();
        String action = q.getOrDefault("action", "");
        if (action.isEmpty()) return Reply.json(login(u, exp, active, host));
        // an expired or refused account gets no content, as the login tells it
        if (!active) return Reply.json(map("user_info", map("auth", 0, "status", "Expired")));
        switch (action) {
            case "get_live_categories": return Reply.json(categories(data, "live"));
            case "get_vod_categories": return Reply.json(categories(data, "movie"));
            case "get_series_categories": return Reply.json(categories(data, "series"));
            case "get_live_streams": return Reply.json(live(data, q.get("category_id")));
            case "get_vod_streams": return Reply.json(movies(data, q.get("category_id")));
            case "get_series": return Reply.json(series(data, q.get("category_id")));
            case "get_vod_info": return Reply.json(vodInfo(data, q.get("vod_id")));
            case "get_series_info": return Reply.json(seriesInfo(data, q.get("series_id")));
            case "get_short_epg": return Reply.json(map("epg_listings", epg(data, q.get("stream_id"), q.get("limit"), false)));
            case "get_simple_data_table": return Reply.json(map("epg_listings", epg(data, q.get("stream_id"), null, true)));
            default: return Reply.json(new ArrayList<>());
        }
    }

    static Map<String, Object> login(Map<String, String> u, long exp, boolean active, String host) {
        List<Object> formats = new ArrayList<>(List.of(u.get("formats").split(",")));
        // In this stub, active_cons is always "0" and created_at is always thirty days back, where
        // a provider reports the account's open connections and its real creation time.
        Map<String, Object> info = map(
                "username", u.get("username"), "password", u.get("password"),
                "message", "", "auth", 1, "status", active ? "Active" : "Expired",
                "exp_date", String.valueOf(exp), "is_trial", u.get("is_trial"), "active_cons", "0",
                "created_at", String.valueOf(now() - 30 * 86400L), "max_connections", u.get("max_connections"),
                "allowed_output_formats", formats);
        String[] hp = host.split(":");
        Map<String, Object> server = map(
                "url", hp[0], "port", hp.length > 1 ? hp[1] : "80", "https_port", "443",
                "server_protocol", "http", "rtmp_port", "0", "timezone", "UTC",
                "timestamp_now", now(), "time_now", date(now()));
        return map("user_info", info, "server_info", server);
    }

    static List<Object> categories(Data data, String type) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> c : data.where("categories.tsv", "type", type)) {
            out.add(map("category_id", c.get("category_id"), "category_name", c.get("category_name"), "parent_id", 0));
        }
        return out;
    }

    static List<Object> live(Data data, String category) {
        List<Object> out = new ArrayList<>();
        int num = 0;
        for (Map<String, String> s : data.where("live.tsv", "category_id", category)) {
            out.add(map("num", ++num, "name", s.get("name"), "stream_type", s.get("stream_type"),
                    "stream_id", Integer.parseInt(s.get("stream_id")), "stream_icon", s.get("stream_icon"),
                    "epg_channel_id", s.get("epg_channel_id"), "added", String.valueOf(now() - num * 86400L),
                    "category_id", s.get("category_id"), "custom_sid", "", "tv_archive", Integer.parseInt(s.get("tv_archive")),
                    "direct_source", "", "tv_archive_duration", Integer.parseInt(s.get("tv_archive_duration"))));
        }
        return out;
    }

    static Map<String, Object> movie(Map<String, String> m, int num) {
        return map("num", num, "name", m.get("name"), "stream_type", "movie",
                "stream_id", Integer.parseInt(m.get("stream_id")), "stream_icon", m.get("stream_icon"),
                "rating", m.get("rating"), "rating_5based", Double.parseDouble(m.get("rating")) / 2,
                "added", String.valueOf(now() - num * 86400L), "category_id", m.get("category_id"),
                "container_extension", m.get("container_extension"), "custom_sid", "", "direct_source", "");
    }

    static List<Object> movies(Data data, String category) {
        List<Object> out = new ArrayList<>();
        int num = 0;
        for (Map<String, String> m : data.where("movies.tsv", "category_id", category)) out.add(movie(m, ++num));
        return out;
    }

    static Map<String, Object> seriesItem(Map<String, String> s, int num) {
        return map("num", num, "name", s.get("name"), "series_id", Integer.parseInt(s.get("series_id")),
                "cover", s.get("cover"), "plot", s.get("plot"), "cast", s.get("cast"), "director", s.get("director"),
                "genre", s.get("genre"), "releaseDate", s.get("release_date"),
                "last_modified", String.valueOf(now() - num * 86400L), "rating", s.get("rating"),
                "rating_5based", Double.parseDouble(s.get("rating")) / 2, "backdrop_path", List.of(s.get("cover")),
                "youtube_trailer", s.get("youtube_trailer"), "episode_run_time", "45", "category_id", s.get("category_id"));
    }

    static List<Object> series(Data data, String category) {
        List<Object> out = new ArrayList<>();
        int num = 0;
        for (Map<String, String> s : data.where("series.tsv", "category_id", category)) out.add(seriesItem(s, ++num));
        return out;
    }

    static Object vodInfo(Data data, String id) {
        Map<String, String> m = data.first("movies.tsv", "stream_id", id);
        if (m == null) return new ArrayList<>();
        Map<String, Object> info = map("tmdb_id", m.get("tmdb_id"), "name", m.get("name"), "o_name", m.get("name"),
                "cover_big", m.get("stream_icon"), "movie_image", m.get("stream_icon"), "releasedate", m.get("release_date"),
                "youtube_trailer", m.get("youtube_trailer"), "director", m.get("director"), "actors", m.get("cast"),
                "cast", m.get("cast"), "description", m.get("plot"), "plot", m.get("plot"), "genre", m.get("genre"),
                "backdrop_path", List.of(m.get("stream_icon")), "duration_secs", 5400, "duration", "01:30:00",
                "rating", m.get("rating"));
        Map<String, Object> movieData = map("stream_id", Integer.parseInt(m.get("stream_id")), "name", m.get("name"),
                "added", String.valueOf(now() - 86400L), "category_id", m.get("category_id"),
                "container_extension", m.get("container_extension"), "custom_sid", "", "direct_source", "");
        return map("info", info, "movie_data", movieData);
    }

    static Object seriesInfo(Data data, String id) {
        Map<String, String> s = data.first("series.tsv", "series_id", id);
        if (s == null) return new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        for (Map<String, String> e : data.where("episodes.tsv", "series_id", id)) {
            @SuppressWarnings("unchecked")
            List<Object> season = (List<Object>) episodes.computeIfAbsent(e.get("season"), k -> new ArrayList<>());
            season.add(map("id", e.get("id"), "episode_num", Integer.parseInt(e.get("episode_num")), "title", e.get("title"),
                    "container_extension", e.get("container_extension"),
                    "info", map("plot", e.get("plot"), "duration_secs", 2700, "duration", "00:45:00", "movie_image", s.get("cover"), "rating", s.get("rating")),
                    "custom_sid", "", "added", String.valueOf(now() - 86400L), "season", Integer.parseInt(e.get("season")), "direct_source", ""));
        }
        List<Object> seasons = new ArrayList<>();
        for (Map.Entry<String, Object> e : episodes.entrySet()) {
            seasons.add(map("season_number", Integer.parseInt(e.getKey()), "name", "Season " + e.getKey(),
                    "episode_count", String.valueOf(((List<?>) e.getValue()).size()), "cover", s.get("cover"), "air_date", s.get("release_date")));
        }
        return map("seasons", seasons, "info", seriesItem(s, 1), "episodes", episodes);
    }

    /**
     * A channel's programmes: the titles of its rows in epg.tsv, each as long as its row says, one after the
     * other from midnight (UTC) some days back, so that there is a past to catch up on, up to a day ahead.
     * The short EPG starts at the programme on air now; the full table also marks what is archived.
     */
    static List<Object> epg(Data data, String streamId, String limit, boolean table) {
        Map<String, String> ch = data.first("live.tsv", "stream_id", streamId);
        List<Object> out = new ArrayList<>();
        if (ch == null) return out;
        List<Map<String, String>> shows = data.where("epg.tsv", "epg_channel_id", ch.get("epg_channel_id"));
        if (shows.isEmpty()) return out;
        int archiveDays = Integer.parseInt(ch.get("tv_archive_duration"));
        boolean archive = "1".equals(ch.get("tv_archive"));
        long now = now();
        long t = (now / 86400L - Math.max(archiveDays, table ? 1 : 0)) * 86400L;
        int max = limit == null || limit.isEmpty() ? 4 : Integer.parseInt(limit);
        int i = 0, id = 0;
        while (t < now + 86400L) {
            Map<String, String> show = shows.get(i++ % shows.size());
            long end = t + Long.parseLong(show.get("minutes")) * 60L;
            id++;
            if (table || end > now) {
                Map<String, Object> e = map("id", String.valueOf(id), "epg_id", streamId, "title", b64(show.get("title")),
                        "lang", "en", "start", date(t), "end", date(end), "description", b64(show.get("description")),
                        "channel_id", ch.get("epg_channel_id"), "start_timestamp", String.valueOf(t), "stop_timestamp", String.valueOf(end));
                if (table) {
                    e.put("now_playing", t <= now && now < end ? 1 : 0);
                    e.put("has_archive", archive && end <= now && t >= now - archiveDays * 86400L ? 1 : 0);
                }
                out.add(e);
                if (!table && out.size() >= max) break;
            }
            t = end;
        }
        return out;
    }

    /** The account's playlist in M3U: every live channel and movie with its stream URL on this server. */
    static Reply m3u(Data data, Map<String, String> q, String host) {
        // The output and type parameters are not read, so live channels always get .ts URLs, where
        // a provider's get.php uses output to choose the extension.
        String name = q.get("username"), pass = q.get("password");
        Map<String, String> u = user(data, name, pass);
        if (u == null || expiry(u) <= now()) return new Reply(401, "text/plain", new byte[0]);
        String base = "http://" + host;
        Map<String, String> groups = new LinkedHashMap<>();
        for (Map<String, String> c : data.rows("categories.tsv")) groups.put(c.get("type") + c.get("category_id"), c.get("category_name"));
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        for (Map<String, String> s : data.rows("live.tsv")) {
            sb.append("#EXTINF:-1 tvg-id=\"").append(s.get("epg_channel_id")).append("\" tvg-name=\"").append(s.get("name"))
                    .append("\" tvg-logo=\"").append(s.get("stream_icon")).append("\" group-title=\"").append(groups.get("live" + s.get("category_id")))
                    .append("\",").append(s.get("name")).append('\n')
                    .append(base).append("/live/").append(name).append('/').append(pass).append('/').append(s.get("stream_id")).append(".ts\n");
        }
        for (Map<String, String> m : data.rows("movies.tsv")) {
            sb.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(m.get("name")).append("\" tvg-logo=\"").append(m.get("stream_icon"))
                    .append("\" group-title=\"").append(groups.get("movie" + m.get("category_id"))).append("\",").append(m.get("name")).append('\n')
                    .append(base).append("/movie/").append(name).append('/').append(pass).append('/').append(m.get("stream_id"))
                    .append('.').append(m.get("container_extension")).append('\n');
        }
        return new Reply(200, "audio/x-mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * /live|movie|series/user/pass/id.ext and catch-up (/timeshift/... or streaming/timeshift.php): a short
     * clip when the account may watch and the stream exists; its pitch follows the stream id.
     */
    static Reply stream(Data data, String path, Map<String, String> q) {
        String[] p = path.substring(1).split("/");
        String name, pass, id, file;
        // Catch-up start and duration are never read, whether they come in the query or in the
        // /timeshift/ path. Only the last path segment or the stream parameter picks the answer,
        // so every time asked for gives the same clip, with no check against the archive window.
        if (path.equals("/streaming/timeshift.php")) {
            name = q.get("username");
            pass = q.get("password");
            id = q.get("stream");
            file = "live.tsv";
        } else if (p.length >= 4) {
            name = p[1];
            pass = p[2];
            id = p[p.length - 1].replaceAll("\\..*$", "");
            file = p[0].equals("movie") ? "movies.tsv" : p[0].equals("series") ? "episodes.tsv" : "live.tsv";
        } else {
            return new Reply(404, "text/plain", new byte[0]);
        }
        Map<String, String> u = user(data, name, pass);
        // No connection limit is kept here: max_connections is only reported at login, and any
        // number of clients may stream on one account at once.
        if (u == null || expiry(u) <= now()) return new Reply(403, "text/plain", new byte[0]);
        if (data.first(file, file.equals("episodes.tsv") ? "id" : "stream_id", id) == null) return new Reply(404, "text/plain", new byte[0]);
        // Every stream is a two-second 8 kHz mono WAV tone, not the video a provider sends. Its
        // pitch is 220 Hz plus the low nine bits of the id's hash, so it stays between 220 and 731
        // Hz.
        return new Reply(200, "audio/wav", StubServer.Media.wav(2, 220 + (id.hashCode() & 0x1ff)));
    }
}
