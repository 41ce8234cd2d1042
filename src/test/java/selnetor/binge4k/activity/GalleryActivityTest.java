/*
 * Opens the first movie's details page, taps its images button and checks the gallery it starts.
 * The intent must carry the movie's id, five images must be listed once loading ends, and a tap on
 * the first must show a dialog holding a wallpaper view.
 */
package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.dialogs.DialogHelper;
import selnetor.binge4k.R;

/** The movie's TMDB images, opened from the details page's images button; a tap shows one full screen. */
public class GalleryActivityTest extends AppTest {
    @Test
    public void theMoviesBackdropsAndPostersAreShown() throws Exception {
        DetailsMovieActivity page = DetailsMovieActivityTest.openFirstMovieAfterLaunch();
        page.findViewById(R.id.ll_images).performClick();
        Intent open = nextScreen(3000);
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9001", open.getStringExtra("tmdb_id"));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        // The progress view turning GONE marks the end of the image load; counting earlier would
        // see an empty adapter.
        LiveTvActivityTest.idleUntil(() -> gallery.progressView.getVisibility() == View.GONE);
        assertEquals(5, gallery.recyclerView.getAdapter().getItemCount());
        MovieActivityTest.clickRow(gallery.recyclerView, 0, R.id.rl_wallpaper);
        // DialogHelper.currentDialog is read through the class, so it holds whichever dialog was
        // shown last.
        assertTrue(DialogHelper.currentDialog.isShowing());
        assertNotNull(DialogHelper.currentDialog.findViewById(R.id.iv_wallpaper));
    }
}
