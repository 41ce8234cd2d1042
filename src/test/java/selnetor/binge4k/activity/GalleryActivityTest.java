package selnetor.binge4k.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import selnetor.binge4k.R;

/** The movie's TMDB images, opened from the details page's images button. */
public class GalleryActivityTest extends AppTest {
    @Test
    public void theMoviesBackdropsAndPostersAreShown() throws Exception {
        DetailsMovieActivity page = DetailsMovieActivityTest.openFirstMovieAfterLaunch();
        page.findViewById(R.id.ll_images).performClick();
        Intent open = nextScreen(3000);
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9001", open.getStringExtra("tmdb_id"));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        LiveTvActivityTest.idleUntil(() -> gallery.progressView.getVisibility() == View.GONE);
        assertEquals(5, gallery.recyclerView.getAdapter().getItemCount());
    }
}
