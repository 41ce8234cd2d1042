/*
 * Checks that getVideoId finds the id in both watch and short links, ignoring extra query
 * parameters, and gives null for a non-YouTube URL.
 */
package androidx.victortech.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class YouTubeUtilsTest {
    @Test
    public void trailerUrlsGiveTheirVideoId() {
        assertEquals("dQw4w9WgXcQ", YouTubeUtils.getVideoId("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=5"));
        assertEquals("dQw4w9WgXcQ", YouTubeUtils.getVideoId("https://youtu.be/dQw4w9WgXcQ"));
        assertNull(YouTubeUtils.getVideoId("https://example.com/trailer.mp4"));
    }
}
