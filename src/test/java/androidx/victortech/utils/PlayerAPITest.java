/*
 * Checks the URL builders: the player API query carrying the account and action, and the live,
 * movie and episode stream paths.
 */
package androidx.victortech.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayerAPITest {
    @Test
    public void apiCallsCarryTheAccountAndAction() {
        // Query parameters come in the order username, password, action.
        assertEquals("http://127.0.0.1:8080/player_api.php?username=u&password=p&action=get_live_streams",
                PlayerAPI.getData("http://127.0.0.1:8080/player_api.php", "u", "p", "get_live_streams"));
    }

    @Test
    public void streamUrlsFollowTheServersPaths() {
        // The server URL's trailing slash is dropped and the port argument is added before the
        // path. getLiveURL appends the extension as given, dot included.
        assertEquals("http://tv.example:8080/live/u/p/42.ts",
                PlayerAPI.getLiveURL("http://tv.example/", "8080", "u", "p", "42", ".ts"));
        // a server URL that names its port keeps it
        assertEquals("http://tv.example:25461/live/u/p/42.m3u8",
                PlayerAPI.getLiveURL("http://tv.example:25461/", "", "u", "p", "42", ".m3u8"));
        // The movie and episode builders take the extension without a dot and add it themselves.
        assertEquals("http://tv.example:25461/movie/u/p/7.mkv",
                PlayerAPI.getMovieURL("http://tv.example:25461/", "u", "p", "7", "mkv"));
        assertEquals("http://tv.example:25461/series/u/p/9.mp4",
                PlayerAPI.getEpisodeURL("http://tv.example:25461/", "u", "p", "9", "mp4"));
        // Credits and images put the movie id into a fixed API path.
        assertEquals("https://api.themoviedb.org/3/movie/550/credits", ThemoviedbAPI.getMovieCredits("550"));
        assertEquals("https://api.themoviedb.org/3/movie/550/images", ThemoviedbAPI.getMovieImages("550"));
    }
}
