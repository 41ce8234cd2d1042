/*
 * Serves TMDB's popular, credits and images paths from tmdb.tsv and tmdb_cast.tsv, and accepts any
 * non-empty api_key, where TMDB rejects a key it does not know.
 */
package stubserver;

import static stubserver.StubServer.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Data;
import stubserver.StubServer.Reply;

/** TMDB's API (popular movies, a movie's credits and images) from tmdb.tsv and tmdb_cast.tsv; images are made. */
final class Tmdb {
    private Tmdb() {
    }

    static Reply api(Data data, String path, Map<String, String> q) {
        String key = q.get("api_key");
        // Only the api_key query parameter is read, so a request that carries TMDB's bearer token
        // in the Authorization header instead gets this 401 here.
        if (key == null || key.isEmpty()) return Reply.json(401, "{\"status_code\":7,\"status_message\":\"Invalid API key: You must be granted a valid key.\",\"success\":false}");
        String[] p = path.substring(1).split("/");
        if (p.length == 3 && p[1].equals("movie") && p[2].equals("popular")) return Reply.json(popular(data, q.get("page")));
        if (p.length == 4 && p[1].equals("movie")) {
            Map<String, String> movie = data.first("tmdb.tsv", "tmdb_id", p[2]);
            if (movie == null) return Reply.json(404, "{\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\",\"success\":false}");
            if (p[3].equals("credits")) return Reply.json(credits(data, movie));
            if (p[3].equals("images")) return Reply.json(images(movie));
        }
        return Reply.json(404, "{\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\",\"success\":false}");
    }

    /** Twenty a page, most popular first. */
    static Map<String, Object> popular(Data data, String page) {
        List<Map<String, String>> rows = data.rows("tmdb.tsv");
        rows.sort((a, b) -> Double.compare(Double.parseDouble(b.get("popularity")), Double.parseDouble(a.get("popularity"))));
        int n = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        List<Object> results = new ArrayList<>();
        for (int i = (n - 1) * 20; i < Math.min(rows.size(), n * 20); i++) {
            Map<String, String> m = rows.get(i);
            results.add(map("id", Integer.parseInt(m.get("tmdb_id")), "title", m.get("title"), "original_title", m.get("title"),
                    "overview", m.get("overview"), "popularity", Double.parseDouble(m.get("popularity")),
                    "poster_path", "/" + m.get("tmdb_id") + "_p1.png", "backdrop_path", "/" + m.get("tmdb_id") + "_b1.png",
                    "release_date", m.get("release_date")));
        }
        return map("page", n, "results", results, "total_pages", (rows.size() + 19) / 20, "total_results", rows.size());
    }

    static Map<String, Object> credits(Data data, Map<String, String> movie) {
        List<Object> cast = new ArrayList<>();
        int order = 0;
        for (Map<String, String> c : data.where("tmdb_cast.tsv", "tmdb_id", movie.get("tmdb_id"))) {
            cast.add(map("id", Integer.parseInt(c.get("person_id")), "name", c.get("name"), "character", c.get("character"),
                    "profile_path", "/person_" + c.get("person_id") + ".png", "order", order++));
        }
        // Crew is always an empty list in this stub, where TMDB lists the movie's crew.
        return map("id", Integer.parseInt(movie.get("tmdb_id")), "cast", cast, "crew", new ArrayList<>());
    }

    /** As many backdrops (16:9) and posters (2:3) as the row says, each a path this server draws. */
    static Map<String, Object> images(Map<String, String> movie) {
        List<Object> backdrops = new ArrayList<>(), posters = new ArrayList<>();
        String id = movie.get("tmdb_id");
        for (int i = 1; i <= Integer.parseInt(movie.get("backdrops")); i++) {
            backdrops.add(map("file_path", "/" + id + "_b" + i + ".png", "width", 1280, "height", 720, "aspect_ratio", 1.778));
        }
        for (int i = 1; i <= Integer.parseInt(movie.get("posters")); i++) {
            posters.add(map("file_path", "/" + id + "_p" + i + ".png", "width", 500, "height", 750, "aspect_ratio", 0.667));
        }
        // Logos are always empty here, unlike TMDB.
        return map("id", Integer.parseInt(id), "backdrops", backdrops, "posters", posters, "logos", new ArrayList<>());
    }
}
